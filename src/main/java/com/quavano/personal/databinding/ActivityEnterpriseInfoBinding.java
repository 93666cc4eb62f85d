/*
 * Binds the enterprise-info layout, a ConstraintLayout root with sixteen required children. Eleven
 * of these are BaseItemLayout rows, alongside an avatar image and its container, two text views,
 * an image view and an ExToolbar. The two inflate overloads create the tree and pass it to bind.
 * bind resolves every child by id, builds one immutable binding when all are present, and throws
 * naming the first absent id otherwise. Because lookups search the whole subtree under the root,
 * how the views are nested in the layout does not change how a field is resolved.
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

public final class ActivityEnterpriseInfoBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout for this field, so the layout's top view must be
   * that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView avatarIv;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final BaseItemLayout eAddressBil;

  @NonNull
  public final BaseItemLayout eAddressDetailBil;

  @NonNull
  public final BaseItemLayout eCerBil;

  @NonNull
  public final BaseItemLayout eIdBil;

  @NonNull
  public final BaseItemLayout eIndustryBil;

  @NonNull
  public final BaseItemLayout eLegalBil;

  @NonNull
  public final BaseItemLayout eMailBil;

  @NonNull
  public final BaseItemLayout eModelBil;

  @NonNull
  public final BaseItemLayout eNameBil;

  @NonNull
  public final BaseItemLayout ePhoneBil;

  @NonNull
  public final TextView introductionTv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Assigns all seventeen references without checks. Instances made through bind have every child
   * verified non-null, while a direct call relies on its caller for that.
   */
  public ActivityEnterpriseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView avatarIv, @NonNull LinearLayout avatarLayout,
      @NonNull BaseItemLayout eAddressBil, @NonNull BaseItemLayout eAddressDetailBil,
      @NonNull BaseItemLayout eCerBil, @NonNull BaseItemLayout eIdBil,
      @NonNull BaseItemLayout eIndustryBil, @NonNull BaseItemLayout eLegalBil,
      @NonNull BaseItemLayout eMailBil, @NonNull BaseItemLayout eModelBil,
      @NonNull BaseItemLayout eNameBil, @NonNull BaseItemLayout ePhoneBil,
      @NonNull TextView introductionTv, @NonNull TextView leftTv, @NonNull ImageView rightIv,
      @NonNull ExToolbar tbToolbar) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.avatarLayout = avatarLayout;
    this.eAddressBil = eAddressBil;
    this.eAddressDetailBil = eAddressDetailBil;
    this.eCerBil = eCerBil;
    this.eIdBil = eIdBil;
    this.eIndustryBil = eIndustryBil;
    this.eLegalBil = eLegalBil;
    this.eMailBil = eMailBil;
    this.eModelBil = eModelBil;
    this.eNameBil = eNameBil;
    this.ePhoneBil = ePhoneBil;
    this.introductionTv = introductionTv;
    this.leftTv = leftTv;
    this.rightIv = rightIv;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation, and attaching happens below
    // on request. attachToParent true therefore needs a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_enterprise_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // The sixteen lookups run in the order of the fields, and each null exits with id holding the
    // view just searched. If avatar_layout and e_phone_bil were both missing, only avatar_layout
    // would be named, because it is checked earlier.
    missingId: {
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

      id = R.id.e_address_bil;
      BaseItemLayout eAddressBil = ViewBindings.findChildViewById(rootView, id);
      if (eAddressBil == null) {
        break missingId;
      }

      id = R.id.e_address_detail_bil;
      BaseItemLayout eAddressDetailBil = ViewBindings.findChildViewById(rootView, id);
      if (eAddressDetailBil == null) {
        break missingId;
      }

      id = R.id.e_cer_bil;
      BaseItemLayout eCerBil = ViewBindings.findChildViewById(rootView, id);
      if (eCerBil == null) {
        break missingId;
      }

      id = R.id.e_id_bil;
      BaseItemLayout eIdBil = ViewBindings.findChildViewById(rootView, id);
      if (eIdBil == null) {
        break missingId;
      }

      id = R.id.e_industry_bil;
      BaseItemLayout eIndustryBil = ViewBindings.findChildViewById(rootView, id);
      if (eIndustryBil == null) {
        break missingId;
      }

      id = R.id.e_legal_bil;
      BaseItemLayout eLegalBil = ViewBindings.findChildViewById(rootView, id);
      if (eLegalBil == null) {
        break missingId;
      }

      id = R.id.e_mail_bil;
      BaseItemLayout eMailBil = ViewBindings.findChildViewById(rootView, id);
      if (eMailBil == null) {
        break missingId;
      }

      id = R.id.e_model_bil;
      BaseItemLayout eModelBil = ViewBindings.findChildViewById(rootView, id);
      if (eModelBil == null) {
        break missingId;
      }

      id = R.id.e_name_bil;
      BaseItemLayout eNameBil = ViewBindings.findChildViewById(rootView, id);
      if (eNameBil == null) {
        break missingId;
      }

      id = R.id.e_phone_bil;
      BaseItemLayout ePhoneBil = ViewBindings.findChildViewById(rootView, id);
      if (ePhoneBil == null) {
        break missingId;
      }

      // Each lookup returns the first descendant with that id that the search reaches. If the
      // layout reused an id, the field would hold that first match.
      id = R.id.introduction_tv;
      TextView introductionTv = ViewBindings.findChildViewById(rootView, id);
      if (introductionTv == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The arguments follow the constructor's
      // parameter order, and a mismatch between two same-typed BaseItemLayout arguments would
      // compile but put rows in the wrong fields.
      return new ActivityEnterpriseInfoBinding((ConstraintLayout) rootView, avatarIv, avatarLayout,
          eAddressBil, eAddressDetailBil, eCerBil, eIdBil, eIndustryBil, eLegalBil, eMailBil,
          eModelBil, eNameBil, ePhoneBil, introductionTv, leftTv, rightIv, tbToolbar);
    }
    // The id left by the failed lookup is resolved to its resource name, so the exception text
    // names the view, for example one ending in id/e_cer_bil.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
