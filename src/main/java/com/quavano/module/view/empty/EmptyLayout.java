/*
 * Shows a status panel in one of four states: a loading image, an error message with an optional
 * retry button, a no-data or no-network message with an optional refresh button, or hidden.
 * Construction inflates the content, starts the loading animation, sets a white background, wires
 * the refresh button and builds a default EmptyViewConfig. setErrorType reads the config and
 * listeners when it is called, so changes made after a call show only on the next call.
 * enableScrollMode moves the content under a NestedScrollView, which setErrorType then shows or
 * hides along with the layout.
 */
package com.quavano.module.view.empty;

import emptyview.EmptyViewConfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.NetworkUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavano.module.R;
import com.quavano.module.databinding.BaseViewErrorLayoutBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.device2.ViewUtils;

/**
 * 异常视图
 */
public class EmptyLayout extends LinearLayout {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_GONE = 3;

    /**
     * Inflated with this layout as the parent and attached to it, so its root becomes child 0,
     * which wrapInScrollView relies on.
     */
    public BaseViewErrorLayoutBinding binding;

    public EmptyViewConfig config;
    public View.OnClickListener refreshListener;
    public View.OnClickListener retryListener;
    /**
     * Holds the last type passed to setErrorType, or TYPE_GONE whenever the layout is set GONE by
     * any caller.
     */
    public int errorType;

    public boolean scrollEnabled = false;
    /**
     * Stays null until the first wrapInScrollView call, and being non-null makes any later call do
     * nothing.
     */
    public ViewGroup scrollContainer; // Container to hold the scrollable content

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public @LayoutRes
    int getLayoutId() {
        return R.layout.base_view_error_layout;
    }


    /**
     * Enable scrolling mode - when enabled, the layout will be wrapped in a ScrollView
     * to allow scrolling when content is larger than the screen
     */
    public void enableScrollMode() {
        // The flag is set before wrapping so that every later setErrorType also shows or hides the
        // scroll container.
        scrollEnabled = true;
        wrapInScrollView();
    }

    public final void initView() {
        binding = BaseViewErrorLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // 播放加载动画
        ViewUtils.startFrameAnimation(binding.ivLoadingImage);

        setBackgroundColor(getResources().getColor(R.color.wyg_color_white));
        // The click goes through onContentClick, which reads refreshListener at click time, so a
        // listener set after construction still fires.
        binding.btnRefresh.setOnClickListener(v -> onContentClick(v));

        // Building the config here lets setErrorType pass its null check; without it, every state
        // change would be ignored.
        createConfig();

        if (scrollEnabled) {
            wrapInScrollView();
        }

        // 兜底, 如果调用方没有设置点击事件, 避免触发点击到EmptyView下面的View
        setOnClickListener(v -> onBackgroundClick(v));
    }

