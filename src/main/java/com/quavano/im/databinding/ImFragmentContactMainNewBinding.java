/*
 * Binds the im_fragment_contact_main_new layout. Its FrameLayout root holds a custom friend list,
 * a notice row with an icon and unread count, a title, a toolbar container, a PageRefreshLayout, a
 * status bar view and an included search section. inflate creates the layout and passes its root
 * to bind, which finds each child by id in a fixed order and builds the binding only when all nine
 * are present. The first missing id ends the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.im.contacts.ui.view.CustomRecyclerView;

public final class ImFragmentContactMainNewBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView friendList;

  @NonNull
  public final ImageView newNoticeIcon;

  @NonNull
  public final RelativeLayout newNoticeLayout;

  @NonNull
  public final TextView newNoticeUnreadCount;

  @NonNull
  public final TextView newTitle;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final View statusBarView;

  /**
   * Nested binding for the included search section, built by MergeSearch2Binding.bind from the
   * view with id merge_search rather than stored as a plain view.
   */
  @NonNull
  public final MergeSearch2Binding searchBinding;

  /**
   * Stores the given views with no checks of its own; bind is what ensures each argument was found
   * under the root.
   */
  public ImFragmentContactMainNewBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView friendList, @NonNull ImageView newNoticeIcon,
      @NonNull RelativeLayout newNoticeLayout, @NonNull TextView newNoticeUnreadCount,
      @NonNull TextView newTitle, @NonNull ConstraintLayout toolbarLayout,
      @NonNull PageRefreshLayout refreshLayout, @NonNull View statusBarView,
      @NonNull MergeSearch2Binding searchBinding) {
    this.rootView = rootView;
    this.friendList = friendList;
    this.newNoticeIcon = newNoticeIcon;
    this.newNoticeLayout = newNoticeLayout;
    this.newNoticeUnreadCount = newNoticeUnreadCount;
    this.newTitle = newTitle;
    this.toolbarLayout = toolbarLayout;
    this.refreshLayout = refreshLayout;
    this.statusBarView = statusBarView;
    this.searchBinding = searchBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentContactMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentContactMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned View is the layout root, then adds it to
    // parent only on request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.im_fragment_contact_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentContactMainNewBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, on a break, it still identifies the view that was not
    // found.
    int id;
    // Any break leaves this block and reaches the exception below; completing the block returns
    // the binding.
    missingId: {
      // Lookups run in a fixed order and only the first failure is reported. For example, if
      // im_contact_my_friend_rv is present but im_contact_new_notice_iv is missing, the message
      // names im_contact_new_notice_iv and the later ids are not checked.
      id = R.id.im_contact_my_friend_rv;
      CustomRecyclerView friendList = ViewBindings.findChildViewById(rootView, id);
      if (friendList == null) {
        break missingId;
      }

      id = R.id.im_contact_new_notice_iv;
      ImageView newNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (newNoticeIcon == null) {
        break missingId;
      }

      id = R.id.im_contact_new_notice_rl;
      RelativeLayout newNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (newNoticeLayout == null) {
        break missingId;
      }

      id = R.id.im_contact_new_notice_unread_count;
      TextView newNoticeUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (newNoticeUnreadCount == null) {
        break missingId;
      }

      id = R.id.im_contact_new_title;
      TextView newTitle = ViewBindings.findChildViewById(rootView, id);
      if (newTitle == null) {
        break missingId;
      }

      id = R.id.im_contact_new_toolbar_cl;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.im_contact_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Uses the same im_status_bar_view and merge_search ids as ImFragmentContactMainBinding, but
      // the search section here is bound with MergeSearch2Binding.
      id = R.id.im_status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      // Runs only after merge_search was found, so the nested binding is never built from null.
      MergeSearch2Binding searchBinding = MergeSearch2Binding.bind(mergeSearch);

      // Reached only when all nine lookups succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new ImFragmentContactMainNewBinding((FrameLayout) rootView, friendList, newNoticeIcon,
          newNoticeLayout, newNoticeUnreadCount, newTitle, toolbarLayout, refreshLayout,
          statusBarView, searchBinding);
    }
    // getResourceName yields the id's package:type/entry form, so the message names the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
