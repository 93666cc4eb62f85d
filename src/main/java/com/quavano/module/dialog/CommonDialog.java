/*
 * Shows a DialogFragment whose layout is chosen by dialogType: a generic dialog with a title, a
 * close button and a confirm button, or a privacy-consent dialog whose body holds two tappable
 * agreement links. Callers build it with a type, a title, optional data and a ResultCallback, may
 * chain setters, and then show it. onCreateView inflates the layout into contentView, wires both
 * buttons to onClick and then fires ViewCreatedListener. The chained setters only act on
 * contentView, so they work only after inflation. Button and link taps report to the same
 * callback, and clicks and lifecycle steps are also sent to the analytics auto-track helpers.
 */
package com.quavano.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavano.module.R;

import dialog.FragmentDialog;

/**
 * 封装自定义 Dialog, 目前支持两种类型:
 * <p>
 * TYPE_COMMON:     通用弹窗, 带关闭和确定按钮
 * <p>
 * TYPE_PRIVACY:    弹出隐私协议。
 */
public class CommonDialog<T> extends DialogFragment implements View.OnClickListener {
    //通用dialog
    public static final int TYPE_COMMON = 1;
    /**
     * Only TYPE_COMMON and TYPE_PRIVACY select a layout in onCreateView; any other value,
     * including TYPE_OTHER and the default 0, leaves contentView null and returns no view.
     */
    public static final int TYPE_PRIVACY = 2;
    public static final int TYPE_OTHER = 6;
    public Context context;
    public int dialogType;
    public String title;
    /**
     * Value handed to the result callback when the confirm button is tapped; the dialog reads it
     * nowhere else.
     */
    public T data;
    public boolean touchOutsideDisabled = false;
    /**
     * Read once in onCreateView, so it must be set before the dialog is shown to take effect.
     */
    public boolean canceledOnTouchOutside = true;
    /**
     * Declared raw, so it receives data on confirm, "0" on close, and "1" or "2" from the two
     * links in the privacy text; listeners must handle these mixed value types.
     */
    public ResultCallback resultCallback;
    public ViewCreatedListener viewCreatedListener;

    /**
     * Null until onCreateView inflates a layout; every setter below finds its views through it.
     */
    public View contentView = null;

    /**
     * Leaves dialogType at 0 and the title and callback null; these fields must be assigned before
     * showing, or onCreateView inflates nothing.
     */
    public CommonDialog() {
    }

    public CommonDialog(int dialogType, String title, ResultCallback callback) {
        this.title = title;
        this.dialogType = dialogType;
        this.resultCallback = callback;
    }

    public CommonDialog(String title, T data, int dialogType, Context context, ResultCallback callback) {
        this.data = data;
        this.title = title;
        this.dialogType = dialogType;
        this.context = context;
        this.resultCallback = callback;
    }

    /**
     * Returns this for chaining, like the other setters; it does nothing until contentView exists,
     * so call it from onContentReady or later.
     */
    public CommonDialog setCloseText(@StringRes int value) {
        View closeV = findChildView(R.id.tv_common_close);
        if (closeV != null) {
            ((TextView) closeV).setText(value);
        }

        return this;
    }

    public CommonDialog setConfirmText(@StringRes int value) {
        View closeV = findChildView(R.id.tv_common_define);
        if (closeV != null) {
            ((TextView) closeV).setText(value);
        }

        return this;
    }

    /**
     * Forces the content view visible before setting the text, so calling it shows the view
     * whatever its initial visibility.
     */
    public CommonDialog setContent(String value) {
        View contentV = findChildView(R.id.tvContent);
        if (contentV != null) {
            contentV.setVisibility(View.VISIBLE);
            ((TextView) contentV).setText(value);
        }

        return this;
    }

    public CommonDialog setTitleRes(@StringRes int titleName) {
        View tvTitle = findChildView(R.id.tv_title);
        if (tvTitle != null) {
            ((TextView) tvTitle).setText(titleName);
        }
        return this;
    }

    public CommonDialog setTitle(String titleName) {
        View tvTitle = findChildView(R.id.tv_title);
        if (tvTitle != null) {
            ((TextView) tvTitle).setText(titleName);
        }
        return this;
    }

    /**
     * Applies a text appearance resource through TextViewCompat; the title field keeps its value.
     */
    public CommonDialog setTitleStyle(@StyleRes int style) {
        title = title;
        View tvTitle = findChildView(R.id.tv_title);
        if (tvTitle != null) {
            TextViewCompat.setTextAppearance((TextView) tvTitle, style);
        }
        return this;
    }

