/*
 * Gives typed access to the im_activity_user_service_info layout: a LinearLayout root and twelve
 * required children, set once and never reassigned. The two inflate overloads inflate the layout,
 * optionally attach it to a parent, and pass its root to bind. bind finds each child by id in a
 * fixed order and either returns a complete binding or throws for the first id it cannot find. Two
 * children are WygSingleLineListItem and one is ExToolbar, which bind looks up like any other
 * view.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.view.ued.WygSingleLineListItem;
import com.quavano.view.widgets.ExToolbar;

public final class ImActivityUserServiceInfoBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the view it receives to this type and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final WygSingleLineListItem chatTop;

  @NonNull
  public final TextView follow;

  @NonNull
  public final WygSingleLineListItem noticeItem;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout sendFriendLayout;

  @NonNull
  public final TextView sendFriendText;

  @NonNull
  public final ConstraintLayout sendTrendLayout;

  @NonNull
  public final TextView sendTrendText;

  @NonNull
  public final TextView unfollow;

  @NonNull
  public final ConstraintLayout reportLayout;

  @NonNull
  public final ExToolbar toolbar;

  /**
   * The constructor only assigns, with no checks; only bind guarantees non-null arguments. The two
   * WygSingleLineListItem parameters, like the paired TextView and ConstraintLayout ones, must
   * stay in the order bind passes them, since a swap would still compile.
   */
  public ImActivityUserServiceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatLayout, @NonNull WygSingleLineListItem chatTop,
      @NonNull TextView follow, @NonNull WygSingleLineListItem noticeItem,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout sendFriendLayout,
      @NonNull TextView sendFriendText, @NonNull ConstraintLayout sendTrendLayout,
      @NonNull TextView sendTrendText, @NonNull TextView unfollow,
      @NonNull ConstraintLayout reportLayout, @NonNull ExToolbar toolbar) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.chatTop = chatTop;
    this.follow = follow;
    this.noticeItem = noticeItem;
    this.scrollView = scrollView;
    this.sendFriendLayout = sendFriendLayout;
    this.sendFriendText = sendFriendText;
    this.sendTrendLayout = sendTrendLayout;
    this.sendTrendText = sendTrendText;
    this.unfollow = unfollow;
    this.reportLayout = reportLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityUserServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent fails at addView. Passing false returns the root detached,
   * with layout params built from the parent if one is given.
   */
  @NonNull
  public static ImActivityUserServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_activity_user_service_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ImActivityUserServiceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // A lookup that returns null breaks to the throw below, with id left at that lookup's id.
    missingId: {
      id = R.id.im_user_service_info_chat_ll;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.im_user_service_info_chat_top;
      WygSingleLineListItem chatTop = ViewBindings.findChildViewById(rootView, id);
      if (chatTop == null) {
        break missingId;
      }

      id = R.id.im_user_service_info_follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.im_user_service_info_notice_wsl;
      WygSingleLineListItem noticeItem = ViewBindings.findChildViewById(rootView, id);
      if (noticeItem == null) {
        break missingId;
      }

      id = R.id.im_user_service_info_ns;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.im_user_service_info_send_friend_cl;
      ConstraintLayout sendFriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendFriendLayout == null) {
        break missingId;
      }

      id = R.id.im_user_service_info_send_friend_tv;
      TextView sendFriendText = ViewBindings.findChildViewById(rootView, id);
      if (sendFriendText == null) {
        break missingId;
      }

      id = R.id.im_user_service_info_send_trend_cl;
      ConstraintLayout sendTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendTrendLayout == null) {
        break missingId;
      }

      id = R.id.im_user_service_info_send_trend_tv;
      TextView sendTrendText = ViewBindings.findChildViewById(rootView, id);
      if (sendTrendText == null) {
        break missingId;
      }

      id = R.id.im_user_service_info_unfollow;
      TextView unfollow = ViewBindings.findChildViewById(rootView, id);
      if (unfollow == null) {
        break missingId;
      }

      // This id and the toolbar's use other prefixes, but they are as required as the rest.
      id = R.id.item_report;
      ConstraintLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.user_service_info_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ImActivityUserServiceInfoBinding((LinearLayout) rootView, chatLayout, chatTop,
          follow, noticeItem, scrollView, sendFriendLayout, sendFriendText, sendTrendLayout,
          sendTrendText, unfollow, reportLayout, toolbar);
    }
    // For example, if follow is absent from the layout, the first two lookups pass, the third
    // leaves id at R.id.im_user_service_info_follow, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
