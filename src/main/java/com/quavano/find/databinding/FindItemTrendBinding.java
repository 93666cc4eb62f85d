/*
 * Maps the find_item_trend layout onto twenty-five final fields. These are the ConstraintLayout
 * root, a card view, an avatar, a tag view, a nested ConstraintLayout and RecyclerView for
 * content, and an ImageView, LinearLayout and TextView for each of the like, comment, collect and
 * share actions. inflate builds the tree and hands it to bind, which resolves twenty-three child
 * ids one after another, storing each in the shared id variable before its lookup. The first
 * absent id stops the sequence and becomes the NullPointerException message; only when every
 * lookup succeeds is the constructor called with all references.
 */
package com.quavano.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.find.R;
import com.quavano.im.contacts.ui.view.CardLayoutView;
import com.quavano.im.contacts.utils.IMAvatarImageView;
import com.quavano.view.ued.WygTagView;

public final class FindItemTrendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CardLayoutView card;

  /**
   * Refers to the same object as rootView; bind fills it from a cast of the root rather than from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout innerRoot;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentAlphaText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final IMAvatarImageView logo;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WygTagView typeTag;

  /**
   * The argument list is long and purely positional; bind passes its locals in exactly this order,
   * so adding or reordering a view means changing this signature and that call together.
   */
  public FindItemTrendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull CardLayoutView card,
      @NonNull ConstraintLayout innerRoot, @NonNull ImageView collectIcon,
      @NonNull LinearLayout collectLayout, @NonNull TextView collectText,
      @NonNull ImageView commentIcon, @NonNull LinearLayout commentLayout,
      @NonNull TextView commentText, @NonNull TextView contentText,
      @NonNull TextView contentAlphaText, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView contentRecycler, @NonNull ImageView likeIcon,
      @NonNull LinearLayout likeLayout, @NonNull TextView likeText,
      @NonNull IMAvatarImageView logo, @NonNull ImageView moreIcon, @NonNull ImageView shareIcon,
      @NonNull LinearLayout shareLayout, @NonNull TextView shareText, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull WygTagView typeTag) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.card = card;
    this.innerRoot = innerRoot;
    this.collectIcon = collectIcon;
    this.collectLayout = collectLayout;
    this.collectText = collectText;
    this.commentIcon = commentIcon;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.contentText = contentText;
    this.contentAlphaText = contentAlphaText;
    this.contentLayout = contentLayout;
    this.contentRecycler = contentRecycler;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeText = likeText;
    this.logo = logo;
    this.moreIcon = moreIcon;
    this.shareIcon = shareIcon;
    this.shareLayout = shareLayout;
    this.shareText = shareText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.typeTag = typeTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindItemTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attachment happens in
    // the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.find_item_trend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the one-argument overload passes
      // false and never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindItemTrendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.item_find_bottom_ll;
      // Setting id before each lookup, not after it, is what makes the reported name correct;
      // moving an assignment below its lookup would blame the previous view instead.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.item_find_card;
      CardLayoutView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The cast takes no id, so it sits between lookups without changing which id is reported. It
      // does require the root to be a ConstraintLayout, and a different root type fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout innerRoot = (ConstraintLayout) rootView;

      id = R.id.item_find_collect_iv;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.item_find_collect_ll;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.item_find_collect_tv;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.item_find_comment_iv;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.item_find_comment_ll;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.item_find_comment_tv;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.item_find_content;
      // contentText and contentAlphaText are separate TextViews with distinct ids, and bind treats
      // both as required.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.item_find_content_alpha;
      TextView contentAlphaText = ViewBindings.findChildViewById(rootView, id);
      if (contentAlphaText == null) {
        break missingId;
      }

      id = R.id.item_find_content_cl;
      // contentLayout is a ConstraintLayout found beneath the root, distinct from innerRoot, which
      // is the root itself.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_find_content_rv;
      // The RecyclerView is looked up like any other child; bind sets neither an adapter nor a
      // layout manager on it.
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.item_find_like_iv;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.item_find_like_ll;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.item_find_like_tv;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.item_find_logo;
      // IMAvatarImageView, CardLayoutView and WygTagView are found the same way as platform
      // widgets; a view with this id but a different class fails with ClassCastException on
      // assignment, not with the missing-view message.
      IMAvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.item_find_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.item_find_share_iv;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.item_find_share_ll;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.item_find_share_tv;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.item_find_time_tv;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.item_find_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_find_type;
      // typeTag is the last lookup, so reaching the return means all twenty-three ids resolved.
      WygTagView typeTag = ViewBindings.findChildViewById(rootView, id);
      if (typeTag == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts act on the same reference, so rootView and
      // innerRoot are identical.
      return new FindItemTrendBinding((ConstraintLayout) rootView, bottomLayout, card, innerRoot,
          collectIcon, collectLayout, collectText, commentIcon, commentLayout, commentText,
          contentText, contentAlphaText, contentLayout, contentRecycler, likeIcon, likeLayout,
          likeText, logo, moreIcon, shareIcon, shareLayout, shareText, timeText, titleText, typeTag);
    }
    // Example: if item_find_comment_ll is absent, the lookups for bottom, card, collect_iv,
    // collect_ll, collect_tv and comment_iv succeed. id is then set to item_find_comment_ll, its
    // lookup returns null, and the message names that resource; later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
