/*
 * Builds a vertical bubble in code: an up arrow, a rounded content box and a down arrow, all in
 * one fill colour. Arrows start INVISIBLE, not GONE, so both keep their 6dp of height in the
 * measured size whichever one a caller later shows. Callers put their views into getContentBox.
 */
package com.quavano.view.ued.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import valrovex.util.DensityUtils;

/**
 * Bubble frame of a popup: an arrow above, the content box, an arrow below (top to bottom).
 * Which arrow shows is up to the popup; both start invisible. layoutStyle 1 draws a dark bubble,
 * any other value a white one: the arrows and the content box take that colour.
 */
public class WygPopupLayout extends LinearLayout {
    private final ImageView arrowUp;
    private final ImageView arrowDown;
    private final FrameLayout contentBox;

    public WygPopupLayout(Context context, int layoutStyle) {
        super(context);
        setOrientation(VERTICAL);
        int color = layoutStyle == 1 ? Color.parseColor("#CC000000") : Color.WHITE;
        arrowUp = createArrow(context, true, color);
        arrowDown = createArrow(context, false, color);
        contentBox = new FrameLayout(context);
        GradientDrawable box = new GradientDrawable();
        box.setColor(color);
        box.setCornerRadius(DensityUtils.dp2px(8f));
        contentBox.setBackground(box);
        addView(arrowUp);
        addView(contentBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(arrowDown);
    }

    private static ImageView createArrow(Context context, boolean up, int color) {
        // The arrow is 12dp wide and 6dp tall, e.g. 24 × 12 px at density 2.
        int width = DensityUtils.dp2px(12f);
        int height = DensityUtils.dp2px(6f);
        Path path = new Path();
        // Up arrow: the apex is at top centre (12, 0 in that example) and the base runs along the
        // bottom edge, so it meets the box below; the down arrow mirrors this.
        if (up) {
            path.moveTo(0, height);
            path.lineTo(width / 2f, 0);
            path.lineTo(width, height);
        } else {
            path.moveTo(0, 0);
            path.lineTo(width / 2f, height);
            path.lineTo(width, 0);
        }
        path.close();
        // PathShape's standard size equals the path's box, so the path is drawn at 1:1 and fills
        // the drawable's intrinsic size.
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, width, height));
        drawable.getPaint().setColor(color);
        drawable.setIntrinsicWidth(width);
        drawable.setIntrinsicHeight(height);
        ImageView arrow = new ImageView(context);
        arrow.setImageDrawable(drawable);
        arrow.setVisibility(INVISIBLE);
        // Fixed-size params match the drawable; with default gravity the arrow sits at the
        // layout's left edge.
        arrow.setLayoutParams(new LayoutParams(width, height));
        return arrow;
    }

    public ImageView getArrowUp() {
        return arrowUp;
    }

    public ImageView getArrowDown() {
        return arrowDown;
    }

    public FrameLayout getContentBox() {
        return contentBox;
    }
}
