package geometry;

import android.graphics.RectF;

/**
 * Fits and centres one rectangle inside another.
 */
public final class RectHelper {

    private RectHelper() {
    }

    /** Moves frame so that its centre is win's centre; its size is kept. */
    public static void center(RectF win, RectF frame) {
        frame.offset(win.centerX() - frame.centerX(), win.centerY() - frame.centerY());
    }

    /**
     * Scales frame, keeping its aspect ratio, to the largest size that fits in win less padding
     * on every side, and centres it in win.
     */
    public static void fitCenter(RectF win, RectF frame, float padding) {
        float availableWidth = win.width() - 2 * padding;
        float availableHeight = win.height() - 2 * padding;
        if (frame.isEmpty() || availableWidth <= 0 || availableHeight <= 0) {
            return;
        }
        float scale = Math.min(availableWidth / frame.width(), availableHeight / frame.height());
        float width = frame.width() * scale;
        float height = frame.height() * scale;
        frame.set(0, 0, width, height);
        center(win, frame);
    }
}
