/*
 * Single-line list row: it inflates its layout, reads styled attributes into fields, then
 * `refreshViews` applies them to the child views. Setters update both the field and its view. The
 * right side shows either an icon-font arrow or an empty spacer, never both. The red dot has three
 * modes: type 0 shows a count, type 1 shows an image, and any other value shows nothing. The
 * embedded `UISwitchButton` is hidden by `resetItem` and shown by `setSwitchListener` or
 * `showSwitch`.
 */
package com.quavano.view.ued;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavano.view.R;
import com.quavano.view.widgets.IconFont;

import model.ItemAccessory;

/**
 * 0:红点提示,1:图片提示,2没有提示
 *
 */
public class WygSingleLineListItem extends BaseSingleLineListItem {

    /**
     * Counts above this show the "ninety_nine_plus" string instead of the number.
     */
    public final static int MAX_RED_DOT_DISPLAY_NUM = 99;

    public int titleColor, descriptionColor, hintColor;

    public ImageView leftIcon;//左边icon

    public IconFont iconFontLeft, iconFontArrowRight;

    public ImageView rightIcon, redDotImage;

    public TextView titleView, descriptionView;

    public RedDotView redDotView;

    public View emptyView, dividerView;

    public boolean hasDivider,descriptionCanClick;

    public RelativeLayout rootView;

    public String iconFontRightText;

    public String iconFontLeftText;

    public float titleSize, descriptionSize;

    public int leftIconFontColor, rightIconFontColor;

    public String titleText;

    public String descriptionText;

    public String hintText;

    public int redDotNum;

    /**
     * 0 shows the numeric dot, 1 shows the image dot, and any other value hides both. The
     * attribute defaults to 2.
     */
    public int redDotType;

    public int iconResId,rightIconResId;
    public Context context;

    public UISwitchButton switchButton;


    public WygSingleLineListItem(Context context) {
        this(context, null);
    }

