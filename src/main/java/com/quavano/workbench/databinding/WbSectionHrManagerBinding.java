/*
 * Binds the HR manager section, which needs only a `LinearLayout` with ID `ll_container`.
 * `inflate` inflates the section into `parent` and returns a binding rooted at `parent`. `bind`
 * fails with a `NullPointerException` naming the ID if the container is absent.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

import java.util.Objects;

public final class WbSectionHrManagerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout llContainer;

  public WbSectionHrManagerBinding(@NonNull View rootView, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WbSectionHrManagerBinding bind(@NonNull View rootView) {
    // This is the same ID the HR application section uses. The search runs only below `rootView`,
    // so each binding finds the container under its own root.
    int id = R.id.ll_container;
    LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
    if (llContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new WbSectionHrManagerBinding(rootView, llContainer);
  }

  @NonNull
  public static WbSectionHrManagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null parents are refused because `bind` is called on `parent` right after inflating into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wb_section_hr_manager, parent);
    return bind(parent);
  }
}
