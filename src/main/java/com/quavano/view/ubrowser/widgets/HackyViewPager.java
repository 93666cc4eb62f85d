/*
 * A ViewPager whose touch interception is guarded. If the base class throws one of the two caught
 * exception types, the pager declines to intercept. onTouchEvent is inherited unchanged, so
 * exceptions thrown there still propagate.
 */
package com.quavano.view.ubrowser.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that catches the exceptions thrown while intercepting touch events
 * and ignores them instead of crashing.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
            arrayIndexOutOfBoundsException.printStackTrace();
            // Returning false leaves this event with the children, so the pager does not begin a
            // swipe from it.
            return false;
        }
    }

}
