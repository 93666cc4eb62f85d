/*
 * Gives typed access to the views of the sign-in screen layout, whose top element is a
 * LinearLayout. inflate reads R.layout.oa_activity_sign_in and passes the root to bind. bind
 * resolves 16 children by id in a fixed order and either returns a binding with every field set or
 * throws, naming the first id it could not find. The scrolling container here is an ordinary
 * child, looked up like the rest, not the root.
 */
package com.quavano.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.oa.R;

/**
 * 签到页面的视图绑定
 */
public final class OaActivitySignInBinding implements ViewBinding {
  /**
   * Root of the tree, taken by a cast from the view passed to bind, since bind's lookups only
   * search below the root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView addressImage;

  @NonNull
  public final ImageView addressRightImage;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView signInImage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout signInLayout;

  @NonNull
  public final RecyclerView signInList;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView signInText;

  /**
   * Assigns the 17 references without validation. The parameter list mixes several TextView,
   * ImageView and RelativeLayout parameters, so passing them in another order compiles but wires
   * fields to the wrong views.
   */
  public OaActivitySignInBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView addressImage,
      @NonNull ImageView addressRightImage, @NonNull RelativeLayout addressLayout,
      @NonNull TextView addressText, @NonNull LinearLayout backLayout,
      @NonNull TextView distanceText, @NonNull ImageView signInImage, @NonNull TextView leftText,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout signInLayout,
      @NonNull RecyclerView signInList, @NonNull Button signInButton, @NonNull TextView tipText,
      @NonNull TextView titleText, @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView signInText) {
    this.rootLayout = rootLayout;
    this.addressImage = addressImage;
    this.addressRightImage = addressRightImage;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.backLayout = backLayout;
    this.distanceText = distanceText;
    this.signInImage = signInImage;
    this.leftText = leftText;
    this.scrollView = scrollView;
    this.signInLayout = signInLayout;
    this.signInList = signInList;
    this.signInButton = signInButton;
    this.tipText = tipText;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.signInText = signInText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout that bind received, which contains scrollView and every other
    // bound view.
    return rootLayout;
  }

  @NonNull
  public static OaActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OaActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout parameters. attach stays false so the call
    // returns the layout root, which is the view bind must search.
    View root = inflater.inflate(R.layout.oa_activity_sign_in, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException. The single-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OaActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to that lookup, so the code
    // after the block can report which view is absent.
    missingId: {
      id = R.id.oa_sign_in_address_iv;
      ImageView addressImage = ViewBindings.findChildViewById(rootView, id);
      if (addressImage == null) {
        break missingId;
      }

      id = R.id.oa_sign_in_address_right_iv;
      ImageView addressRightImage = ViewBindings.findChildViewById(rootView, id);
      if (addressRightImage == null) {
        break missingId;
      }

      id = R.id.oa_sign_in_address_rl;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.oa_sign_in_address_tv;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.oa_sign_in_back_iv;
      // Typed as LinearLayout. If the view at this id is another kind, the lookup's implicit
      // generic cast throws ClassCastException here instead of breaking.
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.oa_sign_in_distance_tv;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.oa_sign_in_iv;
      ImageView signInImage = ViewBindings.findChildViewById(rootView, id);
      if (signInImage == null) {
        break missingId;
      }

      id = R.id.oa_sign_in_left_tv;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.oa_sign_in_ns;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.oa_sign_in_rl;
      RelativeLayout signInLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInLayout == null) {
        break missingId;
      }

      id = R.id.oa_sign_in_rv;
      // signInList is found even when it sits inside scrollView, because the search walks
      // descendants at any depth.
      RecyclerView signInList = ViewBindings.findChildViewById(rootView, id);
      if (signInList == null) {
        break missingId;
      }

      id = R.id.oa_sign_in_sign;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.oa_sign_in_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.oa_sign_in_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.oa_sign_in_toolbar_cl;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.oa_sign_in_tv;
      TextView signInText = ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      // Only reached when all 16 lookups have returned non-null. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new OaActivitySignInBinding((LinearLayout) rootView, addressImage, addressRightImage,
          addressLayout, addressText, backLayout, distanceText, signInImage, leftText, scrollView,
          signInLayout, signInList, signInButton, tipText, titleText, toolbarLayout, signInText);
    }
    // For example, if oa_sign_in_tip is the first absent id, twelve lookups pass and id holds
    // R.id.oa_sign_in_tip at the break. getResourceName then gives a name ending in
    // id/oa_sign_in_tip for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
