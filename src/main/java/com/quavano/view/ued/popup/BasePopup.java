/*
 * Base for popups shown at a computed screen point. The constructor sets up a wrap-content,
 * focusable PopupWindow. show measures the content, stores its size in popupWidth and popupHeight,
 * then asks the subclass's getShowPosition for the top-left point. getShowPosition can therefore
 * rely on the size fields matching the current content.
 */
package com.quavano.view.ued.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the bubble popups: one PopupWindow holding the content view, shown at the point that
 * getShowPosition works out for the anchor. popupWidth/popupHeight are the measured content size.
 */
public abstract class BasePopup {
    public Context context;
    public PopupWindow popupWindow;
    public Point screenSize;
    public int popupWidth;
    public int popupHeight;

    public BasePopup(Context context) {
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Screen size in pixels from display metrics, later the upper bound when measuring
        // content.
        this.screenSize = new Point(metrics.widthPixels, metrics.heightPixels);
        this.popupWindow = new PopupWindow(context);
        // Transparent window background, so only the content's own drawing is seen.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /** Screen position of the popup's top-left corner for this anchor. */
    public abstract Point getShowPosition(View anchor);

    public void setContentView(View view) {
        popupWindow.setContentView(view);
    }

    public void show(View anchor) {
        View content = popupWindow.getContentView();
        // Without a content view nothing is shown and the stored size is left as it was.
        if (content == null) {
            return;
        }
        // AT_MOST lets wrap-content content take its natural size, but no more than the screen.
        content.measure(View.MeasureSpec.makeMeasureSpec(screenSize.x, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenSize.y, View.MeasureSpec.AT_MOST));
        popupWidth = content.getMeasuredWidth();
        popupHeight = content.getMeasuredHeight();
        Point position = getShowPosition(anchor);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, position.x, position.y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
