/*
 * Inflates or wraps a constraint layout for a company row: an avatar image, two text views and a
 * nested RecyclerView, each held in a final field. inflate creates the view tree and hands it to
 * bind. bind looks the four children up in a fixed order and stops at the first one that is
 * missing. That id is turned into its resource name and thrown in a NullPointerException, so no
 * partly filled binding is ever built.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import com.quavano.view.widgets.AvatarImageView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_my_company_new2 (im item my company new2).
 */
public final class ImItemMyCompanyNew2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView itemMyCompanyLogo;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyInfo;

  /**
   * Nothing in this class sets an adapter or layout manager on this nested list.
   */
  @NonNull
  public final RecyclerView itemMyCompanyRv;

  private ImItemMyCompanyNew2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView itemMyCompanyLogo,
      @NonNull TextView tvCompanyName,
      @NonNull TextView tvCompanyInfo,
      @NonNull RecyclerView itemMyCompanyRv) {
    this.rootView = rootView;
    this.itemMyCompanyLogo = itemMyCompanyLogo;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyInfo = tvCompanyInfo;
    this.itemMyCompanyRv = itemMyCompanyRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemMyCompanyNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemMyCompanyNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_my_company_new2, parent, false);
    // The view is added to parent before bind runs, so if bind throws, the parent already holds
    // the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemMyCompanyNew2Binding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the exception names. If both the logo and the name are
      // absent, the message names item_my_company_logo.
      id = R.id.item_my_company_logo;
      AvatarImageView itemMyCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemMyCompanyLogo == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_info;
      TextView tvCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyInfo == null) {
        break missingId;
      }

      id = R.id.item_my_company_rv;
      RecyclerView itemMyCompanyRv = ViewBindings.findChildViewById(rootView, id);
      if (itemMyCompanyRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root of another type, such as a view
      // inflated from a different layout.
      return new ImItemMyCompanyNew2Binding((ConstraintLayout) rootView, itemMyCompanyLogo, tvCompanyName, tvCompanyInfo, itemMyCompanyRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
