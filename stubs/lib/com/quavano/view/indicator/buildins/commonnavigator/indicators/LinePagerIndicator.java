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

/**
 * A line at the bottom of the strip under the selected title. mode: 0 as wide as the title, 1 as
 * wide as its text, 2 lineWidth wide, centred. While the pager scrolls, the start and end of the
 * line move to the next title along their interpolators.
 */
public class LinePagerIndicator extends View implements PageChangeListener {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private final List<Integer> colors = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<PositionData> positions = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() { return mode; }

    public void setMode(int mode) { this.mode = mode; }

    public Interpolator getStartInterpolator() { return startInterpolator; }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public Interpolator getEndInterpolator() { return endInterpolator; }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public float getLineHeight() { return lineHeight; }

    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }

    public float getRoundRadius() { return roundRadius; }

    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }

    public void setColors(Integer... colors) {
        this.colors.clear();
        for (Integer c : colors) this.colors.add(c);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors.isEmpty() || line.isEmpty()) return;
        // Only the first colour is ever drawn. MagicIndicator's LinePagerIndicator blends between
        // the colours of the current page and the next one as the pager scrolls.
        paint.setColor(colors.get(0));
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private float left(PositionData d) {
        if (mode == MODE_WRAP_CONTENT) return d.contentLeft;
        if (mode == MODE_EXACTLY) return d.left + (d.width() - lineWidth) / 2;
        return d.left;
    }

    private float right(PositionData d) {
        if (mode == MODE_WRAP_CONTENT) return d.contentRight;
        if (mode == MODE_EXACTLY) return d.left + (d.width() + lineWidth) / 2;
        return d.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) return;
        // An index past the last title is clamped to that title, so the line stops there.
        // MagicIndicator instead makes up a position beside the end title for such an index.
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        float l = left(current) + (left(next) - left(current)) * startInterpolator.getInterpolation(positionOffset);
        float r = right(current) + (right(next) - right(current)) * endInterpolator.getInterpolation(positionOffset);
        line.set(l, getHeight() - lineHeight, r, getHeight());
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
