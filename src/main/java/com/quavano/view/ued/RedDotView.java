/*
 * A TextView that draws its own badge instead of normal text rendering. It shows a small circle
 * when its text is empty and a rounded pill holding the text otherwise. A TextWatcher installed in
 * initDot recomputes dotOnly and the pill width on each text change, and onDraw and onMeasure read
 * those fields. An optional white stroke adds 1dp of padding on every side. The badge height and
 * base width come from an 18dp default that setDefaultSize can change.
 */
package com.quavano.view.ued;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.quavano.view.R;

public class RedDotView extends AppCompatTextView {
    /**
     * 默认不显示数字角标
     */
    public static final int DEFAULT_COUNT = 0;

    /**
     * 绘制区域
     */
    public RectF rectBounds = new RectF();

    public Paint dotPaint;
    public Paint textPaint;
    public Paint strokePaint;

    /**
     * Base width of the badge, including padding. The shown code never sets rectWidth below it.
     */
    public int circleSize;
    public int dotHeight;
    public int rectWidth;
    public int padding;
    public int count;
    public int textWidth;
    /**
     * Starts true so a badge with no text draws a dot. The text watcher sets it from the text
     * length.
     */
    public boolean dotOnly = true;
    public boolean hasStroke;

    public RedDotView(Context context) {
        this(context, null);
    }

    public RedDotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedDotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads only the hasStroke attribute and recycles the TypedArray before initDot uses the
        // value.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RedDotView);
        hasStroke = ta.getBoolean(R.styleable.RedDotView_hasStroke, false);
        ta.recycle();
        initDot();
    }

    public final void initDot() {
        if (hasStroke) {
            padding = dpToPx(1);
            setPadding(padding, padding, padding, padding);
        }
        // At density 2 with a stroke, dpToPx(1) is 2 and dpToPx(18f) is 36, so circleSize and
        // dotHeight are both 36 + 4 = 40.
        circleSize = dpToPx(18f) + padding * 2;
        dotHeight = dpToPx(18f) + padding * 2;
        rectWidth = circleSize;
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(ResourcesCompat.getColor(getResources(),R.color.wyg_color_accent_dark,null));
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(dpToPx(1));
        // Reuses the TextView's own paint, so text size and typeface from the layout apply. Centre
        // alignment matches onDraw, which passes the pill's centre x.
        textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                count = s.length();
                textWidth = 0;
                dotOnly = count == DEFAULT_COUNT;
                textWidth = (int) getPaint().measureText(s.toString());
                // At density 2 without a stroke, circleSize is 36 and the threshold is 36 - 8 =
                // 28. Text measuring 20px keeps the width at 36. Text measuring 40px widens the
                // pill to 40 + 36 = 76.
                if (textWidth > circleSize - dpToPx(4)) {
                    rectWidth = textWidth + circleSize;
                } else {
                    rectWidth = circleSize;
                }
                invalidate();
            }
        });
        // A text from the layout was set before the watcher existed, so it is passed through it now.
        setText(getText());
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!dotOnly) {
            rectBounds.set(getPaddingLeft(), getPaddingTop(), rectWidth + getPaddingLeft(), dotHeight + getPaddingTop());
            canvas.drawRoundRect(rectBounds, dotHeight / 2f, dotHeight / 2f, dotPaint);
            // Moves the baseline by half of ascent plus descent so the glyphs sit vertically
            // centred in the pill.
            float fontBaseLine = rectBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(getText().toString(), rectBounds.centerX(), fontBaseLine, textPaint);
            if (hasStroke) {
                // Drawn after the fill and text, so the stroke outline sits on top of both.
                canvas.drawRoundRect(rectBounds, dotHeight / 2f, dotHeight / 2f, strokePaint);
            }
        } else {
            // The dot is always a circle of radius 4dp centred in the base square. circleSize / 2
            // already includes one padding, so the circle stays centred with or without a stroke.
            canvas.drawCircle(circleSize / 2f, dotHeight / 2f, dpToPx(4), dotPaint);
            if (hasStroke) {
                canvas.drawCircle(circleSize / 2f, dotHeight / 2f, dpToPx(4), strokePaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever TextView measured and ignores the parent's constraints.
        setMeasuredDimension(rectWidth + getPaddingLeft() + getPaddingRight(), dotHeight + getPaddingTop() + getPaddingBottom());
        setGravity(Gravity.CENTER);
    }

    public void setDefaultSize(int size) {
        // Takes dp. Resetting rectWidth means a wide pill narrows to the base width until the text
        // changes again.
        circleSize = dpToPx(size) + padding * 2;
        dotHeight = dpToPx(size) + padding * 2;
        rectWidth = circleSize;
        invalidate();
    }

    public void setHasStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
        if (hasStroke) {
            padding = dpToPx(1);
            setPadding(padding, padding, padding, padding);
        }
        // Recomputes sizes from the 18dp default, so any size set earlier through setDefaultSize
        // is replaced.
        circleSize = dpToPx(18f) + padding * 2;
        dotHeight = dpToPx(18f) + padding * 2;
        rectWidth = circleSize;
        invalidate();
    }

    public int dpToPx(float dp) {
        // Adds 0.5 before truncating, which rounds to the nearest pixel. For example, 4dp at
        // density 2.625 gives 10.5 + 0.5 = 11px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
