// Stand-in for MagicIndicator: not served; written from this app's calls.
package com.quavano.view.indicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.quavano.view.indicator.PagerNavigator;
import com.quavano.view.indicator.buildins.commonnavigator.abs.PageChangeListener;
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelAdapter;
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelListener;
import com.quavano.view.indicator.buildins.commonnavigator.model.PositionData;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with a mark under the selected one. In adjust mode the titles share the width
 * equally; otherwise they keep their own width and the row scrolls.
 */
public class CommonNavigator extends FrameLayout implements PagerNavigator {
    private boolean adjust;
    private PanelAdapter adapter;
    private LinearLayout titleContainer;
    private HorizontalScrollView scrollView;
    private PageChangeListener pageListener;
    private final List<PositionData> positions = new ArrayList<>();
    private int selected;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return adjust;
    }

    public boolean getAdjustMode() {
        return adjust;
    }

    public void setAdjustMode(boolean adjustMode) {
        adjust = adjustMode;
    }

    /** Whether the titles (15sp text, paddingDp on each side) fit the screen width, so they can share it equally. */
    public boolean needAdjustMode(List<String> titles, int paddingDp) {
        android.util.DisplayMetrics dm = getResources().getDisplayMetrics();
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTextSize(15 * dm.scaledDensity);
        float total = 0;
        for (String title : titles) total += paint.measureText(title) + 2 * paddingDp * dm.density;
        return total <= dm.widthPixels;
    }

    public PanelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PanelAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        if (getParent() != null) build();
    }

    @Override
    public void onAttachToIndicator() {
        build();
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void build() {
        removeAllViews();
        positions.clear();
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(
                adjust ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        pageListener = null;
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            PanelListener title = adapter.createPanelView(getContext(), i);
            if (!(title instanceof View)) continue;
            LinearLayout.LayoutParams lp = adjust
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
        }
        if (adapter != null) {
            pageListener = adapter.createPageListener(getContext());
            if (pageListener instanceof View) {
                content.addView((View) pageListener, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        if (adjust) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (selected >= count) selected = 0;
        updateTitles();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = v.getLeft();
            data.top = v.getTop();
            data.right = v.getRight();
            data.bottom = v.getBottom();
            int contentWidth = v.getWidth();
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                contentWidth = Math.min(v.getWidth(), (int) tv.getPaint().measureText(String.valueOf(tv.getText())));
            }
            data.contentLeft = data.left + (v.getWidth() - contentWidth) / 2;
            data.contentRight = data.contentLeft + contentWidth;
            data.contentTop = data.top;
            data.contentBottom = data.bottom;
            positions.add(data);
        }
        if (pageListener != null) {
            pageListener.onPositionDataProvide(positions);
            pageListener.onPageSelected(selected);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the mark hears the scroll here. MagicIndicator's CommonNavigator also tells each
        // title how far it has entered or left, so its titles can change gradually, while these
        // titles change only on selection.
        if (pageListener != null) pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        updateTitles();
        if (pageListener != null) pageListener.onPageSelected(position);
        // The row scrolls only once a page is selected, and then it centres that title. By default
        // MagicIndicator moves the row along with the pager while it is dragged.
        if (scrollView != null && position < titleContainer.getChildCount()) {
            View v = titleContainer.getChildAt(position);
            scrollView.smoothScrollTo(Math.max(0, v.getLeft() - (scrollView.getWidth() - v.getWidth()) / 2), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null) pageListener.onPageScrollStateChanged(state);
    }

    private void updateTitles() {
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            PanelListener title = (PanelListener) titleContainer.getChildAt(i);
            if (i == selected) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
    }
}
