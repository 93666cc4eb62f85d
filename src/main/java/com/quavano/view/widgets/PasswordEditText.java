/*
 * Edit text for passwords whose right compound drawable is a tap target that switches between
 * masked and plain text. The touch handler flips passwordVisible through togglePasswordVisibility,
 * which swaps the transformation method and calls updateIcon to pick hiddenIcon or visibleIcon.
 * The text watcher removes the icon while the field is empty and restores it otherwise. Left, top
 * and bottom drawables already set are carried over each time.
 */
package com.quavano.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.quavano.view.R;

public class PasswordEditText extends AppCompatEditText {

    public Drawable hiddenIcon;
    public Drawable visibleIcon;

    /**
     * False at start, matching the masked transformation set in init.
     */
    public boolean passwordVisible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setPwdHiddenIcon(@Nullable Drawable icon) {
        this.hiddenIcon = icon;
        updateIcon();
    }

    public void setPwdHiddenIcon(@DrawableRes int resId) {
        setPwdHiddenIcon(getResources().getDrawable(resId, null));
    }

    public void setPwdVisibleIcon(@Nullable Drawable icon) {
        this.visibleIcon = icon;
        updateIcon();
    }

    public void setPwdVisibleIcon(@DrawableRes int resId) {
        setPwdVisibleIcon(getResources().getDrawable(resId, null));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            // The zone is the rightmost getCompoundPaddingRight() pixels, which cover the right
            // drawable plus its padding. For example, width 600 and compound padding 80 give x
            // from 520 to 599.
            if (x >= this.getWidth() - this.getCompoundPaddingRight() && x < this.getWidth()) {
                // 点击图标时,切换密码显示状态
                togglePasswordVisibility();
                // Returning true without calling super keeps this press from reaching the normal
                // EditText handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public final void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;

        if (passwordVisible) {
            this.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            this.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        updateIcon();
    }

    public final void updateIcon() {
        // 更新图标
        Drawable[] compoundDrawables = this.getCompoundDrawables();
        if (passwordVisible) {
            this.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], visibleIcon, compoundDrawables[3]);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], hiddenIcon, compoundDrawables[3]);
        }
    }

    public final void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
        int mHiddenIcon = typedArray.getResourceId(R.styleable.PasswordEditText_iconPwdHidden, 0);
        int mVisibleIcon = typedArray.getResourceId(R.styleable.PasswordEditText_iconPwdVisible, 0);
        // A missing attribute leaves the icon null. No icon is placed here; it first appears once
        // text is entered or a setter or setError calls updateIcon.
        hiddenIcon = mHiddenIcon == 0 ? null : getResources().getDrawable(mHiddenIcon);
        visibleIcon = mVisibleIcon == 0 ? null : getResources().getDrawable(mVisibleIcon);
        typedArray.recycle();
        //默认以密码形式显示
        this.setTransformationMethod(PasswordTransformationMethod.getInstance());
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows no toggle icon, while the other three slots keep their
                // drawables.
                if (TextUtils.isEmpty(s.toString())) {
                    Drawable[] compoundDrawables = getCompoundDrawables();
                    setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3]);
                } else {
                    refreshIcon(PasswordEditText.this);
                }
            }
        });
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        // The caller's icon is replaced by null, and updateIcon then puts the toggle icon back in
        // the right slot.
        super.setError(error, null);
        updateIcon();
    }

    public static void refreshIcon(PasswordEditText editText) {
        editText.updateIcon();
    }
}
