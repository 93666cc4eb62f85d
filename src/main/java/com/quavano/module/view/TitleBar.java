/*
 * Title bar that inflates a fixed layout with left, center, right and inner-right text slots plus
 * a bottom line. It exposes setters for text, click handlers, size, color and visibility. The
 * constructor inflates and adds the content, then initViews looks up the slots and hides the side
 * ones. Text setters go through bindTitleText, which shows a slot only for a positive resource id.
 * TitleBarStyle constants paint the background and three of the text slots in one call.
 */
package com.quavano.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import com.quavano.module.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TitleBar extends LinearLayout {

    public View normalTitle;
    public IconFont centerTitle;
    public IconFont leftTitle;
    public IconFont rightTitle;
    public IconFont rightInnerTitle;
    public View bottomLine;

    public View contentView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent ignores the root's layout_ attributes; addView then gives
        // it default params, which for a vertical LinearLayout are full width and wrapped height,
        // so orientation is set before adding.
        contentView = inflater.inflate(R.layout.widget_title_bar, null);
        setOrientation(VERTICAL);
        addView(contentView);
        // Must follow addView, because findViewById only searches views already attached under
        // this bar.
        initViews();

    }

    public final void initViews() {
        normalTitle = findViewById(R.id.normal_title);
        leftTitle = findViewById(R.id.itb_left_title);
        // The left, right and inner-right slots start hidden until a setter binds text to them;
        // the center slot keeps the visibility from the layout.
        leftTitle.setVisibility(GONE);
        centerTitle = findViewById(R.id.itb_center_title);
        rightTitle = findViewById(R.id.itb_right_title);
        rightTitle.setVisibility(GONE);
        rightInnerTitle = findViewById(R.id.itb_right_inner_title);
        rightInnerTitle.setVisibility(GONE);
        bottomLine = findViewById(R.id.line_bottom);
    }

    /**
     * Color is applied whether or not the slot is enabled; the flag only changes the enabled
     * state.
     */
    public void setLeftTitleColor(int color, boolean enable) {
        leftTitle.setTextColor(color);
        leftTitle.setEnabled(enable);
    }

    public void setLeftTitleWithSize(@StringRes int resId, boolean large, OnClickListener onClickListener) {
        bindTitleText(leftTitle, resId, onClickListener);
        // Sizes are in dip, not sp, so the user's font-scale setting does not change them: large
        // gives 24 and otherwise 15.
        leftTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, large ? 24 : 15);
    }

    public void setRightTitleColor(int color, boolean enable) {
        rightTitle.setTextColor(color);
        rightTitle.setEnabled(enable);
    }

    public void setRightTitleWithSize(@StringRes int resId, boolean large, OnClickListener onClickListener) {
        bindTitleText(rightTitle, resId, onClickListener);
        rightTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, large ? 24 : 15);
    }


    public final void bindTitleText(TextView titleText, @StringRes int resId, OnClickListener onClickListener) {
        // The listener is attached even when the slot ends up hidden.
        titleText.setOnClickListener(onClickListener);
        // A resource id of 0 or below hides the slot; for example, setLeftTitle(0, listener) hides
        // the left slot but still attaches the listener.
        if (resId > 0) {
            titleText.setText(getResources().getString(resId));
            titleText.setVisibility(VISIBLE);
        } else {
            titleText.setVisibility(GONE);
        }
    }

    public void setBottomLineVisible(boolean visible) {
        // The null check lets a layout without the line id work here.
        if (bottomLine != null) {
            bottomLine.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setLeftTitle(@StringRes int resId, OnClickListener onClickListener) {
        bindTitleText(leftTitle, resId, onClickListener);
    }

    public void setRightInnerTitle(@StringRes int resId, OnClickListener onClickListener) {
        bindTitleText(rightInnerTitle, resId, onClickListener);
    }

    public TextView getCenterTitle() {
        return centerTitle;
    }

    public TextView getLeftTitle() {
        return leftTitle;
    }

    public TextView getRightInnerTitle() {
        return rightInnerTitle;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void setCenterTitle(@StringRes int resId) {
        // The center slot is bound without a click listener.
        bindTitleText(centerTitle, resId, null);
    }


    public void setTitleBarStyle(TitleBarStyle style) {
        // The inner-right slot is not passed, so it keeps its current color under any style.
        style.setStyleForTitleBar(contentView, leftTitle, centerTitle, rightTitle);
    }

    public void setTitleStyle(@TitleBarVisibility int titleMode) {
        // Only MODE_SHOW shows the normal title view; any other value hides it. This hides just
        // that inner view, while hide() hides the whole bar.
        normalTitle.setVisibility(titleMode == TitleBarVisibility.MODE_SHOW ? VISIBLE : GONE);
    }

    /**
     * Source retention lets lint check the arguments, while the constants stay plain ints at
     * runtime.
     */
    @IntDef({TitleBarVisibility.MODE_SHOW, TitleBarVisibility.MODE_HIDE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TitleBarVisibility {
        int MODE_SHOW = 0;
        int MODE_HIDE = 1;
    }

    public enum TitleBarStyle {
        TRANS {
            @Override
            public void setStyleForTitleBar(View contentView, TextView leftTitle, TextView centerTitle, TextView
                    rightTitle) {

                contentView.setBackgroundResource(R.color.transparent);
                leftTitle.setTextColor(contentView.getResources().getColor(R.color.white));
                // TRANS paints the center and right text in the transparent color, so only the
                // white left text stays visible over the clear background.
                centerTitle.setTextColor(contentView.getResources().getColor(R.color.transparent));
                rightTitle.setTextColor(contentView.getResources().getColor(R.color.transparent));
            }
        }, BLUE {
            @Override
            public void setStyleForTitleBar(View contentView, TextView leftTitle, TextView centerTitle, TextView
                    rightTitle) {
                contentView.setBackgroundResource(R.color.wyg_color_primary);
                leftTitle.setTextColor(contentView.getResources().getColor(R.color.white));
                centerTitle.setTextColor(contentView.getResources().getColor(R.color.white));
                rightTitle.setTextColor(contentView.getResources().getColor(R.color.white));
            }
        }, WHITE {
            @Override
            public void setStyleForTitleBar(View contentView, TextView leftTitle, TextView centerTitle, TextView
                    rightTitle) {
                contentView.setBackgroundResource(R.color.white);
                leftTitle.setTextColor(contentView.getResources().getColor(R.color.text_gray_black));
                // WHITE uses a darker text color for the center title than for the two side slots.
                centerTitle.setTextColor(contentView.getResources().getColor(R.color.wyg_color_text_primary_dark));
                rightTitle.setTextColor(contentView.getResources().getColor(R.color.text_gray_black));
            }
        };

        public abstract void setStyleForTitleBar(View contentView, TextView leftTitle, TextView centerTitle, TextView
                rightTitle);

        /**
         * Returns a new array on each call, in declaration order.
         */
        public static TitleBarStyle[] allStyles() {
            return new TitleBarStyle[]{
                    TRANS, BLUE, WHITE
            };
        }
    }
}
