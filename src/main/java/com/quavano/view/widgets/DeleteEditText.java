/*
 * Edit text with a search icon at the start and, while focused and non-empty, a clear icon at the
 * end that empties the field when tapped. Focus changes load or drop the clear icon. Both focus
 * changes and every edit call updateDrawables, which picks the shown drawables from the current
 * length. onTouchEvent turns a release near the right edge into a clear.
 */
package com.quavano.view.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import valrovex.util.DensityUtils;

import com.blankj.utilcode.util.LogUtils;
import com.quavano.view.R;

public class DeleteEditText extends AppCompatEditText {
    /**
     * Zero selects the built-in clear icon. It is read on focus gain, so a value set after
     * construction applies from the next focus gain.
     */
    @DrawableRes
    public int deleteIconRes = 0;

    public Drawable deleteIcon;
    public Drawable searchIcon;

    public DeleteEditText(Context context) {
        super(context);
        setup();
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    public void setDeleteIconRes(@DrawableRes int deleteIconRes) {
        this.deleteIconRes = deleteIconRes;
    }

    /**
     * Called from every constructor; a new view is usually unfocused, so deleteIcon normally
     * starts null. The focus listener installed here is replaced if a caller sets its own.
     */
    public final void setup() {
        if (isFocused()) {
            deleteIcon = ResourcesCompat.getDrawable(getResources(),
                    deleteIconRes == 0 ? R.mipmap.icon_search_delete : deleteIconRes, null);
        } else {
            deleteIcon = null;
        }
        searchIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_search, null);

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for the setText("") of a clear tap, so the icons follow every edit,
                // including the one that empties the field.
                refreshDrawables(DeleteEditText.this);
            }
        });

        //设置获得或失去焦点事件，用来设置删除图片的显示和隐藏
        setOnFocusChangeListener((v, hasFocus) -> onFocusChange(v, hasFocus));

        updateDrawables();
    }

    public void hideSearchIcon() {
        this.searchIcon = null;
        updateDrawables();
    }

    private void onFocusChange(View view, boolean hasFocus) {
        //每次焦点都重新恢复图标
        if (hasFocus) {
            deleteIcon = ResourcesCompat.getDrawable(getResources(),
                    deleteIconRes == 0 ? R.mipmap.icon_search_delete : deleteIconRes, null);
            updateDrawables();
        } else {
            deleteIcon = null;
            updateDrawables();
        }
    }

    public static void refreshDrawables(DeleteEditText editText) {
        editText.updateDrawables();
    }

    /**
     * The relative setter draws with each drawable's existing bounds, so they are set first: 24dp
     * square for the search icon, 16dp for the clear icon. With text, the end slot gets
     * deleteIcon, which is null while unfocused.
     */
    public final void updateDrawables() {
        if (searchIcon != null) {
            searchIcon.setBounds(0, 0, DensityUtils.dpToPx(24.0F), DensityUtils.dpToPx(24.0F));
        }
        if (length() < 1) {
            TextViewCompat.setCompoundDrawablesRelative(this, searchIcon, null, null, null);
        } else {
            if (deleteIcon != null) {
                deleteIcon.setBounds(0, 0, DensityUtils.dpToPx(16.0F), DensityUtils.dpToPx(16.0F));
            }
            TextViewCompat.setCompoundDrawablesRelative(this, searchIcon, null, deleteIcon, null);
        }
        setCompoundDrawablePadding(getContext().getResources().getDimensionPixelOffset(R.dimen.wyg_spacing_text_to_text_small));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (deleteIcon != null && length() > 0 && event.getAction() == MotionEvent.ACTION_UP) {
            int eventX = (int) event.getX();
            int eventY = (int) event.getY();
            Rect rect = new Rect();
            getLocalVisibleRect(rect);
            // The hit zone is the rightmost 80 raw pixels of the visible area, and only x is
            // tested. With a visible rect from 0 to 600, a release at x 530 clears and one at 510
            // does not.
            rect.left = rect.right - 80;
            LogUtils.i("DeleteEditText", "left=" + rect.left + "right=" + rect.right + "top=" + rect.top + "bottom=" + rect.bottom + "eventX=" + eventX + "eventY=" + eventY);
            //如果点击位置在图标范围内
            if (eventX >= rect.left && eventX <= rect.right) {
                // The listener runs before the text is cleared, so it can still read the old text.
                if (this.deleteClickListener != null) {
                    this.deleteClickListener.onDeleteClick();
                }
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    public OnDeleteClickListener deleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.deleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick();
    }
}
