/*
 * Holds typed references to the views of the group intro screen, so callers can reach every row
 * without their own lookups. Either inflate overload builds the tree from
 * R.layout.im_activity_group_intro and passes its root to bind. bind resolves each required child
 * by id and hands them all to the private constructor. Callers that already hold an inflated tree
 * can call bind directly. If any child is absent, bind throws NullPointerException naming that id,
 * so an instance exists only when all twenty children were found. The fields are final and are set
 * once, in the constructor.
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
import com.quavano.im.contacts.utils.IMAvatarImageView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_activity_group_intro (im activity group intro).
 */
public final class ImActivityGroupIntroBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imGroupIntroToolbarCl;

  @NonNull
  public final ImageView imGroupIntroBackIv;

  @NonNull
  public final ImageView imGroupIntroQrcodeIv;

  /**
   * Declared as the app's IMAvatarImageView, so the view under this id must be that class. Any
   * other class makes the assignment in bind fail with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final IMAvatarImageView imGroupIntroLogo;

  @NonNull
  public final TextView imGroupIntroNameTv;

  @NonNull
  public final TextView imGroupIntroIdTv;

  @NonNull
  public final TextView imGroupIntroTypeTv;

  @NonNull
  public final TextView imGroupIntroDescTv;

  @NonNull
  public final ConstraintLayout imGroupIntroAddressCl;

  @NonNull
  public final TextView imGroupIntroAddressTv;

  @NonNull
  public final ConstraintLayout imGroupIntroLabelCl;

  @NonNull
  public final TextView imGroupIntroLabelTv;

  @NonNull
  public final ConstraintLayout imGroupIntroSourceCl;

  @NonNull
  public final TextView imGroupIntroSourceTv;

  @NonNull
  public final ConstraintLayout imGroupIntroStageCl;

  @NonNull
  public final TextView imGroupIntroStageTv;

  @NonNull
  public final ConstraintLayout imGroupIntroCompanyCl;

  @NonNull
  public final TextView imGroupIntroCompanyTv;

  @NonNull
  public final ConstraintLayout imGroupIntroApplyCl;

  @NonNull
  public final TextView imGroupIntroApplyTv;

  /**
   * Private, so bind is the only shown way to create an instance. The parameter order must stay in
   * step with the single constructor call in bind.
   */
  private ImActivityGroupIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imGroupIntroToolbarCl,
      @NonNull ImageView imGroupIntroBackIv,
      @NonNull ImageView imGroupIntroQrcodeIv,
      @NonNull IMAvatarImageView imGroupIntroLogo,
      @NonNull TextView imGroupIntroNameTv,
      @NonNull TextView imGroupIntroIdTv,
      @NonNull TextView imGroupIntroTypeTv,
      @NonNull TextView imGroupIntroDescTv,
      @NonNull ConstraintLayout imGroupIntroAddressCl,
      @NonNull TextView imGroupIntroAddressTv,
      @NonNull ConstraintLayout imGroupIntroLabelCl,
      @NonNull TextView imGroupIntroLabelTv,
      @NonNull ConstraintLayout imGroupIntroSourceCl,
      @NonNull TextView imGroupIntroSourceTv,
      @NonNull ConstraintLayout imGroupIntroStageCl,
      @NonNull TextView imGroupIntroStageTv,
      @NonNull ConstraintLayout imGroupIntroCompanyCl,
      @NonNull TextView imGroupIntroCompanyTv,
      @NonNull ConstraintLayout imGroupIntroApplyCl,
      @NonNull TextView imGroupIntroApplyTv) {
    // Each assignment stores the reference exactly as found; the views stay owned by the inflated
    // tree.
    this.rootView = rootView;
    this.imGroupIntroToolbarCl = imGroupIntroToolbarCl;
    this.imGroupIntroBackIv = imGroupIntroBackIv;
    this.imGroupIntroQrcodeIv = imGroupIntroQrcodeIv;
    this.imGroupIntroLogo = imGroupIntroLogo;
    this.imGroupIntroNameTv = imGroupIntroNameTv;
    this.imGroupIntroIdTv = imGroupIntroIdTv;
    this.imGroupIntroTypeTv = imGroupIntroTypeTv;
    this.imGroupIntroDescTv = imGroupIntroDescTv;
    this.imGroupIntroAddressCl = imGroupIntroAddressCl;
    this.imGroupIntroAddressTv = imGroupIntroAddressTv;
    this.imGroupIntroLabelCl = imGroupIntroLabelCl;
    this.imGroupIntroLabelTv = imGroupIntroLabelTv;
    this.imGroupIntroSourceCl = imGroupIntroSourceCl;
    this.imGroupIntroSourceTv = imGroupIntroSourceTv;
    this.imGroupIntroStageCl = imGroupIntroStageCl;
    this.imGroupIntroStageTv = imGroupIntroStageTv;
    this.imGroupIntroCompanyCl = imGroupIntroCompanyCl;
    this.imGroupIntroCompanyTv = imGroupIntroCompanyTv;
    this.imGroupIntroApplyCl = imGroupIntroApplyCl;
    this.imGroupIntroApplyTv = imGroupIntroApplyTv;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attach; the caller must place the
   * returned root itself.
   */
  @NonNull
  public static ImActivityGroupIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Passing true with a null parent reaches
   * parent.addView and throws NullPointerException.
   */
  @NonNull
  public static ImActivityGroupIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. This lets parent still
    // supply the root's layout params while the root is added at most once.
    View root = inflater.inflate(R.layout.im_activity_group_intro, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If bind then throws, the root has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, but rootView must be a ConstraintLayout or the cast at the
   * end throws ClassCastException.
   */
  @NonNull
  public static ImActivityGroupIntroBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // A failed lookup breaks out of this block to the error path, and success returns from inside
    // it. The code after the block therefore runs only when a view is missing.
    missingId: {
      // The lookups run in this fixed order, so when several views are missing the first one in
      // the sequence is reported. For example, if both the name and desc views are absent, the
      // message names im_group_intro_name_tv.
      id = R.id.im_group_intro_toolbar_cl;
      // findChildViewById searches beneath rootView and returns null when no view has this id. Its
      // generic result is cast to the declared type on assignment.
      ConstraintLayout imGroupIntroToolbarCl = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroToolbarCl == null) {
        break missingId;
      }

      id = R.id.im_group_intro_back_iv;
      ImageView imGroupIntroBackIv = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroBackIv == null) {
        break missingId;
      }

      id = R.id.im_group_intro_qrcode_iv;
      ImageView imGroupIntroQrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroQrcodeIv == null) {
        break missingId;
      }

      id = R.id.im_group_intro_logo;
      IMAvatarImageView imGroupIntroLogo = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroLogo == null) {
        break missingId;
      }

      id = R.id.im_group_intro_name_tv;
      TextView imGroupIntroNameTv = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroNameTv == null) {
        break missingId;
      }

      id = R.id.im_group_intro_id_tv;
      TextView imGroupIntroIdTv = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroIdTv == null) {
        break missingId;
      }

      id = R.id.im_group_intro_type_tv;
      TextView imGroupIntroTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroTypeTv == null) {
        break missingId;
      }

      id = R.id.im_group_intro_desc_tv;
      TextView imGroupIntroDescTv = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroDescTv == null) {
        break missingId;
      }

      id = R.id.im_group_intro_address_cl;
      ConstraintLayout imGroupIntroAddressCl = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroAddressCl == null) {
        break missingId;
      }

      id = R.id.im_group_intro_address_tv;
      TextView imGroupIntroAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroAddressTv == null) {
        break missingId;
      }

      id = R.id.im_group_intro_label_cl;
      ConstraintLayout imGroupIntroLabelCl = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroLabelCl == null) {
        break missingId;
      }

      id = R.id.im_group_intro_label_tv;
      TextView imGroupIntroLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroLabelTv == null) {
        break missingId;
      }

      id = R.id.im_group_intro_source_cl;
      ConstraintLayout imGroupIntroSourceCl = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroSourceCl == null) {
        break missingId;
      }

      id = R.id.im_group_intro_source_tv;
      TextView imGroupIntroSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroSourceTv == null) {
        break missingId;
      }

      id = R.id.im_group_intro_stage_cl;
      ConstraintLayout imGroupIntroStageCl = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroStageCl == null) {
        break missingId;
      }

      id = R.id.im_group_intro_stage_tv;
      TextView imGroupIntroStageTv = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroStageTv == null) {
        break missingId;
      }

      id = R.id.im_group_intro_company_cl;
      ConstraintLayout imGroupIntroCompanyCl = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroCompanyCl == null) {
        break missingId;
      }

      id = R.id.im_group_intro_company_tv;
      TextView imGroupIntroCompanyTv = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroCompanyTv == null) {
        break missingId;
      }

      id = R.id.im_group_intro_apply_cl;
      ConstraintLayout imGroupIntroApplyCl = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroApplyCl == null) {
        break missingId;
      }

      id = R.id.im_group_intro_apply_tv;
      TextView imGroupIntroApplyTv = ViewBindings.findChildViewById(rootView, id);
      if (imGroupIntroApplyTv == null) {
        break missingId;
      }

      // Reached only after all twenty lookups return non-null. The cast of rootView is the only
      // check on the root's own type.
      return new ImActivityGroupIntroBinding((ConstraintLayout) rootView, imGroupIntroToolbarCl, imGroupIntroBackIv, imGroupIntroQrcodeIv, imGroupIntroLogo, imGroupIntroNameTv, imGroupIntroIdTv, imGroupIntroTypeTv, imGroupIntroDescTv, imGroupIntroAddressCl, imGroupIntroAddressTv, imGroupIntroLabelCl, imGroupIntroLabelTv, imGroupIntroSourceCl, imGroupIntroSourceTv, imGroupIntroStageCl, imGroupIntroStageTv, imGroupIntroCompanyCl, imGroupIntroCompanyTv, imGroupIntroApplyCl, imGroupIntroApplyTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
