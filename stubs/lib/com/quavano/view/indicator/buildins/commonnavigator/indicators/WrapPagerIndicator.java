// Stand-in for MagicIndicator: not served; written from this app's calls.
package com.quavano.view.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import com.quavano.view.indicator.buildins.commonnavigator.abs.PageChangeListener;
import com.quavano.view.indicator.buildins.commonnavigator.model.PositionData;
import java.util.ArrayList;
import java.util.List;

/** A filled rounded box around the selected title's text, moved with the pager. */
public class WrapPagerIndicator extends View implements PageChangeListener {
    private int fillColor;
    private float roundRadius;
    private final int padding;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private List<PositionData> positions = new ArrayList<>();

    public WrapPagerIndicator(Context context) {
        super(context);
        padding = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int fillColor) { this.fillColor = fillColor; }

    public float getRoundRadius() { return roundRadius; }

    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }

    public Interpolator getStartInterpolator() { return startInterpolator; }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public Interpolator getEndInterpolator() { return endInterpolator; }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (box.isEmpty()) return;
        paint.setColor(fillColor);
        // If no radius is set, the corners stay square here. MagicIndicator's WrapPagerIndicator
        // then uses half the box height, which gives round ends.
        canvas.drawRoundRect(box, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) return;
        // An index past the last title is clamped to it here. MagicIndicator makes up a position
        // beside the end title instead.
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        float l = current.contentLeft + (next.contentLeft - current.contentLeft) * startInterpolator.getInterpolation(positionOffset);
        float r = current.contentRight + (next.contentRight - current.contentRight) * endInterpolator.getInterpolation(positionOffset);
        box.set(l - 2 * padding, padding, r + 2 * padding, getHeight() - padding);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }
}
