/*
 * Builds and hosts app dialogs: Builder collects texts, colors, sizes, listeners and flags, and
 * create() inflates either a list layout or a standard layout with title, content, description,
 * tip checkbox and two buttons. Each button and list tap reports to its listener and dismisses the
 * dialog. The dialog lets callers intercept key events through optional KeyDownListener and
 * KeyUpListener hooks. A static pair of fields holds a button bar and its divider line shared by
 * all instances: create() sets them, onStart() refills them when empty, and onStop() clears them
 * only if they still belong to the stopping dialog.
 */
package com.quavano.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import valrovex.util.DensityUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.quavano.view.R;

import java.util.List;

/**
 * @Description: 通用对话框
 */
public class WygCommonDialog extends Dialog {

    /**
     * Consulted before the default key handling; while null the dialog behaves like a plain
     * Dialog.
     */
    public KeyDownListener keyDownListener;

    public KeyUpListener keyUpListener;

    /**
     * Returning true marks the key event consumed, so Dialog's own onKeyDown is skipped.
     */
    public interface KeyDownListener {

        boolean onKeyDown(int keyCode, @NonNull KeyEvent event);

    }

    public interface KeyUpListener {

        boolean onKeyUp(int keyCode, @NonNull KeyEvent event);

    }

    public WygCommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public WygCommonDialog(Context context) {
        super(context);
    }

