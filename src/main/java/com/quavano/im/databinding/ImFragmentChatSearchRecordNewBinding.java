/*
 * Binds the newer search-record layout. It adds a top label, the label's container and a tab line
 * to the empty view, list and refresh layout. bind checks the six children in declaration order
 * and builds the holder only once every one of them is found. The first absent id is turned into
 * its resource name and thrown as a NullPointerException. Both inflate overloads end in bind, so
 * what they return carries the same guarantee.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.module.view.empty.EmptyLayout;

public final class ImFragmentChatSearchRecordNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EmptyLayout elWidgetEmptyView;

    @NonNull
    public final TextView imChatRecordTopLabel;

    @NonNull
    public final ConstraintLayout imChatRecordTopLabelCl;

    @NonNull
    public final RecyclerView rvChatRecord;

    @NonNull
    public final PageRefreshLayout srlChatRecord;

    @NonNull
    public final View viewTabLine;

    public ImFragmentChatSearchRecordNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyLayout elWidgetEmptyView, @NonNull TextView imChatRecordTopLabel,
            @NonNull ConstraintLayout imChatRecordTopLabelCl, @NonNull RecyclerView rvChatRecord,
            @NonNull PageRefreshLayout srlChatRecord, @NonNull View viewTabLine) {
        this.rootView = rootView;
        this.elWidgetEmptyView = elWidgetEmptyView;
        this.imChatRecordTopLabel = imChatRecordTopLabel;
        this.imChatRecordTopLabelCl = imChatRecordTopLabelCl;
        this.rvChatRecord = rvChatRecord;
        this.srlChatRecord = srlChatRecord;
        this.viewTabLine = viewTabLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImFragmentChatSearchRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not resolved against a container
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImFragmentChatSearchRecordNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching yields parent-based layout params, and the
        // add is done separately; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.im_fragment_chat_search_record_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImFragmentChatSearchRecordNewBinding bind(@NonNull View rootView) {
        // When a lookup fails, id still holds the id of the missing view.
        int id;
        // Any null lookup breaks out of this labeled block to the throw below. If view_tab_line is
        // the only absent view, five lookups succeed, id still holds R.id.view_tab_line on exit,
        // and the message names it.
        missingId: {
            id = R.id.el_widget_empty_view;
            EmptyLayout elWidgetEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (elWidgetEmptyView == null) {
                break missingId;
            }

            id = R.id.im_chat_record_top_label;
            // The generic result is cast to TextView, so a view with this id of another class
            // fails with ClassCastException rather than with the missing-view message.
            TextView imChatRecordTopLabel = ViewBindings.findChildViewById(rootView, id);
            if (imChatRecordTopLabel == null) {
                break missingId;
            }

            id = R.id.im_chat_record_top_label_cl;
            ConstraintLayout imChatRecordTopLabelCl = ViewBindings.findChildViewById(rootView, id);
            if (imChatRecordTopLabelCl == null) {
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

            id = R.id.view_tab_line;
            View viewTabLine = ViewBindings.findChildViewById(rootView, id);
            if (viewTabLine == null) {
                break missingId;
            }

            // The root is cast, not searched for, since lookups cover only descendants; a root of
            // another type throws ClassCastException.
            return new ImFragmentChatSearchRecordNewBinding((ConstraintLayout) rootView,
                    elWidgetEmptyView, imChatRecordTopLabel, imChatRecordTopLabelCl, rvChatRecord,
                    srlChatRecord, viewTabLine);
        }
        // getResourceName gives the package:type/entry form of the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
