// Stand-in for MagicIndicator: not served; written from this app's calls.
package com.quavano.view.indicator;

/** What a WygTabIndicator shows: follows the pager it is bound to. */
public interface PagerNavigator {
    void onAttachToIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
