/*
 * Binds the activity_qr_code layout. inflate inflates it and passes the root to bind, which looks
 * up six views by id beneath the root. bind also reuses the root as saveParent, then builds the
 * binding. A missing view stops the search and is reported by its resource name. getRoot returns
 * the root cast to ConstraintLayout.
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
import com.quavano.view.widgets.AvatarImageView;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView companyTv;

  /**
   * An AvatarImageView here, so the view declared with this id must be of that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AvatarImageView headerIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView qrcodeIv;

  /**
   * The same object as rootView; bind sets it from the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout saveParent;

  @NonNull
  public final TextView saveImgTv;

  @NonNull
  public final ExToolbar tbToolbar;

  public ActivityQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView companyTv,
      @NonNull AvatarImageView headerIv, @NonNull TextView nameTv, @NonNull ImageView qrcodeIv,
      @NonNull ConstraintLayout saveParent, @NonNull TextView saveImgTv,
      @NonNull ExToolbar tbToolbar) {
    this.rootView = rootView;
    this.companyTv = companyTv;
    this.headerIv = headerIv;
    this.nameTv = nameTv;
    this.qrcodeIv = qrcodeIv;
    this.saveParent = saveParent;
    this.saveImgTv = saveImgTv;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the root, not parent, is returned; a null parent with attachToParent true
    // throws NullPointerException below.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id that failed.
      id = R.id.company_tv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.header_iv;
      AvatarImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.qrcode_iv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      // Not looked up by id, because findChildViewById only searches beneath the root. saveParent
      // and rootView therefore refer to the same view, and this step never breaks out of the
      // block.
      ConstraintLayout saveParent = (ConstraintLayout) rootView;

      id = R.id.save_img_tv;
      TextView saveImgTv = ViewBindings.findChildViewById(rootView, id);
      if (saveImgTv == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      // The root is cast again here; both casts throw ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityQrCodeBinding((ConstraintLayout) rootView, companyTv, headerIv, nameTv,
          qrcodeIv, saveParent, saveImgTv, tbToolbar);
    }
    // Gives the full package:type/entry name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
