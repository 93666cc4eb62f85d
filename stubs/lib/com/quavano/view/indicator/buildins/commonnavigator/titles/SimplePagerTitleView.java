// Stand-in for MagicIndicator: not served; written from this app's calls.
package com.quavano.view.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelListener;

/**
 * A text title. It keeps the colour and typeface set on it for its normal state and shows
 * selectedColor / selectedTypeface (when set) while its page is selected.
 */
public class SimplePagerTitleView extends TextView implements PanelListener {
    private int normalColor;
    private Typeface normalTypeface;
    private int selectedColor;
    private Typeface selectedTypeface;
    private boolean applyingState;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        normalColor = getCurrentTextColor();
    }

    public int getSelectedColor() { return selectedColor; }

    public void setSelectedColor(int selectedColor) { this.selectedColor = selectedColor; }

    public Typeface getSelectedTypeface() { return selectedTypeface; }

    public void setSelectedTypeface(Typeface selectedTypeface) { this.selectedTypeface = selectedTypeface; }

    @Override
    public void setTextColor(int color) {
        if (!applyingState) normalColor = color;
        super.setTextColor(color);
    }

    @Override
    public void setTypeface(Typeface tf) {
        if (!applyingState) normalTypeface = tf;
        super.setTypeface(tf);
    }

    private void apply(int color, Typeface typeface) {
        applyingState = true;
        super.setTextColor(color);
        if (typeface != null) super.setTypeface(typeface);
        applyingState = false;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // A selected colour of 0 with no selected typeface leaves the title unchanged here, while
        // MagicIndicator's own title sets its selected colour on every selection.
        if (selectedColor != 0 || selectedTypeface != null) {
            apply(selectedColor != 0 ? selectedColor : normalColor, selectedTypeface);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        apply(normalColor, normalTypeface);
    }
}
