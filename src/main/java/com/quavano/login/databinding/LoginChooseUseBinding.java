/*
 * Wraps the login_choose_use layout in an object holding typed references to its ConstraintLayout
 * root and eleven children: three image views, two ConstraintLayout containers, five text views
 * and one FrameLayout. The inflate overloads build the tree from the layout resource and hand it
 * to bind, which looks up each child once in a fixed order. A binding is returned only when every
 * lookup succeeds. The children under the ent_ and personal_ ID prefixes each form a set of an
 * image, a layout and a text view.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;

public final class LoginChooseUseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView entImage;

  @NonNull
  public final ConstraintLayout entUseLayout;

  @NonNull
  public final TextView entUseText;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final ImageView titleBarLeftImage;

  @NonNull
  public final TextView laterText;

  @NonNull
  public final ImageView personalImage;

  @NonNull
  public final ConstraintLayout personalUseLayout;

  @NonNull
  public final TextView personalUseText;

  @NonNull
  public final TextView successTipText;

  @NonNull
  public final TextView personalTipsText;

  /**
   * Parameters follow bind's lookup order. Arguments of one type (three ImageViews, two
   * ConstraintLayouts, five TextViews) can be swapped without a compile error, so the caller must
   * keep the order.
   */
  public LoginChooseUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView entImage, @NonNull ConstraintLayout entUseLayout,
      @NonNull TextView entUseText, @NonNull FrameLayout backLayout,
      @NonNull ImageView titleBarLeftImage, @NonNull TextView laterText,
      @NonNull ImageView personalImage, @NonNull ConstraintLayout personalUseLayout,
      @NonNull TextView personalUseText, @NonNull TextView successTipText,
      @NonNull TextView personalTipsText) {
    this.rootView = rootView;
    this.entImage = entImage;
    this.entUseLayout = entUseLayout;
    this.entUseText = entUseText;
    this.backLayout = backLayout;
    this.titleBarLeftImage = titleBarLeftImage;
    this.laterText = laterText;
    this.personalImage = personalImage;
    this.personalUseLayout = personalUseLayout;
    this.personalUseText = personalUseText;
    this.successTipText = successTipText;
    this.personalTipsText = personalTipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginChooseUseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginChooseUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching. The addView below does it instead and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_choose_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginChooseUseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      // Assigning id before each lookup leaves the failing ID in place at a break. If ent_iv,
      // ent_use_layout and ent_use_tv are found but fl_back is missing, the message names fl_back
      // and the remaining seven lookups are skipped.
      id = R.id.ent_iv;
      ImageView entImage = ViewBindings.findChildViewById(rootView, id);
      if (entImage == null) {
        break missingId;
      }

      id = R.id.ent_use_layout;
      ConstraintLayout entUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (entUseLayout == null) {
        break missingId;
      }

      id = R.id.ent_use_tv;
      TextView entUseText = ViewBindings.findChildViewById(rootView, id);
      if (entUseText == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.imv_title_bar_left;
      ImageView titleBarLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLeftImage == null) {
        break missingId;
      }

      id = R.id.later_tv;
      TextView laterText = ViewBindings.findChildViewById(rootView, id);
      if (laterText == null) {
        break missingId;
      }

      id = R.id.personal_iv;
      ImageView personalImage = ViewBindings.findChildViewById(rootView, id);
      if (personalImage == null) {
        break missingId;
      }

      id = R.id.personal_use_layout;
      ConstraintLayout personalUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalUseLayout == null) {
        break missingId;
      }

      id = R.id.personal_use_tv;
      TextView personalUseText = ViewBindings.findChildViewById(rootView, id);
      if (personalUseText == null) {
        break missingId;
      }

      id = R.id.success_tip_tv;
      TextView successTipText = ViewBindings.findChildViewById(rootView, id);
      if (successTipText == null) {
        break missingId;
      }

      // tips_personal is the last required view, and a null here still aborts, so none of the
      // eleven is optional.
      id = R.id.tips_personal;
      TextView personalTipsText = ViewBindings.findChildViewById(rootView, id);
      if (personalTipsText == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new LoginChooseUseBinding((ConstraintLayout) rootView, entImage, entUseLayout,
          entUseText, backLayout, titleBarLeftImage, laterText, personalImage, personalUseLayout,
          personalUseText, successTipText, personalTipsText);
    }
    // Reached only through a break. getResourceName converts the leftover numeric id into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
