package valrovex.span;

import android.graphics.drawable.GradientDrawable;
import android.widget.Button;

import styleattrs.StyleAttributes;

/**
 * Puts a common button style on a button: rounded fill, text colour, no all-caps.
 */
public final class ButtonStyler {
    private ButtonStyler() {
    }

    public static void apply(Button button, StyleAttributes style) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.fillColor);
        background.setCornerRadius(style.cornerRadius);
        button.setBackground(background);
        button.setTextColor(style.textColor);
        button.setAllCaps(false);
    }
}
