/*
 * Wraps the im_activity_my_company_info_header layout, a LinearLayout root holding one
 * RecyclerView, in a typed holder. Both inflate overloads build the view tree and end in bind.
 * bind can also be called directly on an already inflated view. bind looks up the RecyclerView by
 * id and throws if it is absent, so every instance it returns has both fields set.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImActivityMyCompanyInfoHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView orgSubRecycler;

  public ImActivityMyCompanyInfoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orgSubRecycler) {
    this.rootView = rootView;
    this.orgSubRecycler = orgSubRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityMyCompanyInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityMyCompanyInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // is done separately below. attachToParent may be true only when parent is non-null, because
    // the root is then added with parent.addView.
    View root = inflater.inflate(R.layout.im_activity_my_company_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityMyCompanyInfoHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.im_my_company_org_sub_rv;
      RecyclerView orgSubRecycler = ViewBindings.findChildViewById(rootView, id);
      if (orgSubRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given this layout's root view; a root of
      // any other class throws ClassCastException here.
      return new ImActivityMyCompanyInfoHeaderBinding((LinearLayout) rootView, orgSubRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
