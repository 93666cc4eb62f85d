/*
 * Section title row that inflates its layout into itself and hides the whole row whenever the
 * title is null or empty.
 */
package com.quavano.view.ued;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quavano.view.R;

/**
 * 自定义Item模块标题
 */
public class WygSectionHeaderView extends LinearLayout {

    public TextView titleView;

    public WygSectionHeaderView(Context context) {
        this(context, (AttributeSet) null);
    }

    public WygSectionHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WygSectionHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public WygSectionHeaderView(Context context, String title) {
        this(context);
        setText(title);
    }

    public final void initView() {
        // Attaches the inflated layout to this view. This must run before `findViewById` can find
        // the title.
        LayoutInflater.from(getContext()).inflate(R.layout.ued_wyg_section_header_view, this, true);
        setOrientation(VERTICAL);
        titleView = findViewById(R.id.tv_section_title);
    }

    public void setText(String title) {
        // `TextUtils.isEmpty` treats null and "" alike, so both hide the row.
        if(!TextUtils.isEmpty(title)){
            setVisibility(VISIBLE);
        }else {
            setVisibility(GONE);
        }
        titleView.setText(title);
    }
}
