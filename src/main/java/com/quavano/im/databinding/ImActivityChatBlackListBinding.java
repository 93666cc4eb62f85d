/*
 * Holds the blacklist screen's empty layout, list and pull-to-refresh container, each found once
 * from the im_activity_chat_black_list layout. inflate builds the layout and calls bind, which
 * checks three ids in order and throws naming the first one absent. Otherwise bind casts the root
 * to ConstraintLayout and builds the binding.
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
import com.quavano.module.view.empty.EmptyLayout;

/**
 * desc    : 黑名单界面
 */
public final class ImActivityChatBlackListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from el_widget_empty_view, the same id the chat screen uses. Lookups search only
     * within this root, so sharing the id across layouts does not clash.
     */
    @NonNull
    public final EmptyLayout emptyLayout;

    // 黑名单列表
    @NonNull
    public final RecyclerView blackListView;

    // 黑名单下拉刷新
    @NonNull
    public final PageRefreshLayout refreshLayout;

    public ImActivityChatBlackListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EmptyLayout emptyLayout,
            @NonNull RecyclerView blackListView,
            @NonNull PageRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.blackListView = blackListView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImActivityChatBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImActivityChatBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens through addView, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.im_activity_chat_black_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImActivityChatBlackListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // 空布局
            id = R.id.el_widget_empty_view;
            EmptyLayout emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutView == null) {
                break missingId;
            }
            // 黑名单列表
            id = R.id.rv_black_list;
            RecyclerView blackListView = ViewBindings.findChildViewById(rootView, id);
            if (blackListView == null) {
                break missingId;
            }
            // 黑名单下拉刷新
            id = R.id.srl_black_list;
            PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails this cast with ClassCastException, even
            // after all three ids are found.
            return new ImActivityChatBlackListBinding((ConstraintLayout) rootView, emptyLayoutView, blackListView, refreshLayout);
        }
        // id still holds the id from the failed check, e.g. rv_black_list when the list is absent
        // but the empty layout is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
