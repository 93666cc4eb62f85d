/*
 * Wraps the chat-list fragment layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by id in a fixed order, wraps the included header in its own
 * binding, and hands everything to the constructor. A child that cannot be found stops binding
 * with an exception naming its resource id, so a constructed instance has every field set.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavano.im.R;
import com.quavano.im.chat.view.ChatListHeaderLayout;
import com.quavano.view.indicator.WygTabIndicator;

public final class ImFragmentChatListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ViewPager2 chatListPager;

    @NonNull
    public final WygTabIndicator chatTabIndicator;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final ChatListHeaderLayout headerChatList;

    @NonNull
    public final View listBottomView;

    /**
     * Holds the binding of the included header layout rather than the raw view, so the header's
     * children are reached through this object's own fields.
     */
    @NonNull
    public final ImItemChatListHeaderBinding listHeader;

    @NonNull
    public final LinearLayout llSearchBar;

    /**
     * The same ConstraintLayout object as rootView, because bind casts the root itself instead of
     * searching for it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout searchBar;

    @NonNull
    public final View statusBarView;

    public ImFragmentChatListBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull ViewPager2 chatListPager, @NonNull WygTabIndicator chatTabIndicator,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull ChatListHeaderLayout headerChatList, @NonNull View listBottomView,
            @NonNull ImItemChatListHeaderBinding listHeader, @NonNull LinearLayout llSearchBar,
            @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout searchBar,
            @NonNull View statusBarView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.chatListPager = chatListPager;
        this.chatTabIndicator = chatTabIndicator;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.headerChatList = headerChatList;
        this.listBottomView = listBottomView;
        this.listHeader = listHeader;
        this.llSearchBar = llSearchBar;
        this.rootLayout = rootLayout;
        this.searchBar = searchBar;
        this.statusBarView = statusBarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImFragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's own layout attributes are not resolved against any
        // container, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImFragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater build parent-based layout
        // params while the add happens only below; attachToParent true needs a non-null parent
        // because addView is called on it.
        View root = inflater.inflate(R.layout.im_fragment_chat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImFragmentChatListBinding bind(@NonNull View rootView) {
        // When a lookup fails, id still holds the id of the missing view.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below, while full
        // success returns from inside, so code after the block runs only when a view is missing.
        // Lookups run in this fixed order and the first absent one is reported; if chat_list_vp
        // and search_bar are both absent, the message names chat_list_vp.
        missingId: {
            id = R.id.app_bar_layout;
            // findChildViewById searches the root's descendants, not the root itself; its generic
            // result is cast to the variable's type, so a view with this id but another class
            // fails with ClassCastException instead of breaking out.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.chat_list_vp;
            ViewPager2 chatListPager = ViewBindings.findChildViewById(rootView, id);
            if (chatListPager == null) {
                break missingId;
            }

            id = R.id.chat_tab_indicator;
            WygTabIndicator chatTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (chatTabIndicator == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.header_chat_list;
            ChatListHeaderLayout headerChatList = ViewBindings.findChildViewById(rootView, id);
            if (headerChatList == null) {
                break missingId;
            }

            id = R.id.list_bottom_view;
            View listBottomView = ViewBindings.findChildViewById(rootView, id);
            if (listBottomView == null) {
                break missingId;
            }

            id = R.id.list_header;
            View listHeader = ViewBindings.findChildViewById(rootView, id);
            if (listHeader == null) {
                break missingId;
            }
            // Runs the header layout's own bind on the found view, before the remaining lookups
            // below.
            ImItemChatListHeaderBinding listHeaderBinding = ImItemChatListHeaderBinding.bind(listHeader);

            id = R.id.ll_search_bar;
            LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (llSearchBar == null) {
                break missingId;
            }

            // The root cannot be found among its own children, so it is cast directly; a root of
            // another type fails here with ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.search_bar;
            ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            return new ImFragmentChatListBinding((ConstraintLayout) rootView, appBarLayout,
                    chatListPager, chatTabIndicator, collapsingToolbarLayout, headerChatList,
                    listBottomView, listHeaderBinding, llSearchBar, rootLayout, searchBar, statusBarView);
        }
        // getResourceName turns the saved id into a package:type/entry string, such as one ending
        // in id/search_bar when the search bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
