/*
 * Binds the HR quick-entrance section: a `WygCommonIconLayout` plus a nested section header.
 * `bind` first finds the icon layout and then finds the `section_title` view. It wraps that view
 * in a `WbLayoutCommonSectionHeaderBinding`, so the header's fields are reached through
 * `sectionHeader`. `inflate` places the layout inside `parent` and binds `parent`.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;
import com.quavano.workbench.section.WygCommonIconLayout;

import java.util.Objects;

public final class WbSectionHrQuickEntranceApplicationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final WygCommonIconLayout iconLayout;

  @NonNull
  public final WbLayoutCommonSectionHeaderBinding sectionHeader;

  public WbSectionHrQuickEntranceApplicationBinding(@NonNull View rootView,
      @NonNull WygCommonIconLayout iconLayout,
      @NonNull WbLayoutCommonSectionHeaderBinding sectionHeader) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WbSectionHrQuickEntranceApplicationBinding bind(@NonNull View rootView) {
    int id;
    // `id` tracks the lookup in progress, so the error after the block names whichever view was
    // missing first; the icon layout is checked before the header.
    missingId: {
      id = R.id.ctl_icon_layout;
      WygCommonIconLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.section_title;
      View sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }
      // The header's inner views are resolved by its own binding class, using the `section_title`
      // view as that binding's root.
      WbLayoutCommonSectionHeaderBinding binding_sectionHeader = WbLayoutCommonSectionHeaderBinding.bind(sectionHeader);

      return new WbSectionHrQuickEntranceApplicationBinding(rootView, iconLayout,
          binding_sectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WbSectionHrQuickEntranceApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // `parent` must be non-null because it receives the inflated views and then serves as the root
    // for `bind`.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wb_section_hr_quick_entrance_application, parent);
    return bind(parent);
  }
}
