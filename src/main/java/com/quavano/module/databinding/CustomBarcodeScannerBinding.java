/*
 * Binds the custom_barcode_scanner layout, whose views are inflated directly into a
 * caller-supplied parent. That parent then serves as the binding's root. bind finds the barcode
 * surface, the status text and the custom viewfinder by ID and fails on the first one missing.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;
import com.quavano.module.R;
import com.quavano.module.util.qrcode.CustomViewfinderView;

import java.util.Objects;

/**
 * Wrap xml layout "custom_barcode_scanner".
 */
public final class CustomBarcodeScannerBinding implements ViewBinding {

    /**
     * Root
     */
    @NonNull
    public final View rootView;

    /**
     * View with ID: zxing_barcode_surface
     */
    @NonNull
    public final BarcodeView barcodeView;

    /**
     * View with ID: zxing_status_view
     */
    @NonNull
    public final TextView statusText;

    /**
     * View with ID: zxing_viewfinder_view
     */
    @NonNull
    public final CustomViewfinderView viewfinderView;

    /**
     * Stores the references without validation; rootView is a plain View, so no particular
     * container type is required.
     */
    public CustomBarcodeScannerBinding(@NonNull View rootView, @NonNull BarcodeView barcodeView,
            @NonNull TextView statusText, @NonNull CustomViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.barcodeView = barcodeView;
        this.statusText = statusText;
        this.viewfinderView = viewfinderView;
    }

    /**
     * When the binding comes from inflate, this is the parent passed in, not a view created by the
     * layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No parentless overload exists, because this layout is inflated straight into an existing
     * container.
     */
    @NonNull
    public static CustomBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front with a NullPointerException whose message is "parent".
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the layout's views to parent, so they become parent's
        // children.
        inflater.inflate(R.layout.custom_barcode_scanner, parent);
        // bind receives parent itself, so lookups search the views just added to it.
        return bind(parent);
    }

    /**
     * No cast is applied to rootView, so any ViewGroup holding the three IDs binds successfully.
     */
    @NonNull
    public static CustomBarcodeScannerBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.zxing_barcode_surface;
        BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
        if (barcodeView != null) {

            id = R.id.zxing_status_view;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText != null) {
                id = R.id.zxing_viewfinder_view;
                CustomViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
                if (viewfinderView != null) {
                    return new CustomBarcodeScannerBinding(rootView, barcodeView, statusText, viewfinderView);
                }
            }
        }
        // At this point id is the first lookup that returned null, for example
        // R.id.zxing_status_view when the surface exists but the status text does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
