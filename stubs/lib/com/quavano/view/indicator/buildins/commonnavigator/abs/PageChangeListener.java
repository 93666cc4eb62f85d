// Stand-in for MagicIndicator: not served; written from this app's calls.
package com.quavano.view.indicator.buildins.commonnavigator.abs;

import com.quavano.view.indicator.buildins.commonnavigator.model.PositionData;
import java.util.List;

/** The mark under the titles, moved with the pager. */
public interface PageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
