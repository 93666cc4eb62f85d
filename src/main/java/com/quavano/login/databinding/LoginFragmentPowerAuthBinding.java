/*
 * Binds the login_fragment_power_auth layout, whose root is a NestedScrollView, to twenty-seven
 * typed fields for the views beneath it. Callers use inflate to create the tree, which hands it to
 * bind. They can also call bind on a tree they already have. bind looks up each child ID in a
 * fixed order and builds the object only after every lookup succeeds. If any required view is
 * missing, binding stops with a NullPointerException that names the first missing ID, so an
 * instance built by bind never holds a null field.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.module.view.button.WygCommonButton;

public final class LoginFragmentPowerAuthBinding implements ViewBinding {
  /**
   * The root is a scroll container, so getRoot() returns a NestedScrollView and bind casts the
   * given root to that type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final CheckBox cbPolicySelected;

  @NonNull
  public final TextView chooseEntTypeTv;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final EditText creditCodeEt;

  @NonNull
  public final TextView downPowerTv;

  @NonNull
  public final ConstraintLayout entManageLayout;

  @NonNull
  public final TextView entManageTv;

  @NonNull
  public final EditText entNameEt;

  @NonNull
  public final TextView entTypeTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView3;

  @NonNull
  public final TextView lookExpTv;

  @NonNull
  public final EditText manageIdCardEt;

  @NonNull
  public final EditText manageNameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final WygCommonButton nextStepWcb;

  @NonNull
  public final ConstraintLayout powerAuthLayout;

  @NonNull
  public final TextView powerAuthTv;

  @NonNull
  public final TextView powerTitleTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tvLegalServicePolicy;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout typeLayout;

  @NonNull
  public final ImageView upImgIv;

  /**
   * Takes the root and then the 27 views in field order; it stores each one as given with no null
   * checks, so build instances through bind to keep the non-null guarantee.
   */
  public LoginFragmentPowerAuthBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView addIv, @NonNull TextView addTv, @NonNull CheckBox cbPolicySelected,
      @NonNull TextView chooseEntTypeTv, @NonNull ConstraintLayout codeLayout,
      @NonNull EditText creditCodeEt, @NonNull TextView downPowerTv,
      @NonNull ConstraintLayout entManageLayout, @NonNull TextView entManageTv,
      @NonNull EditText entNameEt, @NonNull TextView entTypeTv, @NonNull View lineView,
      @NonNull View lineView3, @NonNull TextView lookExpTv, @NonNull EditText manageIdCardEt,
      @NonNull EditText manageNameEt, @NonNull TextView nameTv, @NonNull WygCommonButton nextStepWcb,
      @NonNull ConstraintLayout powerAuthLayout, @NonNull TextView powerAuthTv,
      @NonNull TextView powerTitleTv, @NonNull TextView tipsTv,
      @NonNull TextView tvLegalServicePolicy, @NonNull TextView tvRead, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout typeLayout, @NonNull ImageView upImgIv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.addTv = addTv;
    this.cbPolicySelected = cbPolicySelected;
    this.chooseEntTypeTv = chooseEntTypeTv;
    this.codeLayout = codeLayout;
    this.creditCodeEt = creditCodeEt;
    this.downPowerTv = downPowerTv;
    this.entManageLayout = entManageLayout;
    this.entManageTv = entManageTv;
    this.entNameEt = entNameEt;
    this.entTypeTv = entTypeTv;
    this.lineView = lineView;
    this.lineView3 = lineView3;
    this.lookExpTv = lookExpTv;
    this.manageIdCardEt = manageIdCardEt;
    this.manageNameEt = manageNameEt;
    this.nameTv = nameTv;
    this.nextStepWcb = nextStepWcb;
    this.powerAuthLayout = powerAuthLayout;
    this.powerAuthTv = powerAuthTv;
    this.powerTitleTv = powerTitleTv;
    this.tipsTv = tipsTv;
    this.tvLegalServicePolicy = tvLegalServicePolicy;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
    this.typeLayout = typeLayout;
    this.upImgIv = upImgIv;
  }

  /**
   * Returns the root with its concrete type, so scroll-specific calls need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); with no parent the inflater builds no layout
   * params for the root, and the caller attaches getRoot() itself.
   */
  @NonNull
  public static LoginFragmentPowerAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's layout params; attaching is
   * still a separate step below.
   */
  @NonNull
  public static LoginFragmentPowerAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root, which bind needs; with true
    // it would return parent instead.
    View root = inflater.inflate(R.layout.login_fragment_power_auth, parent, false);
    // A true value requires a non-null parent; a null one fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout; all 27 IDs are searched in alphabetical order of
   * ID name, and that order decides which missing ID is reported first.
   */
  @NonNull
  public static LoginFragmentPowerAuthBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each break leaves the block with id still set to the lookup that failed: if add_iv and
    // add_tv are found but cb_policy_selected is not, id stays R.id.cb_policy_selected and the
    // remaining twenty-four lookups are skipped.
    missingId: {
      id = R.id.add_iv;
      // findChildViewById searches below rootView, not rootView itself, and returns null on no
      // match instead of throwing; that null is what drives the breaks.
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.cb_policy_selected;
      CheckBox cbPolicySelected = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicySelected == null) {
        break missingId;
      }

      id = R.id.choose_ent_type_tv;
      TextView chooseEntTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseEntTypeTv == null) {
        break missingId;
      }

      id = R.id.code_layout;
      ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.credit_code_et;
      EditText creditCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (creditCodeEt == null) {
        break missingId;
      }

      id = R.id.down_power_tv;
      TextView downPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (downPowerTv == null) {
        break missingId;
      }

      id = R.id.ent_manage_layout;
      ConstraintLayout entManageLayout = ViewBindings.findChildViewById(rootView, id);
      if (entManageLayout == null) {
        break missingId;
      }

      id = R.id.ent_manage_tv;
      TextView entManageTv = ViewBindings.findChildViewById(rootView, id);
      if (entManageTv == null) {
        break missingId;
      }

      id = R.id.ent_name_et;
      EditText entNameEt = ViewBindings.findChildViewById(rootView, id);
      if (entNameEt == null) {
        break missingId;
      }

      id = R.id.ent_type_tv;
      TextView entTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (entTypeTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view3;
      View lineView3 = ViewBindings.findChildViewById(rootView, id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.look_exp_tv;
      TextView lookExpTv = ViewBindings.findChildViewById(rootView, id);
      if (lookExpTv == null) {
        break missingId;
      }

      id = R.id.manage_id_card_et;
      EditText manageIdCardEt = ViewBindings.findChildViewById(rootView, id);
      if (manageIdCardEt == null) {
        break missingId;
      }

      id = R.id.manage_name_et;
      EditText manageNameEt = ViewBindings.findChildViewById(rootView, id);
      if (manageNameEt == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.next_step_wcb;
      // The generic lookup is cast to the declared button type at this assignment, so a view with
      // this ID of another class throws ClassCastException here instead of taking the missing-ID
      // path.
      WygCommonButton nextStepWcb = ViewBindings.findChildViewById(rootView, id);
      if (nextStepWcb == null) {
        break missingId;
      }

      id = R.id.power_auth_layout;
      ConstraintLayout powerAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (powerAuthLayout == null) {
        break missingId;
      }

      id = R.id.power_auth_tv;
      TextView powerAuthTv = ViewBindings.findChildViewById(rootView, id);
      if (powerAuthTv == null) {
        break missingId;
      }

      id = R.id.power_title_tv;
      TextView powerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (powerTitleTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.tv_legal_service_policy;
      TextView tvLegalServicePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalServicePolicy == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.type_layout;
      ConstraintLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.up_img_iv;
      ImageView upImgIv = ViewBindings.findChildViewById(rootView, id);
      if (upImgIv == null) {
        break missingId;
      }

      // Reached only after all 27 views were found; the cast still throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new LoginFragmentPowerAuthBinding((NestedScrollView) rootView, addIv, addTv,
          cbPolicySelected, chooseEntTypeTv, codeLayout, creditCodeEt, downPowerTv,
          entManageLayout, entManageTv, entNameEt, entTypeTv, lineView, lineView3, lookExpTv,
          manageIdCardEt, manageNameEt, nameTv, nextStepWcb, powerAuthLayout, powerAuthTv,
          powerTitleTv, tipsTv, tvLegalServicePolicy, tvRead, tvTitle, typeLayout, upImgIv);
    }
    // getResourceName turns the integer ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting stops at the first absent view; with several missing, each one shows up only after
    // the one before it is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
