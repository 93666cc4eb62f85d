/*
 * Supplies the picture selector's crop step: onStartCrop builds a square crop screen with UCrop,
 * gives it a Glide-backed image engine and launches it for the fragment's result. The options come
 * fresh from createCropSettings on each call. Image loads inside the crop screen check
 * isContextValid, which relies on isActivityDestroyed, before touching Glide.
 */
package valrovex.loader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.quavano.module.base.BaseApplication;
import com.quavano.personal.R;
import com.yalantis.ucrop.UCrop;

import cropimage.CropImageEngine;

import com.luck.picture.lib.engine.CropFileEngine;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

public class CropLauncher implements CropFileEngine {

    /**
     * Treats a context as usable unless it is, or directly wraps, an Activity that is finishing or
     * destroyed; only one wrapper level is unwrapped, and any other context, null included,
     * returns true.
     */
    public static boolean isContextValid(Context context) {
        if (context instanceof Activity) {
            return !isActivityDestroyed((Activity) context);
        }
        if (context instanceof ContextWrapper) {
            if (((ContextWrapper) context).getBaseContext() instanceof Activity) {
                return !isActivityDestroyed((Activity) ((ContextWrapper) context).getBaseContext());
            }
        }
        return true;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri source, Uri dest, ArrayList<String> aspectRatioList, int requestCode) {
        UCrop.Options basicSettings = createCropSettings();
        UCrop uCrop = UCrop.of(source, dest, aspectRatioList);
        uCrop.withOptions(basicSettings);
        uCrop.setImageEngine(new CropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                //回显图片/网络图片
                if (!isContextValid(context)) {
                    // Glide.with on a destroyed Activity throws, so the load is skipped instead.
                    return;
                }
                Glide.with(context)
                        .load(url)
                        .override(180, 180)//图片大小
                        .into(imageView);
            }

            // Decodes the Uri bounded by maxWidth by maxHeight and hands the Bitmap to result.
            @Override
            public void loadBitmap(Context context, Uri url, int maxWidth, int maxHeight, CropImageEngine.OnResultListener<Bitmap> result) {
                //加载Bitmap并回调结果
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .override(maxWidth, maxHeight)
                        .into(new CustomTarget<Bitmap>() {

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                                // A cleared target reports null, so the listener must handle a
                                // missing Bitmap.
                                if (result != null) {
                                    result.onResult(null);
                                }
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                if (result != null) {
                                    result.onResult(resource);
                                }
                            }
                        });
            }
        });
        // requireActivity throws IllegalStateException if the fragment is not attached; the crop
        // result comes back to the fragment under requestCode.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }

    /**
     * Square-only crop: free-style is off and the ratio is fixed at 1:1, bottom controls are
     * hidden, zoom goes up to 100 times, and multiple crops may not be skipped.
     */
    public final UCrop.Options createCropSettings() {
        UCrop.Options basicSettings = new UCrop.Options();
        basicSettings.setHideBottomControls(true);
        basicSettings.setFreeStyleCropEnabled(false);

        basicSettings.withAspectRatio(1.0f, 1.0f);
        basicSettings.isCropDragSmoothToCenter(false);
        basicSettings.isForbidSkipMultipleCrop(true);
        basicSettings.setMaxScaleMultiplier(100.0f);

        // Colors are resolved from the application instance, so the application must be
        // initialised before a crop starts.
        basicSettings.setStatusBarColor(ContextCompat.getColor(BaseApplication.Companion.requireInstance(), R.color.ps_color_grey));
        basicSettings.setToolbarColor(ContextCompat.getColor(BaseApplication.Companion.requireInstance(), R.color.ps_color_grey));
        basicSettings.setToolbarWidgetColor(ContextCompat.getColor(BaseApplication.Companion.requireInstance(), R.color.ps_color_white));
        return basicSettings;
    }

    /**
     * A null Activity counts as destroyed.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
