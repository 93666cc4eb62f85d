/*
 * Toolbar that replaces the built-in title, subtitle and menu with its own row: a navigation text
 * slot, a weighted title, an option text and an option icon. Each constructor reads the ExToolbar
 * attributes, builds the row in createViews, sets visibilities and texts from navigationType and
 * optionType in applyState, then clears the base toolbar's own title and subtitle, and by type its
 * navigation icon and menu. Title setters write to the custom title view, or park values in
 * pendingProperties while it does not exist; applyState flushes them.
 */
package com.quavano.view.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.Toolbar;

import com.quavano.view.R;

import java.util.HashMap;
import java.util.Map;

import valrovex.util.DensityUtils;

public class ExToolbar extends Toolbar {

    /**
     * Navigation modes: none leaves the text slot invisible, icon uses the base toolbar's
     * navigation icon, and text shows navigationView.
     */
    public static final int NAVIGATION_NONE = 0;
    public static final int NAVIGATION_ICON = 1;
    public static final int NAVIGATION_TEXT = 2;
    public int navigationType = NAVIGATION_NONE;

    /**
     * Option modes: hidden removes both option views, icon and text each show one of them, and
     * none keeps an invisible text slot that still takes its width.
     */
    public static final int OPTION_NONE = 0;
    public static final int OPTION_HIDDEN = 1;
    public static final int OPTION_ICON = 2;
    public static final int OPTION_TEXT = 3;
    public int optionType = OPTION_NONE;

    public TextView titleView;
    public TextView navigationView;
    public CharSequence navigationText;
    public CharSequence optionText;
    public TextView optionTextView;
    public ImageView optionIconView;

    public View.OnClickListener navigationClickListener;

    /**
     * This field has no initializer, so a map filled by overrides that run inside the Toolbar
     * constructor survives subclass field initialization; writing "= null" here would discard
     * those values.
     */
    public Map<String, Object> pendingProperties;

    public final void ensurePendingMap() {
        if (pendingProperties == null) {
            pendingProperties = new HashMap<>();
        }
    }

    public ExToolbar(@NonNull Context context) {
        this(context, null);
    }

    public ExToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ExToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * The navigation and both option views are fixed at 85dp wide and the title takes the
     * remaining width through weight 1, so INVISIBLE side slots still hold the title in place.
     */
    public final void createViews(Context context,
                                  int navigationStyle,
                                  int titleStyle,
                                  int optionStyle,
                                  int optionIconStyle) {

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);

