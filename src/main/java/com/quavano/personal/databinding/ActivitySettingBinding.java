/*
 * Inflates the settings layout, whose root is a LinearLayout, and binds twenty children: ten
 * BaseItemLayout rows, four LinearLayouts, five TextViews and an ExToolbar. The two inflate
 * overloads lead to bind, which looks up each child by id in alphabetical id order and builds the
 * binding only when all twenty are present, throwing with the first missing id otherwise. Once
 * built, the binding holds final references into one hierarchy and exposes the root through
 * getRoot; it keeps no other state and does no work after construction.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.baseItem.BaseItemLayout;
import com.quavano.view.widgets.ExToolbar;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, unlike the ConstraintLayout roots of the other bindings in
   * this package, so getRoot returns that type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as BaseItemLayout despite the Tv suffix, so TextView methods do not apply; feedbackTv is
   * the same.
   */
  @NonNull
  public final BaseItemLayout aboutTv;

  @NonNull
  public final BaseItemLayout accountAndSecurity;

  @NonNull
  public final BaseItemLayout feedbackTv;

  @NonNull
  public final BaseItemLayout itemCleanCache;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layoutSafe;

  /**
   * Bound to R.id.log_off_tv; logoutTv below is a separate view bound to R.id.logout_tv.
   */
  @NonNull
  public final TextView logOffTv;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final BaseItemLayout modifyPasswordBil;

  @NonNull
  public final BaseItemLayout myInfoBil;

  @NonNull
  public final BaseItemLayout noticeBil;

  @NonNull
  public final BaseItemLayout privacyProBil;

  @NonNull
  public final BaseItemLayout privacySettingBil;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final BaseItemLayout userProBil;

  /**
   * Arguments are positional and many share a type (ten BaseItemLayouts, five TextViews, four
   * LinearLayouts), so a reordered call still compiles but binds the wrong views; the order must
   * match the call in bind.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull BaseItemLayout aboutTv,
      @NonNull BaseItemLayout accountAndSecurity, @NonNull BaseItemLayout feedbackTv,
      @NonNull BaseItemLayout itemCleanCache, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layoutSafe, @NonNull TextView logOffTv, @NonNull TextView logoutTv,
      @NonNull BaseItemLayout modifyPasswordBil, @NonNull BaseItemLayout myInfoBil,
      @NonNull BaseItemLayout noticeBil, @NonNull BaseItemLayout privacyProBil,
      @NonNull BaseItemLayout privacySettingBil, @NonNull ExToolbar tbToolbar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull BaseItemLayout userProBil) {
    this.rootView = rootView;
    this.aboutTv = aboutTv;
    this.accountAndSecurity = accountAndSecurity;
    this.feedbackTv = feedbackTv;
    this.itemCleanCache = itemCleanCache;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutSafe = layoutSafe;
    this.logOffTv = logOffTv;
    this.logoutTv = logoutTv;
    this.modifyPasswordBil = modifyPasswordBil;
    this.myInfoBil = myInfoBil;
    this.noticeBil = noticeBil;
    this.privacyProBil = privacyProBil;
    this.privacySettingBil = privacySettingBil;
    this.tbToolbar = tbToolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.userProBil = userProBil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the LinearLayout root that bind expects; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Only the first absent id is reported: if layout_2 and user_pro_bil were both missing, the
    // scan stops after layout_1 with id equal to R.id.layout_2, and user_pro_bil is never
    // examined.
    missingId: {
      id = R.id.about_tv;
      BaseItemLayout aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.account_and_security;
      BaseItemLayout accountAndSecurity = ViewBindings.findChildViewById(rootView, id);
      if (accountAndSecurity == null) {
        break missingId;
      }

      id = R.id.feedback_tv;
      BaseItemLayout feedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTv == null) {
        break missingId;
      }

      id = R.id.item_clean_cache;
      BaseItemLayout itemCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (itemCleanCache == null) {
        break missingId;
      }

      // Field names drop the underscore before a digit, so R.id.layout_1 binds layout1, and
      // likewise tv_1 binds tv1.
      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_safe;
      LinearLayout layoutSafe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSafe == null) {
        break missingId;
      }

      id = R.id.log_off_tv;
      TextView logOffTv = ViewBindings.findChildViewById(rootView, id);
      if (logOffTv == null) {
        break missingId;
      }

      id = R.id.logout_tv;
      TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.modify_password_bil;
      BaseItemLayout modifyPasswordBil = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordBil == null) {
        break missingId;
      }

      id = R.id.my_info_bil;
      BaseItemLayout myInfoBil = ViewBindings.findChildViewById(rootView, id);
      if (myInfoBil == null) {
        break missingId;
      }

      id = R.id.notice_bil;
      BaseItemLayout noticeBil = ViewBindings.findChildViewById(rootView, id);
      if (noticeBil == null) {
        break missingId;
      }

      id = R.id.privacy_pro_bil;
      BaseItemLayout privacyProBil = ViewBindings.findChildViewById(rootView, id);
      if (privacyProBil == null) {
        break missingId;
      }

      id = R.id.privacy_setting_bil;
      BaseItemLayout privacySettingBil = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingBil == null) {
        break missingId;
      }

      // Fifteen lookups precede this one, so a missing tb_toolbar is reported only after every
      // earlier child was found.
      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.user_pro_bil;
      BaseItemLayout userProBil = ViewBindings.findChildViewById(rootView, id);
      if (userProBil == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutTv, accountAndSecurity,
          feedbackTv, itemCleanCache, layout1, layout2, layout3, layoutSafe, logOffTv, logoutTv,
          modifyPasswordBil, myInfoBil, noticeBil, privacyProBil, privacySettingBil, tbToolbar, tv1,
          tv2, tv3, userProBil);
    }
    // Converts the failed int id into its package:type/entry name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
