/*
 * Binds the workbench header layout's five views (three image views, an avatar and a company-name
 * text) to typed fields. `inflate` adds the layout's views directly into the given parent and then
 * binds the parent itself as the root. `bind` looks up each child by ID in a fixed order and stops
 * at the first one it cannot find. It then throws a `NullPointerException` naming that resource.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.view.widgets.AvatarImageView;
import com.quavano.workbench.R;

import java.util.Objects;

public final class WbLayoutWorkBenchFragmentHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imvCompany;

  @NonNull
  public final ImageView imvSearch;

  @NonNull
  public final ImageView imvSwitchCompany;

  @NonNull
  public final AvatarImageView imvUserName;

  @NonNull
  public final TextView tvCompanyName;

  public WbLayoutWorkBenchFragmentHeaderBinding(@NonNull View rootView,
      @NonNull ImageView imvCompany, @NonNull ImageView imvSearch,
      @NonNull ImageView imvSwitchCompany, @NonNull AvatarImageView imvUserName,
      @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.imvCompany = imvCompany;
    this.imvSearch = imvSearch;
    this.imvSwitchCompany = imvSwitchCompany;
    this.imvUserName = imvUserName;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WbLayoutWorkBenchFragmentHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in `id` before searching. A break out of this block therefore
    // leaves `id` at the first missing view. For example, a layout lacking both `imv_search` and
    // `tv_company_name` reports `imv_search`.
    missingId: {
      id = R.id.imv_company;
      ImageView imvCompany = ViewBindings.findChildViewById(rootView, id);
      if (imvCompany == null) {
        break missingId;
      }

      id = R.id.imv_search;
      ImageView imvSearch = ViewBindings.findChildViewById(rootView, id);
      if (imvSearch == null) {
        break missingId;
      }

      id = R.id.imv_switch_company;
      ImageView imvSwitchCompany = ViewBindings.findChildViewById(rootView, id);
      if (imvSwitchCompany == null) {
        break missingId;
      }

      id = R.id.imv_user_name;
      AvatarImageView imvUserName = ViewBindings.findChildViewById(rootView, id);
      if (imvUserName == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      return new WbLayoutWorkBenchFragmentHeaderBinding(rootView, imvCompany, imvSearch,
          imvSwitchCompany, imvUserName, tvCompanyName);
    }
    // `getResourceName` turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WbLayoutWorkBenchFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the views are inflated into `parent` and
    // `parent` is then searched as the root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument `inflate` with a non-null root attaches the inflated views to that root, so
    // nothing else needs to be added here.
    inflater.inflate(R.layout.wb_layout_work_bench_fragment_header, parent);
    return bind(parent);
  }
}
