// Stand-in for uCrop (PictureSelector's uCrop fork, not served), written from its callers in this app.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import cropimage.CropImageEngine;
import java.util.ArrayList;

/**
 * Builds the request for {@link UCropActivity}: source and destination, aspect ratio and largest size.
 * The result comes back under {@link #REQUEST_CROP}; {@link #getOutput} reads the written file.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";

    static CropImageEngine imageEngine;

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** The list names the pictures of a multiple crop; this stand-in crops the one source. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_SIZE_X, width);
        extras.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void setImageEngine(CropImageEngine engine) {
        imageEngine = engine;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(context), requestCode);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    /** Looks of the crop screen; this stand-in keeps the aspect ratio and ignores the colours. */
    public static class Options {
        final Bundle bundle = new Bundle();

        public void withAspectRatio(float x, float y) {
            bundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
            bundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        }

        /**
         * This setter and the ones below it have empty bodies, so freestyle cropping, the crop
         * grid and frame, the circular dimmed layer and the largest zoom have no effect here.
         * uCrop instead puts each of them into the options bundle, and its crop screen applies
         * them.
         */
        public void setHideBottomControls(boolean hide) {}

        public void setFreeStyleCropEnabled(boolean enabled) {}

        public void isCropDragSmoothToCenter(boolean smooth) {}

        public void isForbidSkipMultipleCrop(boolean forbid) {}

        public void setMaxScaleMultiplier(float multiplier) {}

        public void setStatusBarColor(int color) {}

        public void setToolbarColor(int color) {}

        public void setToolbarWidgetColor(int color) {}

        public void setActiveControlsWidgetColor(int color) {}

        public void setToolbarTitle(String title) {}

        public void setShowCropGrid(boolean show) {}

        public void setShowCropFrame(boolean show) {}

        public void setCircleDimmedLayer(boolean circle) {}
    }
}
