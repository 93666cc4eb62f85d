/*
 * Binds the common phrases settings screen: an add button, the phrase list and its refresh
 * container from im_activity_chat_common_phrases_setting. Callers use inflate, or call bind on a
 * root inflated elsewhere. bind checks the three ids in order. It either throws with the first
 * absent id's name or returns a binding holding all three views.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.module.view.button.WygCommonButton;

/**
 * desc    : 聊天常用语设置界面
 */
public final class ImActivityChatCommonPhrasesSettingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final WygCommonButton addPhraseButton;

    @NonNull
    public final RecyclerView phrasesList;

    @NonNull
    public final PageRefreshLayout refreshLayout;

    /**
     * Assigns the fields without checks; only bind ensures the views are non-null and come from
     * one layout.
     */
    public ImActivityChatCommonPhrasesSettingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull WygCommonButton addPhraseButton,
            @NonNull RecyclerView phrasesList,
            @NonNull PageRefreshLayout refreshLayout
    ) {
        this.rootView = rootView;
        this.addPhraseButton = addPhraseButton;
        this.phrasesList = phrasesList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImActivityChatCommonPhrasesSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImActivityChatCommonPhrasesSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent shape the layout params,
        // while the addView below does the attaching. Calling this with attachToParent true and a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.im_activity_chat_common_phrases_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImActivityChatCommonPhrasesSettingBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the throw after this block, so the return inside runs only
        // when all three views exist.
        missingId:
        {
            // 添加常用语短语
            id = R.id.btn_add_common_phrases;
            WygCommonButton addPhraseButton = ViewBindings.findChildViewById(rootView, id);
            if (addPhraseButton == null) {
                break missingId;
            }

            // 常用语短语列表
            id = R.id.rv_common_phrases;
            RecyclerView phrasesList = ViewBindings.findChildViewById(rootView, id);
            if (phrasesList == null) {
                break missingId;
            }

            // 常用语下拉刷新
            id = R.id.srl_common_phrases;
            PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ImActivityChatCommonPhrasesSettingBinding(
                (ConstraintLayout) rootView,
                addPhraseButton,
                phrasesList,
                refreshLayout
            );
        }

        // Reports whichever id the break left in id. With both the add button and the list absent,
        // btn_add_common_phrases is named because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
