/*
 * Binds the im_activity_my_friend layout, whose RelativeLayout root holds a friend list, a second
 * list named for selected members, a selection bar with its text, an add text view, a toast text
 * view, a LettersView, a ViewStub and the search bar. bind resolves these nine children by id in a
 * fixed order. It returns a fully populated holder, or throws naming the first missing id. Both
 * inflate overloads finish by calling bind on the new root.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.ui.view.LettersView;

public final class ImActivityMyFriendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addTextView;

  /**
   * Held as the ViewStub itself. bind only finds it, so inflating it is left to the caller. A
   * ViewStub removes itself from the hierarchy when inflated, and this field keeps pointing at the
   * stub object.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final RecyclerView friendRecycler;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final TextView selectTextView;

  @NonNull
  public final TextView toastView;

  @NonNull
  public final LettersView lettersView;

  @NonNull
  public final MergeSearchBinding searchBar;

  @NonNull
  public final RecyclerView selectMemberRecycler;

  public ImActivityMyFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addTextView, @NonNull ViewStub emptyStub,
      @NonNull RecyclerView friendRecycler, @NonNull ConstraintLayout selectLayout,
      @NonNull TextView selectTextView, @NonNull TextView toastView,
      @NonNull LettersView lettersView, @NonNull MergeSearchBinding searchBar,
      @NonNull RecyclerView selectMemberRecycler) {
    this.rootView = rootView;
    this.addTextView = addTextView;
    this.emptyStub = emptyStub;
    this.friendRecycler = friendRecycler;
    this.selectLayout = selectLayout;
    this.selectTextView = selectTextView;
    this.toastView = toastView;
    this.lettersView = lettersView;
    this.searchBar = searchBar;
    this.selectMemberRecycler = selectMemberRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the root is attached depends on
    // attachToParent, and a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.im_activity_my_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityMyFriendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block gives all nine lookups one shared exit. A missing view breaks out with id
    // set to the id that failed, while success returns the holder from inside the block.
    missingId: {
      id = R.id.im_friend_add_tv;
      TextView addTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.im_friend_empty;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.im_friend_rv;
      RecyclerView friendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (friendRecycler == null) {
        break missingId;
      }

      id = R.id.im_friend_select_cl;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.im_friend_select_tv;
      TextView selectTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectTextView == null) {
        break missingId;
      }

      id = R.id.im_friend_toast;
      TextView toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      id = R.id.mLettersView;
      // The lookup's result is assigned to LettersView, so a view with this id but of another
      // class throws ClassCastException rather than reaching the missing-view path.
      LettersView lettersView = ViewBindings.findChildViewById(rootView, id);
      if (lettersView == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The raw search view is wrapped right away by MergeSearchBinding.bind, and only that nested
      // binding is stored in the holder.
      MergeSearchBinding binding_searchBar = MergeSearchBinding.bind(searchBar);

      // This is the last lookup, so it is reported only when all eight views before it were found.
      // For example, a layout lacking only rv_select_member yields a message naming that id.
      id = R.id.rv_select_member;
      RecyclerView selectMemberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectMemberRecycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs after every lookup has passed.
      return new ImActivityMyFriendBinding((RelativeLayout) rootView, addTextView, emptyStub,
          friendRecycler, selectLayout, selectTextView, toastView, lettersView, binding_searchBar,
          selectMemberRecycler);
    }
    // The numeric id is turned into its resource name so the exception identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
