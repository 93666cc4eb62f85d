/*
 * Wraps the view tree of R.layout.im_activity_mobile_friend, whose root is a RelativeLayout. It
 * exposes a list with its refresh layout, a toast text view, a group of permission views, a
 * LettersView and a nested search binding. The inflate methods build the tree and give its root to
 * bind, the one place that checks every child exists. bind resolves the children in a fixed order
 * and raises an error naming the first absent id; otherwise it calls the constructor with each
 * reference.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.im.contacts.ui.view.LettersView;

public final class ImActivityMobileFriendBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from im_friend_add_rv; refreshLayout and friendToast come from im_friend_prl and
   * im_friend_toast.
   */
  @NonNull
  public final RecyclerView friendAddRecycler;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final TextView friendToast;

  /**
   * This and the next three fields come from the im_mobile_friend_permission_cl, _iv, _tip and _tv
   * ids.
   */
  @NonNull
  public final ConstraintLayout permissionLayout;

  @NonNull
  public final ImageView permissionImage;

  @NonNull
  public final TextView permissionTip;

  @NonNull
  public final TextView permissionText;

  /**
   * Bound from the id mLettersView, whose view must be a LettersView for the typed lookup in bind.
   */
  @NonNull
  public final LettersView lettersView;

  /**
   * Nested binding built from the merge_search child rather than the child view itself.
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  /**
   * Stores references only; presence checks happen in bind.
   */
  public ImActivityMobileFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView friendAddRecycler, @NonNull PageRefreshLayout refreshLayout,
      @NonNull TextView friendToast, @NonNull ConstraintLayout permissionLayout,
      @NonNull ImageView permissionImage, @NonNull TextView permissionTip,
      @NonNull TextView permissionText, @NonNull LettersView lettersView,
      @NonNull MergeSearchBinding mergeSearch) {
    this.rootView = rootView;
    this.friendAddRecycler = friendAddRecycler;
    this.refreshLayout = refreshLayout;
    this.friendToast = friendToast;
    this.permissionLayout = permissionLayout;
    this.permissionImage = permissionImage;
    this.permissionTip = permissionTip;
    this.permissionText = permissionText;
    this.lettersView = lettersView;
    this.mergeSearch = mergeSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityMobileFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityMobileFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself for bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.im_activity_mobile_friend, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since the root is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityMobileFriendBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing id behind; if every view up to
      // im_mobile_friend_permission_tip is found but im_mobile_friend_permission_tv is not, the
      // error names the latter.
      id = R.id.im_friend_add_rv;
      RecyclerView friendAddRecycler = ViewBindings.findChildViewById(rootView, id);
      if (friendAddRecycler == null) {
        break missingId;
      }

      id = R.id.im_friend_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.im_friend_toast;
      TextView friendToast = ViewBindings.findChildViewById(rootView, id);
      if (friendToast == null) {
        break missingId;
      }

      id = R.id.im_mobile_friend_permission_cl;
      ConstraintLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.im_mobile_friend_permission_iv;
      ImageView permissionImage = ViewBindings.findChildViewById(rootView, id);
      if (permissionImage == null) {
        break missingId;
      }

      id = R.id.im_mobile_friend_permission_tip;
      TextView permissionTip = ViewBindings.findChildViewById(rootView, id);
      if (permissionTip == null) {
        break missingId;
      }

      id = R.id.im_mobile_friend_permission_tv;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      id = R.id.mLettersView;
      LettersView lettersView = ViewBindings.findChildViewById(rootView, id);
      if (lettersView == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      // Built only after merge_search is found, so the nested binding never receives a null view.
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      return new ImActivityMobileFriendBinding((RelativeLayout) rootView, friendAddRecycler,
          refreshLayout, friendToast, permissionLayout, permissionImage, permissionTip,
          permissionText, lettersView, binding_mergeSearch);
    }
    // getResourceName gives the id's readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
