/*
 * Shows an animated progress indicator as an image: a LoadingDrawable wraps a LoadingRenderer
 * picked from the loading_renderer XML attribute and becomes the view's drawable. Animation
 * follows the view's lifecycle, starting on attach or when made visible and stopping on detach or
 * when hidden. The one-argument constructor skips init, so that view animates nothing until
 * setLoadingRenderer is called.
 */
package com.quavano.view.circleloading;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.quavano.view.R;

import loading.LoadingDrawable;
import loading.LoadingRenderer;
import loading.LoadingRendererFactory;

public class LoadingView extends AppCompatImageView {
    public LoadingDrawable loadingDrawable;

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Reads loading_renderer (0 when absent) and hands it to the factory; any exception is only
     * printed, leaving loadingDrawable null so start and stop do nothing.
     */
    public final void init(Context context, AttributeSet attrs) {
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
            setLoadingRenderer(LoadingRendererFactory.createLoadingRenderer(context, typedArray.getInt(R.styleable.LoadingView_loading_renderer, 0)));
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startLoading() {
        if (loadingDrawable != null) {
            loadingDrawable.start();
        }
    }

    public final void stopLoading() {
        if (loadingDrawable != null) {
            loadingDrawable.stop();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoading();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoading();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Both must be VISIBLE, because the changed view may be an ancestor, so this view's own
        // flag is checked as well.
        boolean isVisible = (visibility == View.VISIBLE && getVisibility() == View.VISIBLE);
        if (isVisible) {
            startLoading();
        } else {
            stopLoading();
        }
    }

    /**
     * Replaces the drawable without starting it; the new one animates from the next attach,
     * visibility change or explicit startLoading.
     */
    public void setLoadingRenderer(LoadingRenderer loadingRenderer) {
        loadingDrawable = new LoadingDrawable(loadingRenderer);
        setImageDrawable(loadingDrawable);
    }

}
