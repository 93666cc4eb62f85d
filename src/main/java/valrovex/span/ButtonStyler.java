package valrovex.span;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;

import styleattrs.StyleAttributes;

/**
 * Puts a common button style on a button: rounded fill (faded while the button is disabled), text colour, no all-caps.
 */
public final class ButtonStyler {
    private ButtonStyler() {
    }

    public static void apply(Button button, StyleAttributes style) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{0x66000000 | (style.fillColor & 0x00FFFFFF), style.fillColor}));
        background.setCornerRadius(style.cornerRadius);
        button.setBackground(background);
        button.setTextColor(style.textColor);
        button.setAllCaps(false);
    }
}
