/*
 * A popup whose content is a padded list with no dividers, built from the given adapter. The
 * constructors only store the adapter and pass sizes to ContentPopup. showList creates the list,
 * attaches the click listener, and sets it as the content, so listView stays null until it runs.
 */
package app.popup2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import valrovex.util.DensityUtils;

import com.quavano.view.R;
import com.quavano.view.ued.popup.WygWrapContentListView;

/**
 * 列表气泡
 */
public class ListPopup extends ContentPopup {
    public BaseAdapter adapter;
    public ListView listView;
    public ListPopup(Context context, int contentWidth, BaseAdapter adapter) {
        super(context, contentWidth);
        this.adapter = adapter;
    }
    public void showList(int itemWidth, int itemHeight, AdapterView.OnItemClickListener listener) {
        // itemHeight goes both to the list view constructor and to the layout height.
        listView = new WygWrapContentListView(context, itemHeight);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        int i8 = DensityUtils.dp2px(8f);
        listView.setPadding(i8,i8,i8,i8);
        listView.setLayoutParams(layoutParams);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(listener);
        // A transparent selector and a null divider remove the press highlight and the separators.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setDivider(null);
        listView.setBackground(context.getDrawable(R.drawable.bg_stroke_radius_12));
        setContentView(listView);
    }
    public ListPopup(Context context, int contentWidth, int contentHeight, BaseAdapter adapter) {
        super(context, contentWidth, contentHeight);
        this.adapter = adapter;
    }
}