    /**
     * Appends rather than replaces: any text tvContent already holds stays in front of the
     * agreement paragraph and the three numbered points.
     */
    public final void setPrivacyText(@NonNull TextView tvContent) {
        SpannableStringBuilder privacyStringBuilder = new SpannableStringBuilder();
        SpannableStringBuilder agreementAgree = new SpannableStringBuilder();
        SpannableStringBuilder agreementPrivacy = new SpannableStringBuilder();

        agreementAgree.append("《星河办公用户服务协议》");
        // Tapping the service-agreement link reports "1" to the result callback and does not
        // dismiss the dialog.
        agreementAgree.setSpan(new ClickableSpan() {
            // Leaving the paint untouched skips ClickableSpan's default underline and link colour;
            // the colour comes from the ForegroundColorSpan added next.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去除链接下划线
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                if (resultCallback != null)
                    resultCallback.onResult("1");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, 0, agreementAgree.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getResources needs the fragment to be attached, which holds when this runs from
        // onCreateView.
        agreementAgree.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.wyg_color_primary)),
                0, agreementAgree.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementPrivacy.append("《隐私政策》");
        // Built the same way as the first link; tapping it reports "2".
        agreementPrivacy.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去除链接下划线
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                if (resultCallback != null)
                    resultCallback.onResult("2");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, 0, agreementPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementPrivacy.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.wyg_color_primary)),
                0, agreementPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Appending the sub-builders copies their spans to the new offsets, so only the two
        // bracketed titles are coloured and clickable.
        privacyStringBuilder.append("感谢您信任并使用星河办公APP，请您仔细阅读")
                .append(agreementAgree)
                .append("和")
                .append(agreementPrivacy)
                .append("，并确认了解我们对您的个人信息处理原则。\n");

        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.append(privacyStringBuilder);

        tvContent.append("1.在使用时，我们会收集、使用设备标识信息用于识别用户。\n");
        tvContent.append("2.我们可能会基于IP地址，地理位置等信息向您提供如考勤打卡，拜访客户等功能。\n");
        tvContent.append("3.我们可能会申请相机，相册权限，用于更换头像等功能。\n");
        tvContent.append("如您已阅读并同意政策，请点击“同意”后使用我们的产品和服务，我们依法全力保护您的个人信息安全.");
    }

    /**
     * Returns null both before contentView exists and when the id is absent from the inflated
     * layout, so callers must check the result.
     */
    public final View findChildView(@IdRes int id) {
        View view = null;
        if (contentView != null) {
            view = contentView.findViewById(id);
        }

        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Confirm sends data to the callback and then dismisses; close dismisses first and then
        // sends "0". Taps on any other view only reach the tracking call.
        if (v.getId() == R.id.tv_common_define) {
            if (resultCallback != null) {
                resultCallback.onResult(data);
            }
            dismiss();
        } else if (v.getId() == R.id.tv_common_close) {
            dismiss();
            if (resultCallback != null) {
                resultCallback.onResult("0");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is non-null here because DialogFragment builds the dialog in onCreateDialog
        // before onCreateView; the no-title feature must be requested before the returned view
        // becomes the window's content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable by default; the privacy branch turns this off, so back presses and outside
        // taps cannot close it and a button must be used.
        setCancelable(true);
        if (dialogType == TYPE_COMMON) {
            contentView = inflater.inflate(R.layout.dialog_common, container, false);
            // An empty or null title keeps whatever text the layout defines.
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = contentView.findViewById(R.id.tv_title);
                tvTitle.setText(title);
            }
            contentView.findViewById(R.id.tv_common_close).setOnClickListener(this);
            contentView.findViewById(R.id.tv_common_define).setOnClickListener(this);
        } else if (dialogType == TYPE_PRIVACY) {
            contentView = inflater.inflate(R.layout.dialog_privacy, container, false);
            contentView.findViewById(R.id.tv_common_close).setOnClickListener(this);
            contentView.findViewById(R.id.tv_common_define).setOnClickListener(this);

            TextView tvContent = contentView.findViewById(R.id.tvContent);
            setPrivacyText(tvContent);
            setCancelable(false);
        }

        // Fires after inflation but before the view is returned, so the listener can already use
        // the setters; it also fires when no layout was inflated.
        if (viewCreatedListener != null) {
            viewCreatedListener.onContentReady();
        }
        return contentView;
    }

    /**
     * Must be called before onCreateView runs, because the listener is only checked there.
     */
    public CommonDialog setViewCreatedListener(ViewCreatedListener listener) {
        viewCreatedListener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds the dialog with the fragment's context and theme and passes it a reference to
        // this fragment.
        return new FragmentDialog(requireContext(), getTheme(), this);
    }

    /**
     * This and the following lifecycle overrides call super first and then report the event to the
     * analytics auto-track helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 对话框结果回调
     */
    public interface ResultCallback<K> {
        /**
         * The field holding this callback is raw, so one instance receives both the string codes
         * and the data value.
         */
        void onResult(K value);
    }

    /**
     * dialog view初始化后回调
     */
    public interface ViewCreatedListener {

        /**
         * Called from onCreateView once contentView is set, before the view is attached to the
         * window.
         */
        void onContentReady();
    }
}
