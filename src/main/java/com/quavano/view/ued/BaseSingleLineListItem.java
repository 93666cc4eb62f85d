/*
 * An abstract RelativeLayout that defines what a one-line list row must support, such as title,
 * description, icon, switch and divider settings. It also requires filling a row from an
 * ItemAccessory and resetting it. Callers can drive any row through this type while subclasses
 * provide the layout and behaviour. The constructors only forward to RelativeLayout, so no child
 * views exist until a subclass creates them.
 */
package com.quavano.view.ued;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import model.ItemAccessory;

public abstract class BaseSingleLineListItem extends RelativeLayout {
    public BaseSingleLineListItem(Context context) {
        super(context);
    }

    public BaseSingleLineListItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSingleLineListItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void resetItem();

    public abstract void setData(ItemAccessory data);

    public abstract void setTitleColor(int color);

    public abstract void setTitleText(String str);

    public abstract void setImageResource(@DrawableRes int resId);

    public abstract void setDividerMargins(int leftMargin, int rightMargin);

    public abstract void setDescriptionColor(int color);

    public abstract void setDescriptionText(String str);

    public abstract void setSwitchVisible(boolean isVisible, boolean isChecked);

    /**
     * Pairs the switch's visibility with its change listener, whereas setSwitchVisible pairs
     * visibility with the checked state.
     */
    public abstract void setSwitchListener(boolean isVisible, CompoundButton.OnCheckedChangeListener onSwitchChangeListener);

    public abstract void setSwitchButtonEnable(boolean isEnable);

    public abstract void setSwitchButtonChecked(boolean isChecked);

    public abstract void setBgTransparent(boolean isTransparent);

    public abstract String getDescriptionText();

    public abstract void setHasDivider(boolean hasDivider);

    public abstract void setIconFontRightSrc(String src);

    public abstract void setIconFontLeftSrc(String src);

    /**
     * SOURCE retention means the annotation is discarded at compile time and cannot be read by
     * reflection. Its int constants 0, 1 and 2 are compile-time values that are inlined wherever
     * they are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayMode {

        int START = 0;
        int CENTER = 1;
        int END = 2;
    }
}
