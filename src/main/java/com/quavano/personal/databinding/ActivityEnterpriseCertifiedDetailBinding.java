/*
 * Binds the certified-enterprise detail layout: a ConstraintLayout root and ten required children.
 * These are a DrawableTextView, an ImageView, an ExToolbar and seven TextViews. inflate builds the
 * tree and always finishes in bind. bind finds each child by id in declaration order and passes
 * them all to the constructor in a single call. Every public field is final and set once there, so
 * a binding reflects the views that existed when it was made. Views added to the tree later are
 * not picked up.
 */
package com.quavano.personal.databinding;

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

import com.quavano.personal.R;
import com.quavano.view.widgets.DrawableTextView;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityEnterpriseCertifiedDetailBinding implements ViewBinding {
  /**
   * bind supplies the view it was given, cast to ConstraintLayout. A root of any other type fails
   * with ClassCastException before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView certifiedDtv;

  @NonNull
  public final ImageView companyLogoIv;

  @NonNull
  public final TextView companyNameTv;

  @NonNull
  public final TextView nameLTv;

  @NonNull
  public final TextView nameRTv;

  @NonNull
  public final TextView personLTv;

  @NonNull
  public final TextView personRTv;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView typeLTv;

  @NonNull
  public final TextView typeRTv;

  /**
   * Stores the references exactly as passed, with no lookups or checks. Only bind guarantees that
   * each one came from the layout, so a direct call must supply all eleven views itself.
   */
  public ActivityEnterpriseCertifiedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView certifiedDtv, @NonNull ImageView companyLogoIv,
      @NonNull TextView companyNameTv, @NonNull TextView nameLTv, @NonNull TextView nameRTv,
      @NonNull TextView personLTv, @NonNull TextView personRTv, @NonNull ExToolbar tbToolbar,
      @NonNull TextView typeLTv, @NonNull TextView typeRTv) {
    this.rootView = rootView;
    this.certifiedDtv = certifiedDtv;
    this.companyLogoIv = companyLogoIv;
    this.companyNameTv = companyNameTv;
    this.nameLTv = nameLTv;
    this.nameRTv = nameRTv;
    this.personLTv = personLTv;
    this.personRTv = personRTv;
    this.tbToolbar = tbToolbar;
    this.typeLTv = typeLTv;
    this.typeRTv = typeRTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseCertifiedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root carries no container layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseCertifiedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while keeping attachToRoot false lets the parent's type produce
    // matching layout params. This method then attaches the root only on request. A true
    // attachToParent requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_enterprise_certified_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseCertifiedDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // The ten lookups run one after another, and the first null leaves the block with id still set
    // to that view's id. If name_r_tv and type_l_tv were both absent, the message would name only
    // name_r_tv, since it comes first.
    missingId: {
      id = R.id.certified_dtv;
      DrawableTextView certifiedDtv = ViewBindings.findChildViewById(rootView, id);
      if (certifiedDtv == null) {
        break missingId;
      }

      id = R.id.company_logo_iv;
      ImageView companyLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoIv == null) {
        break missingId;
      }

      id = R.id.company_name_tv;
      TextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTv == null) {
        break missingId;
      }

      id = R.id.name_l_tv;
      TextView nameLTv = ViewBindings.findChildViewById(rootView, id);
      if (nameLTv == null) {
        break missingId;
      }

      id = R.id.name_r_tv;
      TextView nameRTv = ViewBindings.findChildViewById(rootView, id);
      if (nameRTv == null) {
        break missingId;
      }

      id = R.id.person_l_tv;
      TextView personLTv = ViewBindings.findChildViewById(rootView, id);
      if (personLTv == null) {
        break missingId;
      }

      id = R.id.person_r_tv;
      TextView personRTv = ViewBindings.findChildViewById(rootView, id);
      if (personRTv == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.type_l_tv;
      TextView typeLTv = ViewBindings.findChildViewById(rootView, id);
      if (typeLTv == null) {
        break missingId;
      }

      id = R.id.type_r_tv;
      TextView typeRTv = ViewBindings.findChildViewById(rootView, id);
      if (typeRTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views. The argument order must match
      // the constructor's parameter list, which is why the order here differs from the lookup
      // order.
      return new ActivityEnterpriseCertifiedDetailBinding((ConstraintLayout) rootView, certifiedDtv,
          companyLogoIv, companyNameTv, nameLTv, nameRTv, personLTv, personRTv, tbToolbar, typeLTv,
          typeRTv);
    }
    // getResourceName turns the int id into a readable name for the exception text, one ending in
    // id/certified_dtv for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
