/*
 * Gives typed access to the activity_qr_code_scan layout: a ConstraintLayout root with a
 * DecoratedBarcodeView, a LinearLayout and an ExToolbar. bind looks the three up by id in that
 * order and throws a NullPointerException naming the first id it cannot find. Both inflate
 * overloads end in bind.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.quavano.module.R;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityQrCodeScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final LinearLayout qrLocalLl;

  @NonNull
  public final ExToolbar toolbar;

  public ActivityQrCodeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeView, @NonNull LinearLayout qrLocalLl,
      @NonNull ExToolbar toolbar) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.qrLocalLl = qrLocalLl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent, if given, supplies layout params while the add is done
    // explicitly; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qr_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScanBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.barcode_view;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.qr_local_ll;
      LinearLayout qrLocalLl = ViewBindings.findChildViewById(rootView, id);
      if (qrLocalLl == null) {
        break missingId;
      }

      // The toolbar uses the id tb_toolbar, not a name matching the field.
      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityQrCodeScanBinding((ConstraintLayout) rootView, barcodeView, qrLocalLl,
          toolbar);
    }
    // With barcode_view found but qr_local_ll absent, id still holds qr_local_ll, so the message
    // names it and tb_toolbar is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
