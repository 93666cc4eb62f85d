/*
 * Wraps each TextView child in an AutofitHelper that takes its settings from attributes set on the
 * layout itself. init reads sizeToFit, minTextSize and precision once at construction. addView
 * then copies those values into a new helper for every child and stores it in helperMap, and
 * onViewRemoved drops it again. Callers look up a child's helper by its position or by the view.
 */
package com.quavano.view.autofittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavano.view.R;

import java.util.WeakHashMap;

public class AutofitLayout extends FrameLayout {

    public boolean sizeToFit;
    /**
     * A value of zero or below for minTextSize or precision means the value is unset, and addView
     * then leaves the helper's own default in place.
     */
    public float minTextSize;
    public float precision;
    /**
     * Entries are dropped when their child is removed from the layout, so the map does not keep
     * views alive.
     */
    public WeakHashMap<View, AutofitHelper> helperMap = new WeakHashMap<>();


    public AutofitLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AutofitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AutofitLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        // Every child is expected to be a TextView
        TextView textView = (TextView) child;

        AutofitHelper helper = AutofitHelper.create(textView).setEnabled(sizeToFit);

        if (precision > 0.0f) helper.setPrecision(precision);
        // The minimum size is read as a pixel dimension
        if (minTextSize > 0.0f) helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);

        helperMap.put(textView, helper);

    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        helperMap.remove(child);
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        boolean sizeToFit = true;
        int minTextSize = -1;
        float precision = -1.0f;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoFitTextView, defStyle, 0);

            sizeToFit = a.getBoolean(R.styleable.AutoFitTextView_sizeToFit, true);
            // A missing attribute yields -1, which addView treats as unset; the size comes back in
            // whole pixels, which matches the PX unit used in addView.
            minTextSize = a.getDimensionPixelSize(R.styleable.AutoFitTextView_minTextSize, -1);
            precision = a.getFloat(R.styleable.AutoFitTextView_precision, -1.0f);

            a.recycle();
        }

        this.sizeToFit = sizeToFit;
        this.minTextSize = minTextSize;
        this.precision = precision;

    }

    public AutofitHelper getHelperAt(int position) {
        // getChildAt returns null for an out-of-range position, so the lookup then yields null, as
        // it does for a child whose helper was removed.
        return helperMap.get(getChildAt(position));
    }

    public AutofitHelper getHelperFor(TextView textView) {
        return helperMap.get(textView);
    }

}
