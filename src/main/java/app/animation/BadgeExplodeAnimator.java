/*
 * Plays a badge "explosion" by cutting the badge bitmap into a grid of colored circles. Over 500
 * ms the animated value runs from 0 to 1, and the circles jitter and shrink to nothing. The
 * constructor builds the grid once and recycles the bitmap. On each frame the update listener
 * invalidates the badge view, and drawParticles must be given a canvas to paint the current frame;
 * each draw moves every particle. The badge is held only weakly: if it is gone or no longer shown,
 * the animation cancels itself, and when the animation ends a badge that still exists gets
 * onExplosionEnd.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.quavano.view.badgeview.WyBadgeView;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 *
 * 类描述：小红点爆炸动画
 *
 *
 */
public class BadgeExplodeAnimator extends ValueAnimator
{


    /**
     * 被清除的小红点的view引用
     */
    public WeakReference<WyBadgeView> badgeRef;

    /**
     * 假装抖动的红点像素点....
     */
    public Particle[][] particles;

    /**
     * 动画颗粒
     */
    public class Particle
    {
        /**
         * 颗粒颜色
         */
        public int color;
        /**
         * 颗粒位置
         */
        public float x;
        public float y;
        /**
         * 半径
         */
        public float radius;
        /**
         * 抖动范围
         */
        public int jitterRange;
        /**
         * 画笔
         */
        public Paint paint;

        /**
         * 随机数 设置抖动和位置偏移
         */
        public Random random;

        public Particle() {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            random = new Random();
        }

        /**
         * 绘制颗粒
         *
         * @param - 动画绘制进度
         * @param - 绘图容器
         */
        public void draw(float i, Canvas canvas) {
            paint.setColor(color);
            // nextInt requires jitterRange > 0. It yields 0..jitterRange-1, which is scaled by 0.1
            // and then by a signed factor in [-0.5, 0.5). With jitterRange 40, a single step is at
            // most about 1.95 px either way. The offset adds to x and y on every frame, so a
            // particle drifts as a random walk rather than shaking around a fixed spot.
            x += (random.nextInt(jitterRange) * 0.1f) * (random.nextFloat() - 0.5f);
            y += (random.nextInt(jitterRange) * 0.1f) * (random.nextFloat() - 0.5f);
            // The radius shrinks linearly with progress: full at 0, half at 0.5 and zero at 1, so
            // every circle vanishes as the animation ends.
            canvas.drawCircle(x, y, radius - i * radius, paint);
        }
    }

    public BadgeExplodeAnimator(Bitmap bitmap, PointF point, WyBadgeView badge) {
        //将badge设置为弱引用
        badgeRef = new WeakReference<>(badge);

        //设置动画范围0 - 1
        setFloatValues(0.0f, 1.0f);
        //设置动画时间
        setDuration(500);

        // createParticles recycles the bitmap, so the caller must not use that bitmap after
        // constructing the animator.
        particles = createParticles(bitmap, point);

        // Runs on every animation frame, so the badge redraws at frame rate while it remains
        // visible.
        addUpdateListener(this::onBadgeUpdate);

        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling an Animator also fires onAnimationEnd, so this runs after the
                // self-cancel in onBadgeUpdate too. A badge that still exists but is hidden is
                // therefore still notified.
                WyBadgeView badgeView = badgeRef.get();

                if (badgeView != null) {
                    //动画结束后通知badge
                    badgeView.onExplosionEnd();
                }
            }
        });
    }

    private void onBadgeUpdate(ValueAnimator animation) {
        WyBadgeView badgeView = badgeRef.get();

        if (badgeView != null && badgeView.isShown()) {
            badgeView.invalidate();
        } else {
            // Stops frame callbacks once the badge is collected or hidden, so no further
            // invalidation is attempted.
            cancel();
        }
    }

    public void drawParticles(Canvas canvas) {
        for (int i = 0; i < particles.length; i++) {
            for (int j = 0; j < particles[i].length; j++) {
                //绘制对应颗粒 并传入进度
                particles[i][j].draw(Float.parseFloat(getAnimatedValue().toString()), canvas);
            }
        }
    }

    /**
     * 创建动画颗粒
     * 将小红点的背景按颗粒半径切分成颗粒做为炸开的动画主体，完成后回收bitmap
     *
     *
     * @param bitmap - 小红点的bitmap
     * @param point       - 小红点的中点
     * @return - 二维颗粒数组（行对应高度方向，列对应宽度方向）
     */
    public final Particle[][] createParticles(Bitmap bitmap, PointF point) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // The particle radius is one sixth of the shorter side. For a 30x24 bitmap the radius is
        // 4, giving 24/4 = 6 rows and (int)(30/4) = 7 columns, or 42 particles. Cells are one
        // radius apart, so neighbouring circles overlap.
        float particleRadius = Math.min(bitmapWidth, bitmapHeight) / 6f;

        // The top-left corner is set so that the bitmap area is centred on point.
        float left = point.x - bitmap.getWidth() / 2f;
        float top = point.y - bitmap.getHeight() / 2f;

        Particle[][] particles = new Particle[(int) (bitmapHeight /
                particleRadius)][(int) (bitmapWidth / particleRadius)];

        for (int i = 0; i < particles.length; i++) {
            for (int j = 0; j < particles[i].length; j++) {
                Particle p = new Particle();

                float x = j * particleRadius;
                float y = i * particleRadius;

                // Each particle takes the color of the pixel at its cell's top-left corner.
                // Because j < width/radius, j*radius stays below the width, so getPixel stays in
                // range.
                p.color = bitmap.getPixel((int) x, (int) y);
                p.x = x + left;
                p.y = y + top;
                p.radius = particleRadius;
                // The longer side sets the jitter range, so bigger badges shake harder: 30 px
                // gives steps of up to about 1.45 px.
                p.jitterRange = Math.max(bitmapWidth, bitmapHeight);
                particles[i][j] = p;
            }
        }
        bitmap.recycle();
        return particles;
    }
}
