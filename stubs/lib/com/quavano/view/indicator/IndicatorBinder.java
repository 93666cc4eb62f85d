// Stand-in for MagicIndicator: not served; written from this app's calls.
package com.quavano.view.indicator;

import androidx.viewpager2.widget.ViewPager2;

/** Makes an indicator follow a pager. */
public final class IndicatorBinder {
    private IndicatorBinder() {
    }

    public static void bind(final WygTabIndicator indicator, ViewPager2 pager) {
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
