/*
 * Gives typed access to the views of the share QR code layout: a toolbar, a background image, a QR
 * code image inside its own layout, and a save button. inflate builds the layout unattached,
 * optionally adds it to a parent, then calls bind. bind finds each child by id and throws
 * NullPointerException naming the first id that is missing. Unlike the other bindings, the root is
 * exposed only as rootView.
 */
package com.quavano.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.view.button.WygCommonButton;
import com.quavano.view.widgets.ExToolbar;
import com.quavano.webview.R;

public final class ShareQrCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygCommonButton saveQrCodeButton;

  @NonNull
  public final ConstraintLayout qrCodeLayout;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ExToolbar toolbar;

  /**
   * Arguments are positional and must follow this order.
   */
  public ShareQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygCommonButton saveQrCodeButton, @NonNull ConstraintLayout qrCodeLayout,
      @NonNull ImageView qrCodeImage, @NonNull ImageView backgroundImage,
      @NonNull ExToolbar toolbar) {
    this.rootView = rootView;
    this.saveQrCodeButton = saveQrCodeButton;
    this.qrCodeLayout = qrCodeLayout;
    this.qrCodeImage = qrCodeImage;
    this.backgroundImage = backgroundImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added with addView; a non-null parent is needed when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.share_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareQrCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup that returns null breaks out with id naming that view, so one error path serves
    // all five.
    missingId: {
      id = R.id.btn_share_save_qr_code;
      WygCommonButton saveQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (saveQrCodeButton == null) {
        break missingId;
      }

      id = R.id.cl_qr_code;
      ConstraintLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.imv_qr_code;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.share_iv_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ShareQrCodeBinding((ConstraintLayout) rootView, saveQrCodeButton, qrCodeLayout,
          qrCodeImage, backgroundImage, toolbar);
    }
    // The message carries the id's full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
