/*
 * RadioGroup of EditColorRadio children that reads and selects by each child's color value instead
 * of by view id.
 */
package com.quavano.lib_valrovex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class EditColorGroup extends RadioGroup {

    public EditColorGroup(Context context) {
        super(context);
    }

    public EditColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCheckColor() {
        EditColorRadio e = (EditColorRadio) findViewById(getCheckedRadioButtonId());
        // If no child is checked or the checked id is not found, -1 is returned.
        if (e != null) return e.getColor();
        else return -1;
    }

    public void setCheckColor(int Color) {
        int childCount = getChildCount();
        EditColorRadio e = null;
        // Casts every child to EditColorRadio and checks the first whose color equals the
        // argument. If none matches, the current selection stays.
        for (int i = 0; i < childCount; i++) {
            e = (EditColorRadio) getChildAt(i);
            if (e.getColor() == Color) {
                e.setChecked(true);
                break;
            }
        }
    }
}
