/*
 * Binds the recent-to-do section: a `WygCommonTextLayout` plus a nested section header. `bind`
 * finds `ctl_text_layout`, then the `section_title` view, and hands the latter to
 * `WbLayoutCommonSectionHeaderBinding.bind` for its own fields. `inflate` adds the layout to
 * `parent` and binds `parent` as the root.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;
import com.quavano.workbench.section.WygCommonTextLayout;

import java.util.Objects;

public final class WbSectionRecentTodoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final WygCommonTextLayout textLayout;

  @NonNull
  public final WbLayoutCommonSectionHeaderBinding sectionHeader;

  public WbSectionRecentTodoBinding(@NonNull View rootView,
      @NonNull WygCommonTextLayout textLayout,
      @NonNull WbLayoutCommonSectionHeaderBinding sectionHeader) {
    this.rootView = rootView;
    this.textLayout = textLayout;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WbSectionRecentTodoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps `id` at the view that could not be found. If both are
    // missing, `ctl_text_layout` is the one reported.
    missingId: {
      id = R.id.ctl_text_layout;
      WygCommonTextLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.section_title;
      View sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }
      // The same `section_title` ID serves as the header root in the quick-entrance section, so
      // both sections share one header binding type.
      WbLayoutCommonSectionHeaderBinding binding_sectionHeader = WbLayoutCommonSectionHeaderBinding.bind(sectionHeader);

      return new WbSectionRecentTodoBinding(rootView, textLayout, binding_sectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WbSectionRecentTodoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflated views go straight into `parent`, and `parent` itself is then bound, so it cannot be
    // null.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wb_section_recent_todo, parent);
    return bind(parent);
  }
}
