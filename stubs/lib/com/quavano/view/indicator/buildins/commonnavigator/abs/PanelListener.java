// Stand-in for MagicIndicator: not served; written from this app's calls.
package com.quavano.view.indicator.buildins.commonnavigator.abs;

/** A title of the strip, told when its page is selected or left. */
public interface PanelListener {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
