/*
 * Styles an AppCompat button by passing the constructor's context, attributes and default style
 * attribute to StyleAttributes.obtain, then handing the result and the button itself to
 * ButtonStyler.apply after the superclass constructor has run.
 */
package com.quavano.module.view.button;

import android.content.Context;
import android.util.AttributeSet;

import com.quavano.module.R;

import valrovex.span.ButtonStyler;

import styleattrs.StyleAttributes;

/**
 * <p>
 * 项目内通用按钮样式,样式请在 R.values.attrs 配置
 */
public class WygCommonButton extends androidx.appcompat.widget.AppCompatButton {

    public final void initStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        ButtonStyler.apply(this, StyleAttributes.obtain(context, attrs, defStyleAttr));
    }

    public WygCommonButton(Context context) {
        super(context);
        // With no attributes, initStyle gets null attributes and 0 as the default style attribute.
        initStyle(context, null, 0);
    }

    public WygCommonButton(Context context, AttributeSet attrs) {
        // When only attributes are given, R.attr.WygButtonStyle is the default style attribute for
        // both the superclass and initStyle.
        super(context, attrs, R.attr.WygButtonStyle);
        initStyle(context, attrs, R.attr.WygButtonStyle);
    }

    public WygCommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle(context, attrs, defStyleAttr);
    }

}
