/*
 * Holds typed references to the views of the activity_personal_center layout so callers use fields
 * instead of repeated findViewById calls. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up twenty-five views by id beneath that root and throws on the
 * first one absent, so the constructor is reached only after every lookup succeeded. The root
 * itself is cast to LinearLayout and returned by getRoot. The fields are final, but the views they
 * point to are the live ones in the hierarchy.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.baseItem.BaseItemLayout;
import com.quavano.view.widgets.AvatarImageView;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityPersonalCenterBinding implements ViewBinding {
  /**
   * The inflated layout root, typed as LinearLayout because bind casts the root to that class;
   * getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.ancestral_native_place.
   */
  @NonNull
  public final BaseItemLayout ancestralNativePlace;

  /**
   * Bound from R.id.area_bil, not from an id named after the field.
   */
  @NonNull
  public final BaseItemLayout area;

  /**
   * Bound from R.id.auth_status_bil.
   */
  @NonNull
  public final BaseItemLayout authStatus;

  @NonNull
  public final AvatarImageView avatarIv;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final BaseItemLayout bindPhoneBil;

  @NonNull
  public final BaseItemLayout bindXmailBil;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View centerLineV;

  @NonNull
  public final ImageView femaleIv;

  @NonNull
  public final TextView femaleTv;

  @NonNull
  public final BaseItemLayout healthStatus;

  @NonNull
  public final BaseItemLayout identityCard;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final BaseItemLayout liveAddress;

  @NonNull
  public final BaseItemLayout locationBil;

  @NonNull
  public final ImageView maleIv;

  @NonNull
  public final TextView maleTv;

  @NonNull
  public final BaseItemLayout marriageStatus;

  @NonNull
  public final BaseItemLayout nickNameBil;

  @NonNull
  public final BaseItemLayout politicalStatus;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final BaseItemLayout sexBil;

  /**
   * A different view from sexLayout: it comes from its own id, R.id.sex_constraintLayout, while
   * sexLayout comes from R.id.sex_layout.
   */
  @NonNull
  public final ConstraintLayout sexConstraintLayout;

  @NonNull
  public final ConstraintLayout sexLayout;

  @NonNull
  public final ExToolbar tbToolbar;

  public ActivityPersonalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull BaseItemLayout ancestralNativePlace, @NonNull BaseItemLayout area,
      @NonNull BaseItemLayout authStatus, @NonNull AvatarImageView avatarIv,
      @NonNull LinearLayout avatarLayout, @NonNull BaseItemLayout bindPhoneBil,
      @NonNull BaseItemLayout bindXmailBil, @NonNull View centerLineV,
      @NonNull ImageView femaleIv, @NonNull TextView femaleTv, @NonNull BaseItemLayout healthStatus,
      @NonNull BaseItemLayout identityCard, @NonNull TextView leftTv,
      @NonNull BaseItemLayout liveAddress, @NonNull BaseItemLayout locationBil,
      @NonNull ImageView maleIv, @NonNull TextView maleTv, @NonNull BaseItemLayout marriageStatus,
      @NonNull BaseItemLayout nickNameBil, @NonNull BaseItemLayout politicalStatus,
      @NonNull ImageView rightIv, @NonNull BaseItemLayout sexBil,
      @NonNull ConstraintLayout sexConstraintLayout, @NonNull ConstraintLayout sexLayout,
      @NonNull ExToolbar tbToolbar) {
    this.rootView = rootView;
    this.ancestralNativePlace = ancestralNativePlace;
    this.area = area;
    this.authStatus = authStatus;
    this.avatarIv = avatarIv;
    this.avatarLayout = avatarLayout;
    this.bindPhoneBil = bindPhoneBil;
    this.bindXmailBil = bindXmailBil;
    this.centerLineV = centerLineV;
    this.femaleIv = femaleIv;
    this.femaleTv = femaleTv;
    this.healthStatus = healthStatus;
    this.identityCard = identityCard;
    this.leftTv = leftTv;
    this.liveAddress = liveAddress;
    this.locationBil = locationBil;
    this.maleIv = maleIv;
    this.maleTv = maleTv;
    this.marriageStatus = marriageStatus;
    this.nickNameBil = nickNameBil;
    this.politicalStatus = politicalStatus;
    this.rightIv = rightIv;
    this.sexBil = sexBil;
    this.sexConstraintLayout = sexConstraintLayout;
    this.sexLayout = sexLayout;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place getRoot() into the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. Inflating against parent still gives
    // the root that parent's layout params. Attaching is done below instead, so the value returned
    // is the layout root and not the parent, which inflate with true would return.
    View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null this throws NullPointerException; null is
      // only usable together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The block either returns the finished binding or breaks out, so the code after it runs only
    // when a view is missing.
    missingId: {
      // Each step sets id before its lookup so that, on a break, id still holds the failing one.
      // Lookups run in field order; with both area_bil and sex_bil missing, the exception names
      // area_bil.
      id = R.id.ancestral_native_place;
      // findChildViewById searches the views beneath rootView, and its generic result takes the
      // declared type. A view with this id but of another class fails with ClassCastException, not
      // with the missing-view message.
      BaseItemLayout ancestralNativePlace = ViewBindings.findChildViewById(rootView, id);
      if (ancestralNativePlace == null) {
        break missingId;
      }

      id = R.id.area_bil;
      BaseItemLayout area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.auth_status_bil;
      BaseItemLayout authStatus = ViewBindings.findChildViewById(rootView, id);
      if (authStatus == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      AvatarImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.bind_phone_bil;
      BaseItemLayout bindPhoneBil = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneBil == null) {
        break missingId;
      }

      id = R.id.bind_xmail_bil;
      BaseItemLayout bindXmailBil = ViewBindings.findChildViewById(rootView, id);
      if (bindXmailBil == null) {
        break missingId;
      }

      id = R.id.center_line_v;
      View centerLineV = ViewBindings.findChildViewById(rootView, id);
      if (centerLineV == null) {
        break missingId;
      }

      id = R.id.female_iv;
      ImageView femaleIv = ViewBindings.findChildViewById(rootView, id);
      if (femaleIv == null) {
        break missingId;
      }

      id = R.id.female_tv;
      TextView femaleTv = ViewBindings.findChildViewById(rootView, id);
      if (femaleTv == null) {
        break missingId;
      }

      id = R.id.health_status;
      BaseItemLayout healthStatus = ViewBindings.findChildViewById(rootView, id);
      if (healthStatus == null) {
        break missingId;
      }

      id = R.id.identity_card;
      BaseItemLayout identityCard = ViewBindings.findChildViewById(rootView, id);
      if (identityCard == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.live_address;
      BaseItemLayout liveAddress = ViewBindings.findChildViewById(rootView, id);
      if (liveAddress == null) {
        break missingId;
      }

      id = R.id.location_bil;
      BaseItemLayout locationBil = ViewBindings.findChildViewById(rootView, id);
      if (locationBil == null) {
        break missingId;
      }

      id = R.id.male_iv;
      ImageView maleIv = ViewBindings.findChildViewById(rootView, id);
      if (maleIv == null) {
        break missingId;
      }

      id = R.id.male_tv;
      TextView maleTv = ViewBindings.findChildViewById(rootView, id);
      if (maleTv == null) {
        break missingId;
      }

      id = R.id.marriage_status;
      BaseItemLayout marriageStatus = ViewBindings.findChildViewById(rootView, id);
      if (marriageStatus == null) {
        break missingId;
      }

      id = R.id.nick_name_bil;
      BaseItemLayout nickNameBil = ViewBindings.findChildViewById(rootView, id);
      if (nickNameBil == null) {
        break missingId;
      }

      id = R.id.political_status;
      BaseItemLayout politicalStatus = ViewBindings.findChildViewById(rootView, id);
      if (politicalStatus == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.sex_bil;
      BaseItemLayout sexBil = ViewBindings.findChildViewById(rootView, id);
      if (sexBil == null) {
        break missingId;
      }

      id = R.id.sex_constraintLayout;
      ConstraintLayout sexConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexConstraintLayout == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      ConstraintLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the layout's root is not a LinearLayout this throws
      // ClassCastException after all lookups have passed.
      return new ActivityPersonalCenterBinding((LinearLayout) rootView, ancestralNativePlace, area,
          authStatus, avatarIv, avatarLayout, bindPhoneBil, bindXmailBil, centerLineV, femaleIv,
          femaleTv, healthStatus, identityCard, leftTv, liveAddress, locationBil, maleIv, maleTv,
          marriageStatus, nickNameBil, politicalStatus, rightIv, sexBil, sexConstraintLayout,
          sexLayout, tbToolbar);
    }
    // getResourceName gives the full package:type/entry form, for example a string ending in
    // id/area_bil when that view was absent. It throws Resources.NotFoundException for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller of bind or inflate gets either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
