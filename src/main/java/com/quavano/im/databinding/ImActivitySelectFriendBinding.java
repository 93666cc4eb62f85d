/*
 * Gives typed access to the select friend screen. It covers a nested search binding, title and
 * subtitle views, a PageRefreshLayout, two list RecyclerViews, an empty-state ViewStub and a
 * bottom bar with its own RecyclerView and two text views. inflate builds the tree from
 * R.layout.im_activity_select_friend and passes the root to bind. bind resolves the ids in order
 * and throws on the first missing one, so the constructor only ever receives a full set.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_activity_select_friend (im activity select friend).
 */
public final class ImActivitySelectFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested MergeSearchBinding rather than a raw view; its inner views are reached through it.
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  @NonNull
  public final TextView imSelectFriendTitleTv;

  @NonNull
  public final ImageView imSelectFriendArrowIv;

  @NonNull
  public final TextView imSelectFriendSubtitleTv;

  @NonNull
  public final PageRefreshLayout imSelectFriendPrl;

  /**
   * The first of two RecyclerViews in the main area, each found by its own id.
   */
  @NonNull
  public final RecyclerView imSelectFriendFirstRv;

  @NonNull
  public final RecyclerView imSelectFriendSecondRv;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it removes itself from the hierarchy, so
   * this field keeps pointing at the detached stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub imSelectFriendEmptyVs;

  @NonNull
  public final LinearLayout imSelectFriendBottomLayout;

  /**
   * Named after its id rv_select_member, which lacks the im_select_friend prefix the other ids
   * share.
   */
  @NonNull
  public final RecyclerView rvSelectMember;

  @NonNull
  public final TextView imSelectFriendSelectTv;

  @NonNull
  public final TextView imSelectFriendAddTv;

  /**
   * Private; only bind calls it, and the argument order must match that call.
   */
  private ImActivitySelectFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull MergeSearchBinding mergeSearch,
      @NonNull TextView imSelectFriendTitleTv,
      @NonNull ImageView imSelectFriendArrowIv,
      @NonNull TextView imSelectFriendSubtitleTv,
      @NonNull PageRefreshLayout imSelectFriendPrl,
      @NonNull RecyclerView imSelectFriendFirstRv,
      @NonNull RecyclerView imSelectFriendSecondRv,
      @NonNull ViewStub imSelectFriendEmptyVs,
      @NonNull LinearLayout imSelectFriendBottomLayout,
      @NonNull RecyclerView rvSelectMember,
      @NonNull TextView imSelectFriendSelectTv,
      @NonNull TextView imSelectFriendAddTv) {
    this.rootView = rootView;
    this.mergeSearch = mergeSearch;
    this.imSelectFriendTitleTv = imSelectFriendTitleTv;
    this.imSelectFriendArrowIv = imSelectFriendArrowIv;
    this.imSelectFriendSubtitleTv = imSelectFriendSubtitleTv;
    this.imSelectFriendPrl = imSelectFriendPrl;
    this.imSelectFriendFirstRv = imSelectFriendFirstRv;
    this.imSelectFriendSecondRv = imSelectFriendSecondRv;
    this.imSelectFriendEmptyVs = imSelectFriendEmptyVs;
    this.imSelectFriendBottomLayout = imSelectFriendBottomLayout;
    this.rvSelectMember = rvSelectMember;
    this.imSelectFriendSelectTv = imSelectFriendSelectTv;
    this.imSelectFriendAddTv = imSelectFriendAddTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the attach below happens before bind. So if bind throws,
    // the root is already in parent.
    View root = inflater.inflate(R.layout.im_activity_select_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivitySelectFriendBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.merge_search;
      // Found as a plain View first, so a missing search section is reported here before
      // MergeSearchBinding.bind is called.
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      // Anything thrown by this nested bind leaves the method directly rather than through the
      // missing-id path below.
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      id = R.id.im_select_friend_title_tv;
      TextView imSelectFriendTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (imSelectFriendTitleTv == null) {
        break missingId;
      }

      id = R.id.im_select_friend_arrow_iv;
      ImageView imSelectFriendArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (imSelectFriendArrowIv == null) {
        break missingId;
      }

      id = R.id.im_select_friend_subtitle_tv;
      TextView imSelectFriendSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (imSelectFriendSubtitleTv == null) {
        break missingId;
      }

      id = R.id.im_select_friend_prl;
      PageRefreshLayout imSelectFriendPrl = ViewBindings.findChildViewById(rootView, id);
      if (imSelectFriendPrl == null) {
        break missingId;
      }

      id = R.id.im_select_friend_first_rv;
      RecyclerView imSelectFriendFirstRv = ViewBindings.findChildViewById(rootView, id);
      if (imSelectFriendFirstRv == null) {
        break missingId;
      }

      id = R.id.im_select_friend_second_rv;
      RecyclerView imSelectFriendSecondRv = ViewBindings.findChildViewById(rootView, id);
      if (imSelectFriendSecondRv == null) {
        break missingId;
      }

      // bind finds the stub only while it is still in the tree, so it must run before the stub is
      // inflated.
      id = R.id.im_select_friend_empty_vs;
      ViewStub imSelectFriendEmptyVs = ViewBindings.findChildViewById(rootView, id);
      if (imSelectFriendEmptyVs == null) {
        break missingId;
      }

      id = R.id.im_select_friend_bottom_layout;
      LinearLayout imSelectFriendBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (imSelectFriendBottomLayout == null) {
        break missingId;
      }

      // The lookup order decides which id is reported. If both this list and the select text view
      // are missing, the message names rv_select_member.
      id = R.id.rv_select_member;
      RecyclerView rvSelectMember = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectMember == null) {
        break missingId;
      }

      id = R.id.im_select_friend_select_tv;
      TextView imSelectFriendSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (imSelectFriendSelectTv == null) {
        break missingId;
      }

      id = R.id.im_select_friend_add_tv;
      TextView imSelectFriendAddTv = ViewBindings.findChildViewById(rootView, id);
      if (imSelectFriendAddTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ImActivitySelectFriendBinding((ConstraintLayout) rootView, binding_mergeSearch, imSelectFriendTitleTv, imSelectFriendArrowIv, imSelectFriendSubtitleTv, imSelectFriendPrl, imSelectFriendFirstRv, imSelectFriendSecondRv, imSelectFriendEmptyVs, imSelectFriendBottomLayout, rvSelectMember, imSelectFriendSelectTv, imSelectFriendAddTv);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
