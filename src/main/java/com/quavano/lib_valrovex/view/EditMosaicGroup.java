/*
 * RadioGroup of EditMosaicRadio children that reads and selects by a mosaic size value rather than
 * a view id, using the boxed SIZE_ constants.
 */
package com.quavano.lib_valrovex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 进行马赛克操作时，马赛克的粒度大小有五种，存在一个RadioGroup中
 * SIZE_NONE为默认值
 */
public class EditMosaicGroup extends RadioGroup {

    public static final Float SIZE_NONE = -1f;
    public static final Float SIZE_SMALLEST = 0.2f;
    public static final Float SIZE_SMALL = 0.3f;
    public static final Float SIZE_MEDIUM = 0.4f;
    public static final Float SIZE_LARGE = 0.5f;
    public static final Float SIZE_LARGEST = 0.6f;

    public EditMosaicGroup(Context context) {
        super(context);
    }

    public EditMosaicGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Float getCheckSize() {
        EditMosaicRadio e = (EditMosaicRadio) findViewById(getCheckedRadioButtonId());
        // SIZE_NONE (-1) comes back when nothing is checked.
        if (e != null) return e.getSize();
        else return SIZE_NONE;
    }

    public void setCheckSize(Float size) {
        int childCount = getChildCount();
        EditMosaicRadio e = null;
        for (int i = 0; i < childCount; i++) {
            e = (EditMosaicRadio) getChildAt(i);
            // An absolute difference equal to 0 means exact equality. So 0.3f matches SIZE_SMALL,
            // but 0.30001f matches no child and leaves the selection unchanged.
            if (Math.abs(e.getSize() - size) == 0.0f) {
                e.setChecked(true);
                break;
            }
        }
    }
}
