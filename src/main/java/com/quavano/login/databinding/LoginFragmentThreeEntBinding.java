/*
 * Binds the login_fragment_three_ent layout: a ConstraintLayout root and sixteen named children.
 * These are eight TextView fields, two LinearLayout containers, a nested ConstraintLayout, an
 * ImageView, a WygCommonButton and three plain View fields. Creation flows from either inflate
 * overload into bind, which resolves every child by id before calling the constructor, so a
 * binding exists only when the whole set was found. The fields are final, and the binding holds no
 * other state.
 */
package com.quavano.login.databinding;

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

import com.quavano.login.R;
import com.quavano.module.view.button.WygCommonButton;

public final class LoginFragmentThreeEntBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView laterTv;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final TextView managerTv;

  @NonNull
  public final TextView menageTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Bound to the id next_step_wcb, whose name does not match the field name.
   */
  @NonNull
  public final WygCommonButton nextStepButton;

  @NonNull
  public final TextView queTv;

  @NonNull
  public final TextView regTv;

  @NonNull
  public final TextView tipsTv;

  /**
   * A ConstraintLayout nested inside the root; it is a different view from rootLayout.
   */
  @NonNull
  public final ConstraintLayout typeLayout;

  /**
   * view1, view2 and view3 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Takes the views in the same order bind finds them. Anyone building this directly must keep
   * that argument order, because neighbours such as managerTv, menageTv and nameTv share a type
   * and a swap would compile.
   */
  public LoginFragmentThreeEntBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView addressTv, @NonNull LinearLayout btnLayout,
      @NonNull LinearLayout emptyLayout, @NonNull TextView laterTv, @NonNull ImageView locationIv,
      @NonNull TextView managerTv, @NonNull TextView menageTv, @NonNull TextView nameTv,
      @NonNull WygCommonButton nextStepButton, @NonNull TextView queTv, @NonNull TextView regTv,
      @NonNull TextView tipsTv, @NonNull ConstraintLayout typeLayout, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootLayout = rootLayout;
    this.addressTv = addressTv;
    this.btnLayout = btnLayout;
    this.emptyLayout = emptyLayout;
    this.laterTv = laterTv;
    this.locationIv = locationIv;
    this.managerTv = managerTv;
    this.menageTv = menageTv;
    this.nameTv = nameTv;
    this.nextStepButton = nextStepButton;
    this.queTv = queTv;
    this.regTv = regTv;
    this.tipsTv = tipsTv;
    this.typeLayout = typeLayout;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoginFragmentThreeEntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentThreeEntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which bind casts to
    // ConstraintLayout; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.login_fragment_three_ent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentThreeEntBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      // Sixteen lookups follow in field order. The first one that returns null ends the block, so
      // ids after it are not searched.
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.later_tv;
      TextView laterTv = ViewBindings.findChildViewById(rootView, id);
      if (laterTv == null) {
        break missingId;
      }

      id = R.id.location_iv;
      ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.manager_tv;
      TextView managerTv = ViewBindings.findChildViewById(rootView, id);
      if (managerTv == null) {
        break missingId;
      }

      // menage_tv and manager_tv are separate ids bound to separate fields, and both must be
      // present.
      id = R.id.menage_tv;
      TextView menageTv = ViewBindings.findChildViewById(rootView, id);
      if (menageTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The field is nextStepButton but the id is next_step_wcb, and a failure message shows the
      // id form.
      id = R.id.next_step_wcb;
      WygCommonButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.que_tv;
      TextView queTv = ViewBindings.findChildViewById(rootView, id);
      if (queTv == null) {
        break missingId;
      }

      id = R.id.reg_tv;
      TextView regTv = ViewBindings.findChildViewById(rootView, id);
      if (regTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.type_layout;
      ConstraintLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // These three lookups accept any view type under their ids, so only absence, never a type
      // mismatch, can stop them.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. The root cast throws ClassCastException if the layout's top
      // view is not a ConstraintLayout.
      return new LoginFragmentThreeEntBinding((ConstraintLayout) rootView, addressTv, btnLayout,
          emptyLayout, laterTv, locationIv, managerTv, menageTv, nameTv, nextStepButton, queTv,
          regTv, tipsTv, typeLayout, view1, view2, view3);
    }
    // Example: if only later_tv is missing, id is R.id.later_tv at the break, and the
    // NullPointerException message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
