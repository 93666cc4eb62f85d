/*
 * Shrinks a TextView's text size until the text fits its width and line limit, searching between a
 * minimum (8 sp by default) and a maximum that starts as the view's own text size. The constructor
 * hooks the view's text and width changes to autofit, and each setter that moves a bound re-runs
 * it. autofit measures with a copy of the view's paint and hands the result to setRawTextSize,
 * which applies it in pixels and tells listeners; the autofitting flag lets setTextSize tell those
 * changes from outside ones.
 */
package com.quavano.view.autofittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.quavano.view.R;

import java.util.ArrayList;

/**
 * Fits a TextView's text size to its width: the largest size between the min and max text size
 * at which the text stays within the view's width and max lines.
 */
public class AutofitHelper {

    public interface OnTextSizeChangeListener {
        void onTextSizeChange(float oldSize, float newSize);
    }

    private static final float DEFAULT_MIN_TEXT_SIZE_SP = 8f;
    /**
     * The binary search stops once its range is this many pixels wide or less.
     */
    private static final float DEFAULT_PRECISION = 0.5f;

    private final TextView textView;
    private final TextPaint paint = new TextPaint();
    private float minTextSize;
    private float maxTextSize;
    private float precision = DEFAULT_PRECISION;
    private int maxLines = 1;
    private int maxWidth = -1;
    private boolean enabled;
    private boolean autofitting;
    private ArrayList<OnTextSizeChangeListener> listeners;

    public static AutofitHelper create(TextView view) {
        // enabled starts false, so setEnabled(true) takes the change branch and runs the first
        // fit.
        return new AutofitHelper(view).setEnabled(true);
    }

    public static AutofitHelper createFromAttributes(TextView view, AttributeSet attrs, int defStyle) {
        AutofitHelper helper = new AutofitHelper(view);
        boolean sizeToFit = true;
        if (attrs != null) {
            TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AutoFitTextView, defStyle, 0);
            sizeToFit = a.getBoolean(R.styleable.AutoFitTextView_sizeToFit, true);
            int min = a.getDimensionPixelSize(R.styleable.AutoFitTextView_minTextSize, (int) helper.minTextSize);
            float prec = a.getFloat(R.styleable.AutoFitTextView_precision, helper.precision);
            a.recycle();
            // The size from attributes is already in pixels; these setters call autofit while
            // enabled is still false, so nothing is fitted until setEnabled below.
            helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, min).setPrecision(prec);
        }
        // With sizeToFit false nothing changes here, since enabled is already false, and the view
        // keeps its own size.
        return helper.setEnabled(sizeToFit);
    }

    private AutofitHelper(TextView view) {
        textView = view;
        Context context = view.getContext();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MIN_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
        maxTextSize = view.getTextSize();
        int lines = view.getMaxLines();
        if (lines > 0) maxLines = lines;
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                autofit();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Only a change in width re-fits. Example: bounds 0..300 to 0..280 re-fit, 0..300 to
        // 50..350 do not.
        view.addOnLayoutChangeListener((View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) -> {
            if (r - l != or - ol) autofit();
        });
    }

    public AutofitHelper addOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        if (listeners == null) listeners = new ArrayList<>();
        listeners.add(listener);
        return this;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public float getPrecision() {
        return precision;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AutofitHelper setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                autofit();
            } else {
                setRawTextSize(maxTextSize);
            }
        }
        return this;
    }

    public AutofitHelper setPrecision(float precision) {
        if (this.precision != precision) {
            this.precision = precision;
            autofit();
        }
        return this;
    }

    public AutofitHelper setMinTextSize(int unit, float size) {
        minTextSize = toPx(unit, size);
        autofit();
        return this;
    }

    public AutofitHelper setMaxTextSize(float size) {
        return setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public AutofitHelper setMaxTextSize(int unit, float size) {
        maxTextSize = toPx(unit, size);
        autofit();
        return this;
    }

    /** Sets the largest size the text may take; the fitted size is chosen at or below it. */
    public AutofitHelper setAutofitTextSize(int unit, float size) {
        return setMaxTextSize(unit, size);
    }

    public AutofitHelper setMaxWidth(int maxPixels) {
        maxWidth = maxPixels;
        autofit();
        return this;
    }

    public AutofitHelper setMaxLines(int lines) {
        if (lines > 0 && maxLines != lines) {
            maxLines = lines;
            autofit();
        }
        return this;
    }

    /** Called when the view's text size is set from outside: that size becomes the maximum. */
    public void setTextSize(int unit, float size) {
        // Ignores the view's own call made from setRawTextSize, so a fitted size never becomes the
        // new maximum.
        if (autofitting) return;
        setMaxTextSize(unit, size);
    }

    private float toPx(int unit, float size) {
        return TypedValue.applyDimension(unit, size, textView.getResources().getDisplayMetrics());
    }

    private void autofit() {
        if (!enabled || textView == null) return;
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // maxWidth replaces the measured width before layout or when narrower. Example: a 300 px
        // view with 20 px padding each side gives 260; maxWidth 200 gives 200, maxWidth 400 keeps
        // 260.
        if (maxWidth > 0 && (width <= 0 || maxWidth < width)) width = maxWidth;
        // Before the first layout with no maxWidth there is nothing to measure against, so the
        // size is left as is.
        if (width <= 0) return;
        CharSequence text = textView.getText();
        float size = maxTextSize;
        // Copying the view's paint keeps its typeface and other settings in the measurement; fits
        // changes only the size.
        paint.set(textView.getPaint());
        if (!fits(text, size, width)) {
            float low = minTextSize;
            float high = maxTextSize;
            // A precision of zero or less falls back to 0.5 px so the loop always ends.
            float step = precision > 0 ? precision : DEFAULT_PRECISION;
            // low holds a size that fits or the minimum, high one that does not. Example: min 8,
            // max 24, step 0.5: mid 16 fits so low = 16, mid 20 fails so high = 20, and after five
            // halvings the range is 0.5.
            while (high - low > step) {
                float mid = (low + high) / 2f;
                if (fits(text, mid, width)) low = mid; else high = mid;
            }
            size = low;
        }
        setRawTextSize(Math.max(size, Math.min(minTextSize, maxTextSize)));
    }

    private boolean fits(CharSequence text, float size, int width) {
        paint.setTextSize(size);
        // One line is checked by measured width alone; more lines are checked by wrapping the text
        // at width with StaticLayout and counting lines.
        if (maxLines == 1) {
            return paint.measureText(text, 0, text.length()) <= width;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        return layout.getLineCount() <= maxLines;
    }

    private void setRawTextSize(float size) {
        float old = textView.getTextSize();
        if (old == size) return;
        autofitting = true;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        autofitting = false;
        if (listeners != null) {
            for (OnTextSizeChangeListener listener : listeners) {
                listener.onTextSizeChange(old, size);
            }
        }
    }
}
