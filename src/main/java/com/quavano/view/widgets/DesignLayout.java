/*
 * Relative layout that rescales its own padding, and its direct children's sizes and margins, from
 * a 750-unit design width to the real screen width once inflation finishes. The scale factor is
 * static: the first instance computes it and all later ones reuse it.
 */
package com.quavano.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class DesignLayout extends RelativeLayout {
    //缩放系数
    public static float scale;
    //设计稿宽度
    public static final float DESIGN_WIDTH = 750.0f;
    public static boolean scaleInitialized = false;

    public DesignLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!scaleInitialized) {
            //初始化单位缩放系数
            float screenWidth = getResources().getDisplayMetrics().widthPixels;
            // For example, a 1080-pixel-wide screen gives 1080 / 750 = 1.44, so a 100-unit margin
            // becomes 144 pixels.
            scale = screenWidth / DESIGN_WIDTH;
            scaleInitialized = true;
        }
    }

    //对单个视图进行缩放
    public final void scaleView(View view) {
        RelativeLayout.LayoutParams pcLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Only positive sizes are scaled, so MATCH_PARENT and WRAP_CONTENT, which are negative
        // constants, keep their meaning; each compound assignment truncates back to int.
        if (pcLayoutParams.height > 0) pcLayoutParams.height *= scale;
        if (pcLayoutParams.width > 0) pcLayoutParams.width *= scale;
        pcLayoutParams.leftMargin *= scale;
        pcLayoutParams.rightMargin *= scale;
        pcLayoutParams.topMargin *= scale;
        pcLayoutParams.bottomMargin *= scale;
        view.setLayoutParams(pcLayoutParams);
    }

    public final void scalePadding(View view) {
        int left = (int) (view.getPaddingLeft() * scale);
        int top = (int) (view.getPaddingTop() * scale);
        int right = (int) (view.getPaddingRight() * scale);
        int bottom = (int) (view.getPaddingBottom() * scale);
        view.setPadding(left, top, right, bottom);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        scalePadding(this);
        //遍历所有子视图
        for (int n = 0; n < getChildCount(); n++) {
            //对子视图进行缩放
            View view = getChildAt(n);
            scaleView(view);
        }
    }
}
