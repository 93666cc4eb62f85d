/*
 * Shows a number as text and animates it between two values, while an AutofitHelper built from the
 * view's attributes shrinks the text to fit. animateNumber drives the "number" property through
 * setNumber, which formats each frame with two decimals or none depending on decimal. When the
 * animation ends, it writes the exact end value. Most other setters either forward to the helper
 * or update the TextView first and then copy the value into the helper.
 */
package com.quavano.view.autofittext;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;

public class CountView extends AppCompatTextView implements AutofitHelper.OnTextSizeChangeListener {
    public int duration = 1800;
    public boolean decimal = true;
    public float number;
    public AutofitHelper autofitHelper;

    public CountView(Context context) {
        super(context);
        initAutofit(null, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void animateNumber(Double startNumber, final Double endNumber, final AnimationStopListener listener) {
        // Duration depends only on the end value, whatever the start: animating to 250.0 takes
        // 1000 ms and to 42.0 takes 500 ms.
        if (endNumber.floatValue() >= 100) {
            duration = 1000;
        } else {
            duration = 500;
        }

        // ObjectAnimator finds setNumber and getNumber through the property name, so renaming them
        // breaks the animation; each frame calls setNumber, which reformats and resets the text.
        ObjectAnimator numberAnimation = ObjectAnimator.ofFloat(this, "number",
                startNumber.floatValue(), endNumber.floatValue());



        // Animates alpha from 1 to 1, so the view stays fully opaque while this plays alongside
        // the number.
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(this, "alpha", 1, 1);

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.play(numberAnimation).with(alphaAnimation);
        animationSet.setDuration(duration);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The listener runs before the final text is set, and onAnimationEnd also fires
                // after a cancel, so a cancelled run still jumps to the end value.
                if (listener != null) {
                    listener.onStop();
                }
                DecimalFormat decimalFormat = new DecimalFormat(decimal ? "0.00" : "0");
                // Formats the Double endNumber rather than its float form, so the final text shows
                // the value as passed in, not the last animated float.
                String temp = decimalFormat.format(endNumber);
                setText(String.valueOf(temp));
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

        });
        animationSet.start();
    }


    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAutofit(attrs, 0);
    }

    public CountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAutofit(attrs, defStyle);
    }

    public final void initAutofit(AttributeSet attrs, int defStyle) {
        // Runs after the superclass constructor, so autofitHelper is null for any override called
        // before then; the null checks in setMaxWidth, setLines, setMaxLines and setTextSize mean
        // those calls reach only the TextView.
        autofitHelper = AutofitHelper.createFromAttributes(this, attrs, defStyle).addOnTextSizeChangeListener(this);
    }



    @Override
    public void onTextSizeChange(float oldSize, float newSize) {
    }

    public void setDecimal(boolean decimal) {
        this.decimal = decimal;
    }

    public AutofitHelper getAutofitHelper() {
        return autofitHelper;
    }

    public float getMaxTextSize() {
        return autofitHelper.getMaxTextSize();
    }

    public float getMinTextSize() {
        return autofitHelper.getMinTextSize();
    }

    public float getNumber() {
        return this.number;
    }

    public float getPrecision() {
        return autofitHelper.getPrecision();
    }

    public boolean isAutofitEnabled() {
        return autofitHelper.isEnabled();
    }

    public void setAutofitTextSize(int unit, float size) {
        autofitHelper.setAutofitTextSize(unit, size);
    }

    public void setMinTextSizeUnit(int unit, float minTextSize) {
        autofitHelper.setMinTextSize(unit, minTextSize);
    }

    public void setMaxTextSize(float size) {
        autofitHelper.setMaxTextSize(size);
    }

    // Only forwards positive widths to the helper; the view's own max width is always set
    @Override
    public void setMaxWidth(int maxPixels) {
        super.setMaxWidth(maxPixels);

        if (autofitHelper != null && maxPixels > 0) {
            autofitHelper.setMaxWidth(maxPixels);
        }
    }

    public void setMinTextSize(int minTextSize) {
        // This int overload always reads the size in scaled pixels; setMinTextSizeUnit takes any
        // other unit.
        autofitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, minTextSize);
    }

    public void setPrecision(float precision) {
        autofitHelper.setPrecision(precision);
    }

    public void setSizeToFit(boolean sizeToFit) {
        autofitHelper.setEnabled(sizeToFit);
    }

    public void enableSizeToFit() {
        this.setSizeToFit(true);
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);

        if (autofitHelper != null) {
            autofitHelper.setMaxLines(lines);
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);

        if (autofitHelper != null) {
            autofitHelper.setMaxLines(maxLines);
        }
    }


    public void animateTo(Double endNumber) {
        // Always counts up from 0.0, with no stop listener.
        animateRange(0.0, endNumber);
    }

    public void animateRange(Double startNumber, Double endNumber) {
        animateNumber(startNumber, endNumber, null);
    }

    public void setNumber(float number) {
        this.number = number;
        // DecimalFormat rounds half-even by default: with decimal false, 2.5 shows as 2 and 3.5 as
        // 4; with decimal true, 7.5 shows as 7.50.
        DecimalFormat decimalFormat = new DecimalFormat(decimal ? "0.00" : "0");
        String temp = decimalFormat.format(number);
        setText(String.valueOf(temp));
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);

        if (autofitHelper != null) {
            autofitHelper.setTextSize(unit, size);
        }
    }


    public interface AnimationStopListener {
        void onStop();
    }
}