        int normalPadding = DensityUtils.dpToPx(context, 10.0F);
        int normalWidth = DensityUtils.dpToPx(context, 85);

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(normalWidth, LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp2.weight = 1;

        navigationView = createTextView(context, navigationStyle);
        navigationView.setPadding(normalPadding, 0, normalPadding, 0);
        container.addView(navigationView, lp1);

        titleView = createTextView(context, titleStyle);
        container.addView(titleView, lp2);

        optionTextView = createTextView(context, optionStyle);
        optionTextView.setPadding(normalPadding, 0, normalPadding, 0);
        container.addView(optionTextView, lp1);

        optionIconView = new ImageView(context, null, 0, optionIconStyle);
        optionIconView.setScaleType(ImageView.ScaleType.CENTER);
        int paddingStart = optionIconView.getPaddingStart();
        int paddingTop = optionIconView.getPaddingTop();
        int paddingEnd = optionIconView.getPaddingEnd();
        int paddingBottom = optionIconView.getPaddingBottom();
        // A side whose style gives zero padding gets 20dp; a side with a nonzero styled value
        // keeps it.
        if (paddingStart == 0 || paddingEnd == 0) {
            int padding = DensityUtils.dpToPx(context, 20.0F);
            optionIconView.setPadding(paddingStart == 0 ? padding : paddingStart, paddingTop,
                    paddingEnd == 0 ? padding : paddingEnd, paddingBottom);
        }
        container.addView(optionIconView, lp1);

        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Single line with an end ellipsis, so a long title never wraps or pushes the side slots.
     */
    public final TextView createTextView(Context context, int style) {
        TextView tv = new TextView(context, null, 0, style);
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setBackgroundColor(getResources().getColor(R.color.transparent));
        return tv;
    }

    public void disableOptions() {
        if (optionTextView != null) optionTextView.setEnabled(false);
        if (optionIconView != null) optionIconView.setEnabled(false);
    }

    public void enableOptions() {
        if (optionTextView != null) optionTextView.setEnabled(true);
        if (optionIconView != null) optionIconView.setEnabled(true);
    }

    /**
     * Values are copied out and the TypedArray recycled before any view is built. createViews must
     * precede applyState, which dereferences every child view, and resetToolbar runs last so it
     * clears whatever the base constructor set.
     */
    public final void readAttributes(Context context, AttributeSet set) {
        TypedArray ta = context.obtainStyledAttributes(set, R.styleable.ExToolbar);

        navigationText = ta.getText(R.styleable.ExToolbar_navigationText);
        optionText = ta.getText(R.styleable.ExToolbar_optionText);

        navigationType = ta.getInteger(R.styleable.ExToolbar_navigationType, NAVIGATION_NONE);

        optionType = ta.getInteger(R.styleable.ExToolbar_optionType, OPTION_NONE);

        Drawable optionIcon = ta.getDrawable(R.styleable.ExToolbar_optionIcon);

        int navigationTextStyle = ta.getResourceId(R.styleable.ExToolbar_navigationTextStyle, 0);
        int titleTextStyle = ta.getResourceId(R.styleable.ExToolbar_titleTextStyle, 0);
        int optionTextStyle = ta.getResourceId(R.styleable.ExToolbar_optionTextStyle, 0);
        int optionImageStyle = ta.getResourceId(R.styleable.ExToolbar_optionIconStyle, 0);

        ta.recycle();
        createViews(context, navigationTextStyle, titleTextStyle, optionTextStyle, optionImageStyle);

        applyState(context, optionIcon);

        resetToolbar();
    }

    /**
     * Also called from setOptionType and setOptionTypeAndIcon, so each of those re-applies
     * navigationText and optionText from the attributes, replacing text set since then through
     * setNavigationText or setOptionText.
     */
    public final void applyState(Context context, Drawable optionIcon) {

        navigationView.setOnClickListener(navigationClickListener);

        if (navigationType == NAVIGATION_ICON) {
            // With an icon present the text slot collapses (GONE) so the icon takes its place;
            // without one it stays INVISIBLE and keeps its 85dp width.
            navigationView.setVisibility(getNavigationIcon() != null ? GONE : INVISIBLE);
        } else if (navigationType == NAVIGATION_TEXT) {
            navigationView.setVisibility(VISIBLE);
        } else {
            navigationView.setVisibility(INVISIBLE);
        }
        navigationView.setText(navigationText);

        if (optionType == OPTION_HIDDEN) {
            optionTextView.setVisibility(View.GONE);
            optionIconView.setVisibility(View.GONE);
        } else if (optionType == OPTION_ICON) {
            // Icon and text modes close any open overflow menu of the base toolbar.
            super.hideOverflowMenu();
            optionTextView.setVisibility(View.GONE);
            optionIconView.setVisibility(View.VISIBLE);
        } else if (optionType == OPTION_TEXT) {
            super.hideOverflowMenu();
            optionTextView.setVisibility(View.VISIBLE);
            optionIconView.setVisibility(View.GONE);
        } else {
            optionTextView.setVisibility(View.INVISIBLE);
            optionIconView.setVisibility(View.GONE);
        }
        optionTextView.setText(optionText);
        optionIconView.setImageDrawable(optionIcon);

        // 应用在标题视图创建前设置的属性
        if (pendingProperties != null && !pendingProperties.isEmpty()) {
            Object titleAppearance = pendingProperties.get("titleTextAppearance");
            if (titleAppearance != null) {
                // The appearance id was stored as an Integer and is read back through its string
                // form; an unparsable value gives 0.
                int t = parseIntSafely(titleAppearance.toString());
                titleView.setTextAppearance(context, t);
            }
            Object tc = pendingProperties.get("titleTextColor");
            if (tc instanceof ColorStateList) {
                titleView.setTextColor((ColorStateList) tc);
            }
            Object title = pendingProperties.get("title");
            if (title != null) {
                titleView.setText(title.toString());
            }
            // The map is dropped after one flush; later title setters find titleView set and go
            // straight to it.
            pendingProperties.clear();
            pendingProperties = null;
        }
    }

    // 清除 Toolbar 自带的标题、副标题、导航图标和菜单
    public final void resetToolbar() {
        // These super calls reach the base implementations and bypass this class's overrides, so
        // they clear the base toolbar's title and subtitle, not the custom title view.
        super.setTitle(null);
        super.setSubtitle(null);
        // In icon mode the base toolbar draws the navigation icon, so it is kept.
        if (navigationType != NAVIGATION_ICON) {
            super.setNavigationIcon(null);
        }
        // Menu items are cleared in every mode except hidden, where the base menu keeps them.
        if (optionType != OPTION_HIDDEN) {
            Menu menu = super.getMenu();
            if (menu != null) {
                menu.clear();
            }
        }
    }

    /**
     * Returns 0 for null, blank or non-numeric input; surrounding whitespace is trimmed before
     * parsing.
     */
    public int parseIntSafely(String num) {
        if (num != null)
            try {
                return Integer.parseInt(num.trim());
            } catch (Exception e) {
            }
        return 0;
    }

    @Override
    public CharSequence getTitle() {
        // Prefers the custom title view's text and falls back to the base toolbar's title only
        // when there is none, as before createViews.
        CharSequence result = null;
        if (titleView != null) {
            result = titleView.getText();
        }
        if (result == null) {
            result = super.getTitle();
        }
        return result;
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        } else {
            ensurePendingMap();
            pendingProperties.put("title", title);
        }
    }

