/*
 * Draws a small text tag: a FrameLayout holding one inflated TextView whose background is a
 * GradientDrawable shaped by the corner radius, stroke width and the stroke, fill and text colors.
 * The constructor reads XML attributes, falls back to resource defaults, derives colors that are
 * still unset through resolveColors, computes per-corner radii and then calls refresh. Each setter
 * stores its value and calls refresh, which reapplies the background, text color, bold flag and
 * text; color setters call resolveColors first. The value -1 marks a field as unset; as an ARGB
 * int it is opaque white, so a white color is treated as unset too.
 */
package com.quavano.view.ued;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import valrovex.util.DensityUtils;

import com.quavano.view.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WygTagView extends FrameLayout {
    /**
     * Pixels; -1 only until the constructor replaces it with the attribute or the default
     * dimension.
     */
    public float radius = -1;
    public float strokeWidth = -1;
    @ColorInt public int tagColor = -1;
    @ColorInt public int fillColor = -1;
    @ColorInt public int strokeColor = -1;
    @ColorInt public int textColor = -1;
    public boolean textBold = false;

    public static final int TAG_STYLE_STROKE = 1;
    public static final int TAG_STYLE_FILL = 2;
    /**
     * Any value other than TAG_STYLE_FILL is drawn with the stroke style by applyBackground.
     */
    public int tagStyle;

    // 红色
    public static final int COLOR_RED_INDEX = 1;
    // 绿色
    public static final int COLOR_GREEN_INDEX = 2;
    // 蓝色
    public static final int COLOR_BLUE_INDEX = 3;
    // 灰色
    public static final int COLOR_GRAY_INDEX = 4;

    public TextView textView;
    public Context context;
    public String text;
    // 左圆角
    public static final int ROUND_START = 1;
    // 右圆角
    public static final int ROUND_END = 2;
    // 圆角方向
    public int roundStyle = -1;
    /**
     * Built only in the constructor from roundStyle, so changing roundStyle later does not change
     * these corners; null unless roundStyle is ROUND_START or ROUND_END.
     */
    public float[] cornerRadii;

    public WygTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * GradientDrawable.setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and
     * bottom-left, so ROUND_START rounds the two left corners and ROUND_END the two right ones,
     * each with DensityUtils.dp2px(7.0F) rather than the radius field.
     */
    private float[] getRadius() {
        if(roundStyle == ROUND_START){
            return new float[]{
                    DensityUtils.dp2px(7.0F),
                    DensityUtils.dp2px(7.0F),
                    0, 0, 0, 0,
                    DensityUtils.dp2px(7.0F),
                    DensityUtils.dp2px(7.0F)
            };
        }
        if(roundStyle == ROUND_END){
            return new float[]{
                    0, 0,
                    DensityUtils.dp2px(7.0F),
                    DensityUtils.dp2px(7.0F), DensityUtils.dp2px(7.0F),
                    DensityUtils.dp2px(7.0F), 0, 0
            };
        }
        return null;
    }
    @IntDef({ROUND_START, ROUND_END})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoundStyle {
    }

    @IntDef({TAG_STYLE_STROKE, TAG_STYLE_FILL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TagStyle {
    }

    public WygTagView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WygTagView, defStyleAttr, 0);

        int defaultColor;
        // Tags without the style attribute get the stroke style.
        tagStyle = typedArray.getInt(R.styleable.WygTagView_wt_default_style, TAG_STYLE_STROKE);

        // getDimension hands back the default, -1, when the attribute is absent, which triggers
        // the fallback below.
        radius = typedArray.getDimension(R.styleable.WygTagView_wt_radius, radius);
        if (radius == -1) {
            // getDimensionPixelOffset truncates to whole pixels, while the stroke fallback uses
            // getDimensionPixelSize, which rounds and keeps any nonzero size at least one pixel.
            radius = getResources().getDimensionPixelOffset(R.dimen.wy_tag_view_default_corner_radius);
        }

        strokeWidth = typedArray.getDimension(R.styleable.WygTagView_wt_border_width, strokeWidth);
        if (strokeWidth == -1) {
            strokeWidth = getResources().getDimensionPixelSize(R.dimen.wy_tag_view_default_stroke_width);
        }

        // An explicit custom color wins; otherwise wt_default_color picks an index for
        // defaultColorOf, which gives red when that attribute is absent too.
        tagColor = typedArray.getColor(R.styleable.WygTagView_wt_custom_color, tagColor);
        if (tagColor == -1) {
            defaultColor = typedArray.getInt(R.styleable.WygTagView_wt_default_color, COLOR_RED_INDEX);
            tagColor = defaultColorOf(defaultColor);
        }
        text = typedArray.getString(R.styleable.WygTagView_wt_text);
        // Fill, stroke and text colors stay -1 when absent so resolveColors can derive them from
        // tagColor and the style.
        fillColor = typedArray.getColor(R.styleable.WygTagView_wt_fill_color, fillColor);

        strokeColor = typedArray.getColor(R.styleable.WygTagView_wt_stroke_color, strokeColor);
        textColor = typedArray.getColor(R.styleable.WygTagView_wt_text_color, textColor);

        textBold = typedArray.getBoolean(R.styleable.WygTagView_wt_text_bold, textBold);

        roundStyle = typedArray.getInt(R.styleable.WygTagView_wt_round_style, roundStyle);
        // Recycled before inflation; the TypedArray must not be read after this.
        typedArray.recycle();

        // Must run before the first refresh so derived colors, not the -1 marker, reach the
        // drawable and the text.
        resolveColors();
        // With attachToRoot false the inflated root itself is returned and cast, so the layout's
        // root must be a TextView; it becomes the only child below, after refresh has styled it.
        textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.wyg_tag_view_layout, this, false);
        cornerRadii = getRadius();
        refresh();

        addView(textView);

    }

    /**
     * With roundStyle set, only cornerRadii is applied; if roundStyle holds a value other than
     * ROUND_START or ROUND_END, cornerRadii is null and no radius is set at all, so a reused
     * drawable keeps its earlier corners. Width 0 on setStroke leaves no visible border.
     */
    public final void applyFillStyle(@NonNull GradientDrawable gradientDrawable) {
        gradientDrawable.setColor(fillColor);

        if (roundStyle != -1) {
            applyCornerRadii(gradientDrawable);
        } else {
            gradientDrawable.setCornerRadius(radius);
        }

        gradientDrawable.setStroke(0, strokeColor);
    }

    /**
     * Always uses the uniform radius, so roundStyle has no effect on stroke tags.
     */
    public final void applyStrokeStyle(@NonNull GradientDrawable gradientDrawable) {
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setCornerRadius(radius);
        // 目标是要把 [float] strokeWidth 转换到 [int] ,这里其实有信息的丢失的
        gradientDrawable.setStroke((int) strokeWidth, strokeColor);
    }

    public final void applyBackground() {
        GradientDrawable gradientDrawable;

        // A GradientDrawable already on the TextView, including one set by an earlier call, is
        // updated in place and keeps any properties this class doesn't set.
        if (textView.getBackground() instanceof GradientDrawable) {
            gradientDrawable = (GradientDrawable) textView.getBackground();
        } else {
            gradientDrawable = new GradientDrawable();
        }

        if (tagStyle == TAG_STYLE_FILL) {
            applyFillStyle(gradientDrawable);
        } else {
            applyStrokeStyle(gradientDrawable);
        }

        textView.setBackgroundDrawable(gradientDrawable);
    }

    public final void applyCornerRadii(GradientDrawable gradientDrawable) {
        if (cornerRadii != null) {
            gradientDrawable.setCornerRadii(cornerRadii);
        }
    }

    public final void refresh() {
        // Returns early while the TextView is not yet inflated, so setters reached before that
        // point only store values.
        if (textView == null) {
            return;
        }

        applyBackground();
        textView.setTextColor(textColor);
        textView.getPaint().setFakeBoldText(textBold);
        // A null text shows as empty.
        textView.setText(text == null ? "" : text);
    }

    /**
     * Indexes outside 1..4, such as 0 or 5, fall back to red, the same as COLOR_RED_INDEX.
     */
    @ColorInt
    public final int defaultColorOf(int index) {
        switch (index) {
            case COLOR_GREEN_INDEX:
                return ResourcesCompat.getColor(getResources(), R.color.wy_tag_view_default_color_green, null);
            case COLOR_BLUE_INDEX:
                return ResourcesCompat.getColor(getResources(), R.color.wy_tag_view_default_color_blue, null);
            case COLOR_GRAY_INDEX:
                return ResourcesCompat.getColor(getResources(), R.color.wy_tag_view_default_color_gray, null);
            case COLOR_RED_INDEX:
                return ResourcesCompat.getColor(getResources(), R.color.wy_tag_view_default_color_red, null);
            default:
                return ResourcesCompat.getColor(getResources(), R.color.wy_tag_view_default_color_red, null);
        }
    }

    /**
     * Derives only values still at -1. Stroke takes tagColor. Fill is transparent (0) for the
     * stroke style and tagColor otherwise. Text uses the fill-text resource for the fill style and
     * tagColor otherwise. Because the constructor already resolves all three, later changes reach
     * a value only if it is set back to -1. setTagColor(int) resets values that still match the
     * previous tagColor, and setTagStyle(int) those that still match what the previous style derived.
     */
    public final void resolveColors() {
        if (strokeColor == -1) {
            strokeColor = tagColor;
        }

        if (fillColor == -1) {
            if (tagStyle == TAG_STYLE_STROKE) {
                fillColor = 0;
            } else {
                fillColor = tagColor;
            }
        }

        if (textColor == -1) {
            if (tagStyle == TAG_STYLE_FILL) {
                textColor = getResources().getColor(R.color.wy_tag_view_default_fill_text_color);
            } else {
                textColor = tagColor;
            }
        }
    }

    /**
     * Passing -1 lets resolveColors derive the fill again: 0, transparent, for the stroke style
     * and tagColor for the fill style.
     */
    public void setFillColor(@ColorInt int fillColor) {
        this.fillColor = fillColor;
        resolveColors();
        refresh();
    }

    public void setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
        resolveColors();
        refresh();
    }

    public void setTagColor(DefaultTagColor defaultTagColor) {
        setTagColor(defaultColorOf(defaultTagColor.defaultColorIndex));
    }

    /**
     * Example: a stroke tag with derived colors and a red tagColor has stroke red, text red and
     * fill 0. setTagColor(green) resets stroke and text, which matched red, so they become green;
     * fill 0 doesn't match and stays 0. A custom color that happens to equal the old tagColor is
     * reset the same way.
     */
    public void setTagColor(@ColorInt int color) {
        int oldColor = this.tagColor;
        this.tagColor = color;
        if (strokeColor == oldColor) {
            strokeColor = -1;
        }
        if (fillColor == oldColor) {
            fillColor = -1;
        }
        if (textColor == oldColor) {
            textColor = -1;
        }
        resolveColors();
        refresh();
    }

    /**
     * In pixels; fill tags with a roundStyle ignore it because they use cornerRadii.
     */
    public void setTagRadius(int radius) {
        this.radius = radius;
        refresh();
    }

    /**
     * Only the stroke style draws it; fill tags always get a width of 0.
     */
    public void setTagStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        refresh();
    }

    public void setTagStyle(@TagStyle int tagStyle) {
        // Colors the old style derived are derived again for the new one, as setTagColor does.
        if (fillColor == (this.tagStyle == TAG_STYLE_STROKE ? 0 : tagColor)) {
            fillColor = -1;
        }
        if (textColor == (this.tagStyle == TAG_STYLE_FILL ? getResources().getColor(R.color.wy_tag_view_default_fill_text_color) : tagColor)) {
            textColor = -1;
        }
        // Assigned only after the comparisons above, which must see the old style.
        this.tagStyle = tagStyle;
        resolveColors();
        refresh();
    }

    public void setTagText(@Nullable String text) {
        // null is ignored and the previous text kept, while in the constructor a missing attribute
        // shows as empty.
        if (text != null) {
            this.text = text;
            refresh();
        }
    }

    public void setTagTextBold(boolean textBold) {
        this.textBold = textBold;
        refresh();
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        resolveColors();
        refresh();
    }

    public enum DefaultTagColor {
        RED(WygTagView.COLOR_RED_INDEX),
        GREEN(WygTagView.COLOR_GREEN_INDEX),
        BLUE(WygTagView.COLOR_BLUE_INDEX),
        GRAY(WygTagView.COLOR_GRAY_INDEX);

        /**
         * Index handed to defaultColorOf by setTagColor(DefaultTagColor).
         */
        private int defaultColorIndex;

        DefaultTagColor(int index) {
            this.defaultColorIndex = index;
        }

        /**
         * Builds a new array on each call, in declaration order, so a caller may change it without
         * affecting others.
         */
        public static DefaultTagColor[] allColors() {
            DefaultTagColor[] tagColors = new DefaultTagColor[4];
            tagColors[0] = RED;
            tagColors[1] = GREEN;
            tagColors[2] = BLUE;
            tagColors[3] = GRAY;

            return tagColors;
        }
    }
}
