package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_activity_card_company (im activity card company).
 */
public final class ImActivityCardCompanyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imCardCompanyToolbarCl;

  @NonNull
  public final ImageView imCardCompanyBackIv;

  @NonNull
  public final ConstraintLayout imCardCompanyCardContent;

  @NonNull
  public final TextView imCardCompanyAreaTv;

  private ImActivityCardCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imCardCompanyToolbarCl,
      @NonNull ImageView imCardCompanyBackIv,
      @NonNull ConstraintLayout imCardCompanyCardContent,
      @NonNull TextView imCardCompanyAreaTv) {
    this.rootView = rootView;
    this.imCardCompanyToolbarCl = imCardCompanyToolbarCl;
    this.imCardCompanyBackIv = imCardCompanyBackIv;
    this.imCardCompanyCardContent = imCardCompanyCardContent;
    this.imCardCompanyAreaTv = imCardCompanyAreaTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityCardCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityCardCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_activity_card_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityCardCompanyBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.im_card_company_toolbar_cl;
      ConstraintLayout imCardCompanyToolbarCl = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyToolbarCl == null) {
        break missingId;
      }

      id = R.id.im_card_company_back_iv;
      ImageView imCardCompanyBackIv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyBackIv == null) {
        break missingId;
      }

      id = R.id.im_card_company_card_content;
      ConstraintLayout imCardCompanyCardContent = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyCardContent == null) {
        break missingId;
      }

      id = R.id.im_card_company_area_tv;
      TextView imCardCompanyAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyAreaTv == null) {
        break missingId;
      }

      return new ImActivityCardCompanyBinding((ConstraintLayout) rootView, imCardCompanyToolbarCl, imCardCompanyBackIv, imCardCompanyCardContent, imCardCompanyAreaTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
