// Stand-in for MagicIndicator: not served; written from this app's calls.
package com.quavano.view.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelListener;

/** A text title drawn in textColor, and in clipColor while its page is selected. */
public class ClipPagerTitleView extends TextView implements PanelListener {
    private int textColor;
    private int clipColor;

    public ClipPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        textColor = getCurrentTextColor();
    }

    public int getTextColor() { return textColor; }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        super.setTextColor(textColor);
    }

    public int getClipColor() { return clipColor; }

    public void setClipColor(int clipColor) { this.clipColor = clipColor; }

    /**
     * This stub switches all the text to clipColor at once; MagicIndicator's view instead clips
     * clipColor in gradually as the page scrolls.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        super.setTextColor(clipColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.setTextColor(textColor);
    }
}