    public WygSingleLineListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WygSingleLineListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Order matters: `readAttributes` inflates the layout and finds the child views, which
        // `refreshViews` then uses.
        readAttributes(attrs, defStyleAttr);
        refreshViews();
    }

    @Override
    public void resetItem() {
        // Hides the switch; no other child view is reset here.
        switchButton.setVisibility(GONE);
    }

    public final void readAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // Inflates into this view before reading attributes so the `findViewById` calls below
        // succeed.
        LayoutInflater
                .from(context)
                .inflate(R.layout.ued_wyg_single_line_list_item, this, true);
        // Applies `defStyleAttr` as the default style, with no default style resource.
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.WygSingleLineListItem, defStyleAttr, 0);


        iconFontRightText = array.getString(R.styleable.WygSingleLineListItem_icon_font_right);

        redDotNum = array.getInt(R.styleable.WygSingleLineListItem_red_dot_num, 0);

        iconFontLeftText = array.getString(R.styleable.WygSingleLineListItem_icon_font_left);

        iconResId = array.getResourceId(R.styleable.WygSingleLineListItem_icon, 0);
        rightIconResId = array.getResourceId(R.styleable.WygSingleLineListItem_icon_right, 0);

        titleText = array.getString(R.styleable.WygSingleLineListItem_title_text);
        descriptionText = array.getString(R.styleable.WygSingleLineListItem_description_text);

        hintText = array.getString(R.styleable.WygSingleLineListItem_hint_text);
        titleColor = array.getColor(R.styleable.WygSingleLineListItem_title_color, ResourcesCompat.getColor(getResources(), R.color.wyg_color_text_primary_dark, null));
        titleSize = array.getDimension(R.styleable.WygSingleLineListItem_title_size, getResources().getDimension(R.dimen.single_line_title_size));

        descriptionColor = array.getColor(R.styleable.WygSingleLineListItem_description_color, ResourcesCompat.getColor(getResources(), R.color.wyg_color_text_secondary, null));
        descriptionSize = array.getDimension(R.styleable.WygSingleLineListItem_description_size, getResources().getDimension(R.dimen.wyg_text_size_medium_3));

        hintColor = array.getColor(R.styleable.WygSingleLineListItem_hint_color, ResourcesCompat.getColor(getResources(), R.color.wyg_color_hint, null));

        // Rows show a divider unless the XML turns it off.
        hasDivider = array.getBoolean(R.styleable.WygSingleLineListItem_has_divider, true);

        descriptionCanClick = array.getBoolean(R.styleable.WygSingleLineListItem_description_can_click, false);
        //显示红点未定
        redDotType = array.getInt(R.styleable.WygSingleLineListItem_red_dot_type, 2);

        leftIconFontColor = array.getColor(R.styleable.WygSingleLineListItem_icon_font_left_color, ResourcesCompat.getColor(getResources(), R.color.wyg_color_text_primary, null));
        rightIconFontColor = array.getColor(R.styleable.WygSingleLineListItem_icon_font_right_color, ResourcesCompat.getColor(getResources(), R.color.wyg_color_hint, null));

        array.recycle();

        //图标
        iconFontArrowRight = findViewById(R.id.icon_font_arrow_right);
        //右侧本地图标
        rightIcon = findViewById(R.id.icon_right);
        //图片
        leftIcon = findViewById(R.id.icon);
        //图标
        iconFontLeft = findViewById(R.id.icon_font_left);
        //title
        titleView = findViewById(R.id.tv_title);
        //数字红点
        redDotView = findViewById(R.id.tv_red_dot);
        //描述
        descriptionView = findViewById(R.id.tv_description);
        //图片红点
        redDotImage = findViewById(R.id.imv_red_dot);
        //右侧空白盒子
        emptyView = findViewById(R.id.view_empty);
        //底部分割线
        dividerView = findViewById(R.id.view_divider_bottom);

        // The embedded switch that the switch-related methods below drive.
        switchButton = findViewById(R.id.ui_switch_button);
        rootView = findViewById(R.id.root_view);
    }

    public void clearRootPadding() {
        // Clears padding on the inner root layout, not on this view.
        View view = findViewById(R.id.root_view);
        if (view != null) {
            view.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void setBgTransparent(boolean transparent) {
       if (transparent){
           rootView.setBackgroundResource(R.color.transparent);
       }else {
           rootView.setBackgroundResource(R.drawable.ued_selector_single_line_list_item);
       }
    }

    @Override
    public void setDescriptionColor(int color){
        this.descriptionColor=color;
        descriptionView.setTextColor(color);
    }


    @Override
    public void setDescriptionText(String text){
        this.descriptionText=text;
        // Null becomes "", so the view never shows the text "null".
        descriptionView.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    @Override
    public String getDescriptionText(){
        return descriptionText;
    }

    @Override
    public void setHasDivider(boolean hasDivider){
        this.hasDivider=hasDivider;
        if (hasDivider){
            dividerView.setVisibility(VISIBLE);
        }else {
            dividerView.setVisibility(GONE);
        }
    }

    /**
     * 左边的icon font
     */
    @Override
    public void setIconFontLeftSrc(String leftSrc){
        this.iconFontLeftText=leftSrc;
            // Choosing an icon font always hides the image icon, even when the text is empty.
            leftIcon.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(leftSrc)){
            iconFontLeft.setVisibility(View.VISIBLE);
            iconFontLeft.setText(leftSrc);
        }else {
            iconFontLeft.setVisibility(View.GONE);
        }

    }
    /**
     * 右边的icon font
     */
    @Override
    public void setIconFontRightSrc(String rightSrc){
        this.iconFontRightText=rightSrc;
        // Arrow and spacer are shown one at a time: the spacer fills the right side when there is
        // no arrow.
        if (!TextUtils.isEmpty(rightSrc)){
            iconFontArrowRight.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            iconFontArrowRight.setText(rightSrc);
        }else {
            iconFontArrowRight.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void setImageResource(@DrawableRes int imageResId){
        // The image icon and the left icon font are shown one at a time.
        leftIcon.setVisibility(View.VISIBLE);
        iconFontLeft.setVisibility(View.GONE);
        leftIcon.setImageResource(imageResId);
    }
    /**
     * Shows the right image; nothing in this class hides it again.
     */
    public void setRightImageResource(@DrawableRes int imageResId){
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(imageResId);
    }

    @Override
    public void setTitleText(String text){
        this.titleText=text;
        titleView.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    @Override
        public void setTitleColor(int color){
        this.titleColor=color;
        titleView.setTextColor(color);
    }


    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Padding is applied to the inner root layout. The null check covers calls made before the
        // layout is inflated.
        View view = findViewById(R.id.root_view);
        if (view != null) {
            view.setPadding(left, top, right, bottom);
        }
    }

    public final void refreshViews() {
        if (!TextUtils.isEmpty(iconFontRightText)) {
            iconFontArrowRight.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            iconFontArrowRight.setText(iconFontRightText);
        } else {
            iconFontArrowRight.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        //title
        titleView.setTextColor(titleColor);
        titleView.setText(TextUtils.isEmpty(titleText) ? "" : titleText);
        // Sizes are set in px because `getDimension` returns px.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

        //描述
        descriptionView.setTextColor(descriptionColor);
        descriptionView.setText(TextUtils.isEmpty(descriptionText) ? "" : descriptionText);
        //hint
        descriptionView.setHintTextColor(hintColor);
        // The hint appears whenever the description text is empty.
        descriptionView.setHint(hintText);

        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionSize);

        if (!TextUtils.isEmpty(iconFontLeftText)) {
            iconFontLeft.setVisibility(View.VISIBLE);
            iconFontLeft.setText(iconFontLeftText);
        } else {
            iconFontLeft.setVisibility(View.GONE);
        }

        // 0 means no resource. When both are given, `setImageResource` hides the left icon font
        // shown just above, so the image wins.
        if (iconResId!=0){
            setImageResource(iconResId);
        }
        if (rightIconResId!=0){
            setRightImageResource(rightIconResId);
        }


        // Example: type 0 with count 120 shows "ninety_nine_plus", with 5 shows "5", and with 0
        // hides the dot.
        if (redDotType == 0) {//显示红点
            redDotImage.setVisibility(View.GONE);
            redDotView.setVisibility(View.VISIBLE);
            if (redDotNum > 0) {
                redDotView.setVisibility(View.VISIBLE);
                if (redDotNum <= MAX_RED_DOT_DISPLAY_NUM) {
                    redDotView.setText(String.valueOf(redDotNum));
                } else {
                    redDotView.setText(getResources().getString(R.string.ninety_nine_plus));
                }
            } else {
                redDotView.setVisibility(View.GONE);
            }
        } else if (redDotType == 1) {//显示为图片红点
            redDotView.setVisibility(View.GONE);
            redDotImage.setVisibility(VISIBLE);
        } else {//啥都不显示
            redDotImage.setVisibility(View.GONE);
            redDotView.setVisibility(View.GONE);
        }


        if (hasDivider) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
        iconFontLeft.setTextColor(leftIconFontColor);
        iconFontArrowRight.setTextColor(rightIconFontColor);
        //设置描述可点击事件
        if (descriptionCanClick){
            // The listener is only attached when the attribute is set, and it is never removed.
            descriptionView.setOnClickListener(this::onDescriptionClick);
        }

    }

    /**
     * Sets a background resource on the inner root layout rather than on this view.
     */
    public void setBackground(Integer resId){
        rootView.setBackgroundResource(resId);
    }

    //----------------扩展功能----------------
    @Override
    public void setData(ItemAccessory accessory) {
        // A null accessory leaves the icons as they are. Otherwise the image icon is shown and the
        // accessory binds to it.
        if (accessory != null) {
            leftIcon.setVisibility(View.VISIBLE);
            iconFontLeft.setVisibility(View.GONE);
            accessory.bind(leftIcon);
        }
    }

    @Override
    public void setDividerMargins(int dotType, int redDotNumber) {

        redDotType = dotType;
        redDotNum = redDotNumber;

        if (dotType == 0) {//显示红点
            redDotImage.setVisibility(View.GONE);
            redDotView.setVisibility(View.VISIBLE);
            if (redDotNum > 0) {
                redDotView.setVisibility(View.VISIBLE);
                if (redDotNum <= MAX_RED_DOT_DISPLAY_NUM) {
                    redDotView.setText(String.valueOf(redDotNum));
                } else {
                    redDotView.setText(getResources().getString(R.string.ninety_nine_plus));
                }
            } else {
                redDotView.setVisibility(View.GONE);
            }
        } else if (dotType == 1) {//显示为图片红点
            redDotView.setVisibility(View.GONE);
            redDotImage.setVisibility(VISIBLE);
        } else {//啥都不显示
            redDotImage.setVisibility(View.GONE);
            redDotView.setVisibility(View.GONE);
        }
    }


    @Override
    public void setSwitchVisible(boolean visible,boolean is) {
        Log.e("TAG", "setChecked33: "+visible, null);
        // The first argument becomes the switch's checked state and the second decides whether its
        // listeners are notified. Visibility is not changed.
        switchButton.setCheckedInternal(visible,is);
    }

    @Override
    public void setSwitchListener(boolean isChecked, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // The state is set before the new listener is assigned, so the new listener is not called
        // for this initial value.
        switchButton.setChecked(isChecked);
        switchButton.setOnCheckedChangeListener(onCheckedChangeListener);
        // Makes the switch visible, undoing `resetItem`.
        switchButton.setVisibility(VISIBLE);

    }

    @Override
    public void setSwitchButtonChecked(boolean isChecked) {
        switchButton.setChecked(isChecked);
    }

    @Override
    public void setSwitchButtonEnable(boolean canSwitch) {
        // Disabling the switch also dims it to one third of full alpha.
        switchButton.setEnabled(canSwitch);
    }

    public void setUiSwitchButtonEnable(boolean canSwitch) {
        switchButton.setEnabled(canSwitch);
    }


    @SensorsDataInstrumented
    private void onDescriptionClick(View view) {
        if (descriptionClickListener != null) {
            descriptionClickListener.onClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    public OnDescriptionClickListener descriptionClickListener;

    public void setOnDescriptionClickListener(OnDescriptionClickListener descriptionClickListener) {
        this.descriptionClickListener = descriptionClickListener;
    }


    /**
     * Callback with no arguments, run when a clickable description is tapped.
     */
    public interface OnDescriptionClickListener{
        void onClick();
    }

    /**
     * Shows the switch without changing its state or listener.
     */
    public void showSwitch() {
        switchButton.setVisibility(VISIBLE);
    }
}