    public WygCommonDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * With a listener set, the || short-circuits: when it returns true the super call never runs;
     * false falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyDownListener == null) {
            return super.onKeyDown(keyCode, event);
        }

        boolean processed = keyDownListener.onKeyDown(keyCode, event);
        return processed || super.onKeyDown(keyCode, event);
    }

    /**
     * Same short-circuit rule as onKeyDown, applied to key releases.
     */
    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        if (keyUpListener == null) {
            return super.onKeyUp(keyCode, event);
        }

        boolean processed = keyUpListener.onKeyUp(keyCode, event);
        return processed || super.onKeyUp(keyCode, event);
    }

    /**
     * Restores the shared button-bar references when this dialog's layout contains ll_btn_area and
     * none are held, e.g. after another dialog's onStop cleared them; a layout without that id
     * leaves them untouched.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LinearLayout area = findViewById(R.id.ll_btn_area);
        if (buttonArea == null && area != null) {
            setButtonArea(area);
            setButtonAreaLine(findViewById(R.id.view_btn_area_line));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the shared references only when they point at this dialog's own bar, so stopping
        // dialog A after dialog B was created and took over the fields leaves B's references
        // intact.
        if (buttonArea != null && buttonArea == findViewById(R.id.ll_btn_area)) {
            buttonArea = null;
            buttonAreaLine = null;
        }
    }

    /**
     * Shared by every instance rather than held per dialog; whichever dialog was created or
     * started last owns it until its onStop.
     */
    public static LinearLayout buttonArea = null;

    public static View buttonAreaLine = null;

    public static LinearLayout getButtonArea() {
        return buttonArea;
    }

    /**
     * Returns the stored value so a caller can set and use it in one expression.
     */
    public static LinearLayout setButtonArea(LinearLayout ll) {
        buttonArea = ll;
        return buttonArea;
    }

    public static View getButtonAreaLine() {
        return buttonAreaLine;
    }

    public static View setButtonAreaLine(View buttonAreaLine) {
        WygCommonDialog.buttonAreaLine = buttonAreaLine;
        return buttonAreaLine;
    }

    /**
     * Default adapter for list mode: one row per string, each inflated from
     * ued_common_dialog_list_item.
     */
    public static class WygCommonListDialogAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<String> listString;

        public WygCommonListDialogAdapter(Context context, List<String> listString) {
            this.listString = listString;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so getView and getItem are never asked for a row.
            return listString == null ? 0 : listString.size();
        }

        @Override
        public String getItem(int position) {
            return listString.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a row only when no recycled view is offered and keeps its child views in a
         * ViewHolder tag, so scrolling reuses rows without repeated lookups.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.ued_common_dialog_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String data = getItem(position);

            // Set on every bind because a recycled row keeps whatever state it last had.
            holder.itemLine.setVisibility(View.VISIBLE);
            holder.itemContent.setText(data);

            return convertView;
        }

        /**
         * Holds the divider and text view, looked up once per inflated row.
         */
        public static class ViewHolder {

            public View itemLine;
            public TextView itemContent;

            public ViewHolder(View itemView) {
                itemLine = itemView.findViewById(R.id.view_list_item_line);
                itemContent = itemView.findViewById(R.id.tv_list_item_content);
            }

        }

    }

    /**
     * Collects dialog settings; setters return this for chaining and nothing touches a dialog
     * until create(). Several setters ignore null (positive text and the listeners), and the
     * gravity setters only take effect once the matching text has been set.
     */
    public static class Builder {

        public Context context;

        public String title;

        public int titleGravity;

        public int titleColor;

        public int titleTextSize;

        public String hint;

        public String content;

        public int contentGravity;

        public int contentColor;

        public int contentTextSize;

        public String desc;

        public int descGravity;

        public int descColor;

        public int descTextSize;

        @ColorInt
        public int negativeColor;

        @ColorInt
        public int positiveColor;

        /**
         * Boxed Boolean unboxed in create(); the default false hides the tip checkbox row.
         */
        public Boolean tipVisible = false;

        public String negativeText;

        public String positiveText;

        public CheckListener checkListener;

        public View customView;

        public List<String> items;

        public BaseAdapter adapter;

        public boolean listMode = false;

        public boolean hideButtons = false;

        /**
         * Drawable resource for the standard layout's root; values of 0 or less keep the layout's
         * own background.
         */
        public int backgroundRes = -1;

        public ItemClickListener itemClickListener;

        public DialogInterface.OnDismissListener dismissListener;

        public ButtonClickListener buttonListener;

        public boolean cancelableOnTouchOutside = true;

        public boolean cancelable = true;

        public boolean scrollBarEnabled = true;

        public boolean blurBackground = false;

        /**
         * Fills every style value from app resources: colors through ResourcesCompat and text
         * sizes as pixel dimensions, which create() applies with COMPLEX_UNIT_PX.
         */
        public Builder(Context context) {
            this.context = context;

            this.title = null;
            this.titleGravity = Gravity.CENTER;
            this.titleColor = ResourcesCompat.getColor(this.context.getResources(), R.color.wyg_color_text_primary_dark, null);
            this.titleTextSize = this.context.getResources().getDimensionPixelSize(R.dimen.wyg_text_size_large_2);

            this.content = null;
            this.contentGravity = Gravity.CENTER;
            this.contentColor = ResourcesCompat.getColor(this.context.getResources(), R.color.wyg_color_text_primary_dark, null);
            this.contentTextSize = this.context.getResources().getDimensionPixelSize(R.dimen.wyg_text_size_medium_2);

            this.desc = null;
            this.descGravity = Gravity.CENTER;
            this.descColor = ResourcesCompat.getColor(this.context.getResources(), R.color.wyg_color_text_primary, null);
            this.descTextSize = this.context.getResources().getDimensionPixelSize(R.dimen.wyg_text_size_small_1);

            this.negativeColor = ResourcesCompat.getColor(this.context.getResources(), R.color.wyg_color_primary, null);
            this.positiveColor = ResourcesCompat.getColor(this.context.getResources(), R.color.wyg_color_primary, null);

            this.negativeText = null;
            this.positiveText = null;

            this.customView = null;
            this.items = null;
            this.adapter = null;
            this.listMode = false;

            this.backgroundRes = -1;

            this.cancelableOnTouchOutside = true;
            this.scrollBarEnabled = true;

            this.blurBackground = false;

            this.itemClickListener = null;
            this.dismissListener = null;

            // A no-op default so the button click handlers always have something to call unless
            // the field is overwritten directly.
            this.buttonListener = (isPositive) -> {
                // ignore
            };
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * Resolves the string at once through the context, so whichever of setTitle or
         * setTitleResId runs last wins.
         */
        public Builder setTitleResId(@StringRes int resId) {
            this.title = this.context.getString(resId);
            return this;
        }

        /**
         * Ignored while content is still null: call setContent first, otherwise the gravity stays
         * CENTER.
         */
        public Builder setContentGravity(int gravity) {
            if (this.content != null) {
                this.contentGravity = gravity;
            }
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setContentColor(@ColorInt int color) {
            this.contentColor = color;
            return this;
        }

        /**
         * Values of 0 or less are ignored and the resource default stays. Otherwise the dp value
         * goes through DensityUtils.dp2px once and is kept as pixels.
         */
        public Builder setContentTextSize(int dpValue) {
            if (dpValue > 0) {
                this.contentTextSize = DensityUtils.dp2px(dpValue);
            }
            return this;
        }

        /**
         * Same ordering rule as setContentGravity: setDesc must be called first.
         */
        public Builder setDescGravity(int gravity) {
            if (this.desc != null) {
                this.descGravity = gravity;
            }
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setDescColor(@ColorInt int color) {
            this.descColor = color;
            return this;
        }

        /**
         * Same dp handling as setContentTextSize: values of 0 or less keep the resource default.
         */
        public Builder setDescTextSize(int dpValue) {
            if (dpValue > 0) {
                this.descTextSize = DensityUtils.dp2px(dpValue);
            }
            return this;
        }

        public Builder setTipVisible(Boolean tipVisible) {
            this.tipVisible = tipVisible;
            return this;
        }

        /**
         * A null argument keeps the previous listener instead of clearing it; the listener is
         * wired only in the standard layout without a custom view.
         */
        public Builder setCheckListener(CheckListener checkListener) {
            if (checkListener != null) {
                this.checkListener = checkListener;
            }
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * Null keeps the previous listener. Used only in list mode, where its presence also
         * decides whether a tap dismisses the dialog.
         */
        public Builder setItemClickListener(ItemClickListener itemClickListener) {
            if (itemClickListener != null) {
                this.itemClickListener = itemClickListener;
            }

            return this;
        }

        public Builder setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setNegativeColor(@ColorInt int color) {
            this.negativeColor = color;
            return this;
        }

        /**
         * Null is ignored, yet the positive button is shown regardless; with no text set it
         * appears with empty text.
         */
        public Builder setPositiveText(String positiveText) {
            if (positiveText != null) {
                this.positiveText = positiveText;
            }
            return this;
        }

        public Builder setPositiveColor(@ColorInt int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelableOnTouchOutside) {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }

        /**
         * Only marks the flag; create() turns it into FLAG_ALT_FOCUSABLE_IM on the dialog window.
         */
        public Builder setBlurBackground() {
            blurBackground = true;
            return this;
        }

        public Builder setButtonListener(ButtonClickListener clickListener) {
            if (clickListener != null) {
                this.buttonListener = clickListener;
            }

            return this;
        }

        /**
         * Switches create() to the list layout, where content, description, tip, colors and the
         * two buttons are not used.
         */
        public Builder setListMode() {
            this.listMode = true;
            return this;
        }

        /**
         * Rows for the default adapter; ignored when setAdapter supplies one.
         */
        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        /**
         * Hides the button bar and its divider line in the standard layout.
         */
        public Builder hideButtonArea() {
            this.hideButtons = true;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder hideScrollBar() {
            this.scrollBarEnabled = false;
            return this;
        }

        public Builder setAdapter(BaseAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * Builds a new dialog from the current builder state on every call, without showing it. In
         * list mode a default adapter is stored back into this builder, so a second create()
         * reuses it; in standard mode each call overwrites the shared button-bar fields.
         */
        public WygCommonDialog create() {
            WygCommonDialog dialog = new WygCommonDialog(this.context, R.style.WygCommonDialogStyle);

            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);

            dialog.setCancelable(cancelable);

            dialog.setOnDismissListener(dismissListener);

            if (blurBackground) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // The flag is passed as both value and mask, so only that bit changes.
                    window.setFlags(
                            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    );
                }
            }

            if (this.listMode) {
                dialog.setContentView(R.layout.ued_common_dialog_layout_container);
                LinearLayout container = dialog.findViewById(R.id.ll_dialog_container);

                // Inflated with the container as parent so its layout params apply, but attached
                // only after removeAllViews below.
                View listView = LayoutInflater.from(this.context).inflate(R.layout.ued_common_dialog_list_layout, container, false);

                TextView listViewTitle = listView.findViewById(R.id.tv_list_dialog_head);
                ListView listDialog = listView.findViewById(R.id.lv_list_dialog);

                // Only null hides the title here, whereas the standard layout also hides an empty
                // title.
                listViewTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
                if (title != null) {
                    listViewTitle.setText(title);
                }

                if (adapter != null) {
                    listDialog.setAdapter(adapter);
                } else {
                    adapter = new WygCommonDialog.WygCommonListDialogAdapter(this.context, this.items);
                    listDialog.setAdapter(adapter);
                }

                // Without an item listener a tap leaves the dialog open; with one, the dialog is
                // dismissed first and then the listener gets the row position. Tracking runs for
                // every tap either way.
                listDialog.setOnItemClickListener((parent, view, position, id) -> {
                    if (this.itemClickListener != null) {
                        dialog.dismiss();
                        this.itemClickListener.onItemClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                });

                listDialog.setVerticalScrollBarEnabled(this.scrollBarEnabled);

                // Clears whatever the container layout already held so only the list remains.
                container.removeAllViews();
                container.addView(listView);

            } else {
                dialog.setContentView(R.layout.ued_common_dialog_layout);

                LinearLayout mRootView = dialog.findViewById(R.id.ll_dialog_root_view);

                TextView mTitle = dialog.findViewById(R.id.tv_dialog_base_title);

                LinearLayout contentGroup = dialog.findViewById(R.id.ll_content_container);
                TextView mContent = dialog.findViewById(R.id.tv_dialog_base_content);
                TextView mDesc = dialog.findViewById(R.id.tv_dialog_base_desc);

                LinearLayout mTip = dialog.findViewById(R.id.ll_dialog_tip);
                CheckBox mTipCB = dialog.findViewById(R.id.cb_dialog_tip);

                Button mNegative = dialog.findViewById(R.id.btn_dialog_base_negative);
                Button mPositive = dialog.findViewById(R.id.btn_dialog_base_positive);
                View mBtnDivider = dialog.findViewById(R.id.view_dialog_base_btn_divider);

                // Points the shared fields at this dialog's bar; the next lines read them back
                // through the getters, so this order must be kept.
                WygCommonDialog.setButtonArea(dialog.findViewById(R.id.ll_btn_area));
                WygCommonDialog.setButtonAreaLine(dialog.findViewById(R.id.view_btn_area_line));

                int btnAreaVis = this.hideButtons ? View.GONE : View.VISIBLE;
                WygCommonDialog.getButtonArea().setVisibility(btnAreaVis);
                WygCommonDialog.getButtonAreaLine().setVisibility(btnAreaVis);

                mTitle.setGravity(this.titleGravity);
                mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleTextSize);
                mTitle.setTextColor(this.titleColor);

                mContent.setGravity(this.contentGravity);
                mContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.contentTextSize);
                mContent.setTextColor(this.contentColor);

                mDesc.setGravity(this.descGravity);
                mDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.descTextSize);
                mDesc.setTextColor(this.descColor);

                // The builder default of -1, and 0, both fail this test and keep the layout's
                // background.
                if (this.backgroundRes > 0) {
                    mRootView.setBackgroundResource(this.backgroundRes);
                }

                // Set before the content margin below, which reads this visibility.
                mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
                mTitle.setText(title);

                // A custom view replaces everything in the content group; content, description,
                // tip row and check listener are then left unconfigured, and the group's margin
                // stays as the layout sets it.
                if (customView != null) {
                    contentGroup.removeAllViews();
                    contentGroup.addView(customView);
                } else {
                    // Example: content null and desc "" hides the whole group; either one
                    // non-empty shows it.
                    contentGroup.setVisibility(TextUtils.isEmpty(content) && TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);

                    // Top gap below the title only when the title is visible; with no title the
                    // group starts at margin 0.
                    int titleMargin = context.getResources().getDimensionPixelSize(R.dimen.ued_common_dialog_margin_top_medium);
                    boolean hasTitle = mTitle.getVisibility() == View.VISIBLE;
                    LinearLayout.LayoutParams llContentLp = ((LinearLayout.LayoutParams) contentGroup.getLayoutParams());
                    llContentLp.topMargin = hasTitle ? titleMargin : 0;
                    contentGroup.setLayoutParams(llContentLp);

                    mContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(content)) {
                        mContent.setText(content);
                    }

                    // The description's top margin depends on the content visibility set just
                    // above, so these steps must stay after it: with empty content the description
                    // sits directly at the group's top.
                    int contentMargin = context.getResources().getDimensionPixelSize(R.dimen.ued_common_dialog_margin_top_small);
                    boolean hasContent = mContent.getVisibility() == View.VISIBLE;
                    LinearLayout.LayoutParams llDescLp = ((LinearLayout.LayoutParams) mDesc.getLayoutParams());
                    llDescLp.topMargin = hasContent ? contentMargin : 0;
                    mDesc.setLayoutParams(llDescLp);

                    mDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(desc)) {
                        mDesc.setText(desc);
                    }

                    // Only with a CheckListener does the checkbox swap its icons and report
                    // changes; otherwise it keeps its default behaviour.
                    mTip.setVisibility(tipVisible ? View.VISIBLE : View.GONE);
                    if (this.checkListener != null) {
                        mTipCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            if (isChecked) {
                                buttonView.setButtonDrawable(R.mipmap.base_icon_cb_choose);
                            } else {
                                buttonView.setButtonDrawable(R.mipmap.base_icon_cb_un_choose);
                            }
                            this.checkListener.onCheckChanged(isChecked);
                            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                        });
                    }
                }

                // Only null hides the negative button, so an empty string still shows it. The
                // divider uses the same test, so it never appears beside a lone positive button.
                mNegative.setVisibility(this.negativeText == null ? View.GONE : View.VISIBLE);
                if (this.negativeText != null) {
                    mNegative.setTextColor(this.negativeColor);
                    mNegative.setText(this.negativeText);
                }

                mBtnDivider.setVisibility(this.negativeText == null ? View.GONE : View.VISIBLE);

                mPositive.setVisibility(View.VISIBLE);
                mPositive.setTextColor(this.positiveColor);
                mPositive.setText(this.positiveText);

                // Each button reports false or true to buttonListener before dismissing, so the
                // button callback runs ahead of the dismiss listener.
                mNegative.setOnClickListener(v -> {
                    if (this.buttonListener != null) {
                        this.buttonListener.onButtonClick(false);
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                mPositive.setOnClickListener((v) -> {
                    if (this.buttonListener != null) {
                        this.buttonListener.onButtonClick(true);
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            // Returned unshown; the caller must call show().
            return dialog;
        }

    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * isPositive is true for the positive button and false for the negative one.
     */
    public interface ButtonClickListener {

        void onButtonClick(boolean isPositive);

    }

    /**
     * position is the tapped row's index in the list adapter.
     */
    public interface ItemClickListener {

        void onItemClick(int position);

    }

    /**
     * Receives the tip checkbox's new checked state.
     */
    public interface CheckListener {

        void onCheckChanged(boolean checked);

    }

    /**
     * Can be set or replaced at any time; null restores the default key handling.
     */
    public void setKeyDownListener(KeyDownListener keyDownListener) {
        this.keyDownListener = keyDownListener;
    }

    public void setKeyUpListener(KeyUpListener keyUpListener) {
        this.keyUpListener = keyUpListener;
    }

}
