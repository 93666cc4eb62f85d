/*
 * Binds the chat-tab layout: a refresh layout and a list, plus a ViewStub kept for the empty
 * state. bind finds the three children in order and builds the holder only when all exist.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;

public final class ImFragmentChatTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as the stub, not the view it inflates to. An inflated ViewStub removes itself from the
     * hierarchy, so this field keeps pointing at the stub, and the inflated view has to be taken
     * from the stub's inflate result.
     */
    @NonNull
    public final ViewStub elWidgetEmptyView;

    @NonNull
    public final RecyclerView rvChatList;

    @NonNull
    public final PageRefreshLayout srlChatList;

    public ImFragmentChatTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewStub elWidgetEmptyView, @NonNull RecyclerView rvChatList,
            @NonNull PageRefreshLayout srlChatList) {
        this.rootView = rootView;
        this.elWidgetEmptyView = elWidgetEmptyView;
        this.rvChatList = rvChatList;
        this.srlChatList = srlChatList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImFragmentChatTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImFragmentChatTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives parent-based layout params;
        // attachToParent true requires a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.im_fragment_chat_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImFragmentChatTabBinding bind(@NonNull View rootView) {
        // When a lookup fails, id still holds the id of the missing view.
        int id;
        // A null lookup breaks to the throw below. If the stub is present but rv_chat_list is
        // absent, id holds R.id.rv_chat_list and the refresh layout is never searched.
        missingId: {
            id = R.id.el_widget_empty_view;
            ViewStub elWidgetEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (elWidgetEmptyView == null) {
                break missingId;
            }

            id = R.id.rv_chat_list;
            RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
            if (rvChatList == null) {
                break missingId;
            }

            id = R.id.srl_chat_list;
            PageRefreshLayout srlChatList = ViewBindings.findChildViewById(rootView, id);
            if (srlChatList == null) {
                break missingId;
            }

            // The root is cast directly because the lookups search only its descendants; a root
            // that is not a ConstraintLayout throws ClassCastException.
            return new ImFragmentChatTabBinding((ConstraintLayout) rootView, elWidgetEmptyView,
                    rvChatList, srlChatList);
        }
        // The saved id is turned into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