    /**
     * Wraps the content in a ScrollView to enable scrolling when content is larger than the screen
     */
    public final void wrapInScrollView() {
        if (scrollContainer == null) {
            // Create a ScrollView to contain the content
            scrollContainer = new NestedScrollView(getContext());

            // Child 0 is the inflated content. It has to leave this layout before it goes into the
            // scroll container, because a view that already has a parent cannot be added to
            // another.
            View originalView = getChildAt(0);
            removeView(originalView);
            // Add the scroll container to this layout
            addView(scrollContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Add the content view to the scroll container
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            scrollContainer.addView(originalView, contentParams);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Recording TYPE_GONE here keeps errorType correct even when callers hide the view
        // directly rather than through hide or setErrorType.
        if (visibility == GONE) {
            errorType = TYPE_GONE;
        }
        super.setVisibility(visibility);
    }

    public void centerTextView() {
        if (binding.tvLoadedText != null) {
            binding.tvLoadedText.setGravity(Gravity.CENTER);
        }
    }

    public void hide() {
        setErrorType(TYPE_GONE);
    }

    /**
     * Only the config changes here. The panel shows the new tip and icon at the next
     * setErrorType(TYPE_DEFAULT), and only while the network is connected, because offline uses
     * the no-network pair.
     */
    public void setConfigResources(@StringRes int tip, @DrawableRes int icon) {
        if (config != null) {
            config.setEmptyText(tip);
            config.setEmptyIcon(icon);
        }
    }

    public void setConfigResourcesWithColor(@StringRes int tip, @DrawableRes int icon, @ColorInt int color) {
        if (config != null) {
            config.setEmptyText(tip);
            config.setEmptyIcon(icon);
            // The background color is applied immediately, but only when a config exists.
            setBackgroundColor(color);
        }
    }

    @SuppressLint("ResourceType")
    public void setRetryButton(@StringRes int btnText, OnClickListener onClickListener) {
        // A positive value is taken as a string resource; with 0 or less, neither the label nor
        // the listener changes, so setRetryButton(0, l) keeps any earlier listener.
        if (btnText > 0) {
            binding.btnAction.setText(btnText);
            retryListener = onClickListener;
        }
    }

    public final void createConfig() {
        // Three text and icon pairs, in order: no data, no network, load error. setConfigResources
        // later replaces only the no-data pair.
        config = new EmptyViewConfig(
            R.string.empty_view_no_data_common,
            R.mipmap.icon_empty_view_no_data_common,
            R.string.empty_view_no_network_common,
            R.mipmap.icon_empty_view_no_network_common,
            R.string.empty_view_load_error_common,
            R.mipmap.icon_empty_view_load_error_common
        );
    }

    public void setErrorType(@ErrorType int type) {
        if (config == null) return;
        errorType = type;
        switch (type) {
            case TYPE_LOADING:
                binding.ivLoadingImage.setVisibility(VISIBLE);
                binding.rlLoadedLayout.setVisibility(GONE);
                binding.btnAction.setVisibility(GONE);
                break;
            case TYPE_ERROR:
                binding.ivLoadingImage.setVisibility(GONE);
                binding.rlLoadedLayout.setVisibility(VISIBLE);
                binding.ivLoadedImage.setImageResource(config.getErrorIcon());
                binding.tvLoadedText.setText(config.getErrorText());
                binding.btnRefresh.setVisibility(GONE);
                // The listener is attached here, not in setRetryButton, so the retry button
                // appears only if a listener was set before this call.
                if (retryListener != null) {
                    binding.btnAction.setVisibility(VISIBLE);
                    binding.btnAction.setOnClickListener(retryListener);
                } else {
                    binding.btnAction.setVisibility(GONE);
                }
                break;
            case TYPE_DEFAULT:
                binding.ivLoadingImage.setVisibility(GONE);
                binding.rlLoadedLayout.setVisibility(VISIBLE);
                // Connectivity is checked at call time: when connected, the panel shows the
                // no-data pair with the reload label; when offline, it shows the no-network pair
                // with the refresh label.
                if (NetworkUtils.isConnected()) {
                    binding.ivLoadedImage.setImageResource(config.getEmptyIcon());
                    binding.tvLoadedText.setText(config.getEmptyText());
                    binding.btnRefresh.setText(R.string.empty_view_reload_btn);
                } else {
                    binding.ivLoadedImage.setImageResource(config.getNoNetworkIcon());
                    binding.tvLoadedText.setText(config.getNoNetworkText());
                    binding.btnRefresh.setText(R.string.empty_view_refresh_btn);
                }
                // The refresh button stays hidden without a listener, whichever label it got
                // above.
                binding.btnRefresh.setVisibility(refreshListener != null ? VISIBLE : GONE);
                binding.btnAction.setVisibility(GONE);
                break;
            case TYPE_GONE:
                setVisibility(GONE);
                break;
        }

        // Any type other than TYPE_GONE makes the layout visible. A value outside the four
        // constants changes no child: setErrorType(5) records 5 and shows the layout with its
        // previous content.
        setVisibility(type != TYPE_GONE ? VISIBLE : GONE);
        if (scrollEnabled) {
            // scrollContainer is non-null here because enableScrollMode sets the flag and wraps
            // the content in the same call.
            scrollContainer.setVisibility(type != TYPE_GONE ? VISIBLE : GONE);
        }
    }

    public void setOnRefreshListener(OnClickListener listener) {
        this.refreshListener = listener;
    }

    @SensorsDataInstrumented
    private void onContentClick(View v) {
        // The listener runs before the click is reported to the Sensors tracking helper.
        if (refreshListener != null) {
            refreshListener.onClick(v);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public static void onBackgroundClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorType {
    }

    /**
     * Shows the no-data state with the given tip and icon.
     */
    public void showNoDataView(@StringRes int tip, @DrawableRes int icon) {
        // The config is updated before the state change so that setErrorType reads the new tip and
        // icon.
        setConfigResources(tip, icon);
        setErrorType(TYPE_DEFAULT);
    }
}
