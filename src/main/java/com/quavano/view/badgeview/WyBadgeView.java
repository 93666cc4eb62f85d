package com.quavano.view.badgeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.quavano.view.ued.RedDotView;

import app.animation.BadgeExplodeAnimator;

/**
 * Unread badge: the red pill of RedDotView showing a count or a text, hidden while the count is 0.
 * Cleared with animation, it bursts into particles (BadgeExplodeAnimator) before it hides.
 */
public class WyBadgeView extends RedDotView {
    private static final int MAX_COUNT = 99;

    @Nullable
    private BadgeExplodeAnimator explodeAnimator;

    public WyBadgeView(Context context) {
        this(context, null);
    }

    public WyBadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** More than 99 shows "99+"; 0 or less hides the badge. */
    public void setBadgeCount(int count) {
        setBadgeCount(count, false);
    }

    /** With animate, clearing a shown badge bursts it first. */
    public void setBadgeCount(int count, boolean animate) {
        if (count > 0) {
            setBadgeCount(count > MAX_COUNT ? MAX_COUNT + "+" : String.valueOf(count));
        } else if (animate && isShown() && getWidth() > 0 && getHeight() > 0) {
            explode();
        } else {
            setText("");
            setVisibility(GONE);
        }
    }

    public void setBadgeCount(String text) {
        BadgeExplodeAnimator running = explodeAnimator;
        explodeAnimator = null;
        if (running != null) {
            running.cancel();
        }
        setText(text);
        setVisibility(VISIBLE);
    }

    private void explode() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        super.onDraw(new Canvas(bitmap));
        explodeAnimator = new BadgeExplodeAnimator(bitmap, new PointF(getWidth() / 2f, getHeight() / 2f), this);
        explodeAnimator.start();
    }

    /** Called by the animator when the burst is over. */
    public void onExplosionEnd() {
        if (explodeAnimator == null) {
            return;
        }
        explodeAnimator = null;
        setText("");
        setVisibility(GONE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (explodeAnimator != null) {
            explodeAnimator.drawParticles(canvas);
        } else {
            super.onDraw(canvas);
        }
    }
}
