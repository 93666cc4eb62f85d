/*
 * Binds the HR application section, whose only required view is the `ll_container` `LinearLayout`.
 * `inflate` puts the layout's views inside `parent` and binds `parent` as the root. `bind` throws
 * a `NullPointerException` carrying the ID's resource name when `ll_container` is not found below
 * that root.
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

public final class WbSectionHrApplicationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout llContainer;

  public WbSectionHrApplicationBinding(@NonNull View rootView,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WbSectionHrApplicationBinding bind(@NonNull View rootView) {
    int id = R.id.ll_container;
    LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
    if (llContainer == null) {
      // The resource name is looked up only on this failure path, so a successful bind does no
      // name resolution.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new WbSectionHrApplicationBinding(rootView, llContainer);
  }

  @NonNull
  public static WbSectionHrApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // `parent` becomes the binding's root, so a null value is refused before inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wb_section_hr_application, parent);
    return bind(parent);
  }
}
