// Stand-in for MagicIndicator: not served; written from this app's calls.
package com.quavano.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The tab strip above a pager: holds a navigator and passes the pager's moves to it. */
public class WygTabIndicator extends FrameLayout {
    private PagerNavigator navigator;

    public WygTabIndicator(Context context) {
        super(context);
    }

    public WygTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(PagerNavigator navigator) {
        // The old navigator is replaced without being told; MagicIndicator's own setNavigator
        // first calls the old navigator's detach hook.
        if (this.navigator == navigator) return;
        this.navigator = navigator;
        removeAllViews();
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigator.onAttachToIndicator();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) navigator.onPageScrollStateChanged(state);
    }
}