    /**
     * Empty, so subtitles passed by callers are discarded.
     */
    @Override
    public void setSubtitle(CharSequence title) {
    }

    @Override
    public void setTitle(@StringRes int resId) {
        // Resolves the string first so both overloads share the pending-map path.
        setTitle(getContext().getText(resId));
    }

    @Override
    public void setTitleTextAppearance(Context context, @StyleRes int resId) {
        if (titleView != null) {
            titleView.setTextAppearance(context, resId);
        } else {
            ensurePendingMap();
            pendingProperties.put("titleTextAppearance", resId);
        }
    }

    @Override
    public void setTitleTextColor(@ColorInt int color) {
        // Wraps the single color so it takes the same ColorStateList path, including parking in
        // the map.
        setTitleTextColor(ColorStateList.valueOf(color));
    }

    @Override
    public void setTitleTextColor(@NonNull ColorStateList colors) {
        if (titleView != null) {
            titleView.setTextColor(colors);
        } else {
            ensurePendingMap();
            pendingProperties.put("titleTextColor", colors);
        }
    }

    public void setBottomLineEnabled(boolean enable) {
        if (enable) {
            setBackgroundResource(R.drawable.layer_list_white_toolbar);
        } else {
            setBackgroundResource(R.drawable.layer_list_white_toolbar_no_bottom_line);
        }
    }

    public final boolean isNavigationText() {
        return navigationType == NAVIGATION_TEXT;
    }

    public final boolean isNavigationIcon() {
        return navigationType == NAVIGATION_ICON;
    }

    /**
     * Hides rather than removes. Text mode makes the slot INVISIBLE and keeps its width; icon mode
     * clears the base icon, and setNavigationIcon then leaves navigationView INVISIBLE.
     */
    public void updateNavigationVisibility() {
        if (isNavigationText() && navigationView != null) {
            navigationView.setVisibility(INVISIBLE);
        }
        if (isNavigationIcon() && navigationView != null) {
            setNavigationIcon(null);
        }
    }

