/*
 * Binds the chat search-record layout to typed fields. inflate builds the view tree, and bind
 * looks up the empty view, the record list and the refresh layout by id, in that order, before it
 * constructs the holder. A missing child ends binding with a NullPointerException naming the first
 * absent id, so every field of a built instance is set.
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

public final class ImFragmentChatSearchRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EmptyLayout elWidgetEmptyView;

    @NonNull
    public final RecyclerView rvChatRecord;

    @NonNull
    public final PageRefreshLayout srlChatRecord;

    public ImFragmentChatSearchRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyLayout elWidgetEmptyView, @NonNull RecyclerView rvChatRecord,
            @NonNull PageRefreshLayout srlChatRecord) {
        this.rootView = rootView;
        this.elWidgetEmptyView = elWidgetEmptyView;
        this.rvChatRecord = rvChatRecord;
        this.srlChatRecord = srlChatRecord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImFragmentChatSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout attributes unresolved until the caller adds the
        // returned root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImFragmentChatSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-based layout params;
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.im_fragment_chat_search_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImFragmentChatSearchRecordBinding bind(@NonNull View rootView) {
        // When a lookup fails, id still holds the id of the missing view.
        int id;
        // Each failed lookup breaks out to the throw after this block, and only a complete set of
        // views reaches the return. If rv_chat_record is absent, the empty-view lookup has already
        // succeeded and id is left holding R.id.rv_chat_record.
        missingId: {
            id = R.id.el_widget_empty_view;
            EmptyLayout elWidgetEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (elWidgetEmptyView == null) {
                break missingId;
            }

            id = R.id.rv_chat_record;
            RecyclerView rvChatRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvChatRecord == null) {
                break missingId;
            }

            id = R.id.srl_chat_record;
            PageRefreshLayout srlChatRecord = ViewBindings.findChildViewById(rootView, id);
            if (srlChatRecord == null) {
                break missingId;
            }

            // The root is cast rather than looked up because the lookups search only its
            // descendants; a root that is not a ConstraintLayout throws ClassCastException here.
            return new ImFragmentChatSearchRecordBinding((ConstraintLayout) rootView,
                    elWidgetEmptyView, rvChatRecord, srlChatRecord);
        }
        // The saved id becomes its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
