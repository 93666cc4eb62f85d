// Stand-in for LoadingDrawable (dinuscxj): not served; written from this app's calls.
package loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/** A drawable that plays its renderer's animation over and over while started. */
public class LoadingDrawable extends Drawable implements Animatable {
    private final LoadingRenderer renderer;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public LoadingDrawable(LoadingRenderer renderer) {
        this.renderer = renderer;
        animator.setDuration(renderer.duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            renderer.computeRender((float) a.getAnimatedValue());
            invalidateSelf();
        });
        renderer.reset();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!getBounds().isEmpty()) renderer.draw(canvas, getBounds());
    }

    @Override
    public void setAlpha(int alpha) {
        renderer.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        renderer.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return renderer.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return renderer.height;
    }

    @Override
    public void start() {
        if (!animator.isStarted()) animator.start();
    }

    @Override
    public void stop() {
        animator.cancel();
        renderer.reset();
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