    /**
     * showOptions reverses this; other modes are left untouched.
     */
    public void updateOptionVisibility() {
        if (optionType == OPTION_TEXT && optionTextView != null) {
            optionTextView.setVisibility(INVISIBLE);
        }
        if (optionType == OPTION_ICON && optionIconView != null) {
            optionIconView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Returns null for none, hidden or any other value, and when the matching view has not been
     * built.
     */
    public View getOption() {
        View v = null;
        if (optionType == OPTION_TEXT) {
            if (optionTextView != null) {
                v = optionTextView;
            }
        }
        if (optionType == OPTION_ICON) {
            if (optionIconView != null) {
                v = optionIconView;
            }
        }
        return v;
    }

    /**
     * View title text view.
     *
     * @return the title text view
     */
    public TextView getTitleTextView() {
        return titleView;
    }

    /**
     * Hide.
     */
    public void hide() {
        this.setVisibility(GONE);
    }

    /**
     * Sets navigation icon and listener.
     *
     * @param icon     the icon
     * @param listener the listener
     */
    public void setNavigationIconAndListener(@Nullable Drawable icon, @Nullable OnClickListener listener) {
        // The type is set before setNavigationIcon so that override makes the text slot GONE when
        // the icon is non-null.
        navigationType = NAVIGATION_ICON;
        setNavigationIcon(icon);
        setNavigationOnClickListener(listener);
    }

    public void setNavigationText(@Nullable String title, OnClickListener listener) {
        // Setting the type first makes the following setNavigationIcon(null) show navigationView,
        // since that override checks the type.
        navigationType = NAVIGATION_TEXT;
        if (navigationView != null) {
            navigationView.setText(title);
        }
        setNavigationIcon(null);
        setNavigationOnClickListener(listener);
    }

    public void setNavigationTextStyle(Context context, @StyleRes int resId) {
        if (navigationView != null) {
            navigationView.setTextAppearance(context, resId);
        }
    }

    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        // Same visibility rules as applyState; the null check covers calls that arrive before
        // createViews.
        super.setNavigationIcon(icon);
        if (navigationView != null) {
            if (navigationType == NAVIGATION_ICON) {
                navigationView.setVisibility(getNavigationIcon() != null ? GONE : INVISIBLE);
            } else if (navigationType == NAVIGATION_TEXT) {
                navigationView.setVisibility(VISIBLE);
            } else {
                navigationView.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        super.setNavigationOnClickListener(listener);
        // Stored so applyState can attach the same listener to navigationView; the text slot and
        // the base icon then share it.
        navigationClickListener = listener;
        if (navigationView != null) {
            navigationView.setOnClickListener(listener);
        }
    }

    /**
     * 在set text前需要选择type
     */
    public void setOptionText(CharSequence title) {
        // In any other mode the call does nothing.
        if (optionType == OPTION_TEXT && optionTextView != null) {
            optionTextView.setText(title);
        }
    }

    public void setOptionText(@StringRes int resId) {
        setOptionText(getContext().getText(resId));
    }

    public void setOptionTextStyle(Context context, @StyleRes int resId) {
        if (optionTextView != null) {
            optionTextView.setTextAppearance(context, resId);
        }
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
        // Reuses the icon already shown; optionIconView exists once construction has finished.
        applyState(getContext(), optionIconView.getDrawable());
    }

    public void setOptionTypeAndIcon(int optionType, Drawable icon) {
        this.optionType = optionType;
        applyState(getContext(), icon);
    }

    public void setOptionTitle(int resId) {
        setOptionText(resId);
    }

    public void setOptionTextAndListener(int resId, @Nullable View.OnClickListener listener) {
        setOptionText(resId);
        setOptionOnClickListener(listener);
    }

    /**
     * Both views get the listener whatever the mode, so a later mode switch keeps it.
     */
    public void setOptionOnClickListener(View.OnClickListener listener) {
        if (optionTextView != null) {
            optionTextView.setOnClickListener(listener);
        }
        if (optionIconView != null) {
            optionIconView.setOnClickListener(listener);
        }
    }

    /**
     * Only the view matching the current mode is made visible.
     */
    public void showOptions() {
        if (optionType == OPTION_TEXT && optionTextView != null) {
            optionTextView.setVisibility(View.VISIBLE);
        }
        if (optionType == OPTION_ICON && optionIconView != null) {
            optionIconView.setVisibility(View.VISIBLE);
        }
    }
}
