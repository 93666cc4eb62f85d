/*
 * Holds typed references for a ConstraintLayout-rooted row containing an ImageView and a TextView.
 * inflate builds the row from its layout resource, optionally adds it to a parent, and delegates
 * to bind; bind locates both children, throwing if either is absent, then casts the root.
 */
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
 * Binding for R.layout.im_item_colleague_company (im item colleague company).
 */
public final class ImItemColleagueCompanyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemColleagueCompanyIcon;

  @NonNull
  public final TextView itemColleagueCompanyName;

  private ImItemColleagueCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemColleagueCompanyIcon,
      @NonNull TextView itemColleagueCompanyName) {
    this.rootView = rootView;
    this.itemColleagueCompanyIcon = itemColleagueCompanyIcon;
    this.itemColleagueCompanyName = itemColleagueCompanyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For when no container is known yet; the returned root stays detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ImItemColleagueCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemColleagueCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_colleague_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout holding both ids below it; the image is checked
   * first, so when both are absent the message names item_colleague_company_icon.
   */
  @NonNull
  public static ImItemColleagueCompanyBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_colleague_company_icon;
      ImageView itemColleagueCompanyIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemColleagueCompanyIcon == null) {
        break missingId;
      }

      id = R.id.item_colleague_company_name;
      TextView itemColleagueCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (itemColleagueCompanyName == null) {
        break missingId;
      }

      return new ImItemColleagueCompanyBinding((ConstraintLayout) rootView, itemColleagueCompanyIcon, itemColleagueCompanyName);
    }
    // Only reached by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
