/*
 * Binds the views of the im_activity_search_contacts layout, under a RelativeLayout root, to typed
 * fields. These are three RecyclerViews, two LinearLayouts, two TextViews, a FrameLayout, a
 * NestedScrollView, a ViewStub and a nested MergeSearchBinding. Both inflate overloads end in
 * bind. bind looks up eleven ids in order, hands the view found under merge_search to
 * MergeSearchBinding.bind, and builds the instance only when every lookup succeeds. The first id
 * not found ends the lookups with a NullPointerException that names it.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImActivitySearchContactsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView imSearchContactsContactRv;

  /**
   * Holds the stub itself, not the layout it stands for. That layout exists only once
   * ViewStub.inflate() is called, which replaces the stub in its parent, so this field then no
   * longer points into the visible tree.
   */
  @NonNull
  public final ViewStub imSearchContactsEmpty;

  @NonNull
  public final FrameLayout imSearchContactsFl;

  @NonNull
  public final LinearLayout imSearchContactsFriendLl;

  @NonNull
  public final TextView imSearchContactsFriendMoreTv;

  @NonNull
  public final RecyclerView imSearchContactsFriendRv;

  @NonNull
  public final LinearLayout imSearchContactsGroupLl;

  @NonNull
  public final TextView imSearchContactsGroupMoreTv;

  @NonNull
  public final RecyclerView imSearchContactsGroupRv;

  @NonNull
  public final NestedScrollView imSearchContactsNs;

  /**
   * Not a view but the binding built from the view found under merge_search; the views inside it
   * are reached through this object.
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  public ImActivitySearchContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView imSearchContactsContactRv, @NonNull ViewStub imSearchContactsEmpty,
      @NonNull FrameLayout imSearchContactsFl, @NonNull LinearLayout imSearchContactsFriendLl,
      @NonNull TextView imSearchContactsFriendMoreTv,
      @NonNull RecyclerView imSearchContactsFriendRv, @NonNull LinearLayout imSearchContactsGroupLl,
      @NonNull TextView imSearchContactsGroupMoreTv,
      @NonNull RecyclerView imSearchContactsGroupRv, @NonNull NestedScrollView imSearchContactsNs,
      @NonNull MergeSearchBinding mergeSearch) {
    this.rootView = rootView;
    this.imSearchContactsContactRv = imSearchContactsContactRv;
    this.imSearchContactsEmpty = imSearchContactsEmpty;
    this.imSearchContactsFl = imSearchContactsFl;
    this.imSearchContactsFriendLl = imSearchContactsFriendLl;
    this.imSearchContactsFriendMoreTv = imSearchContactsFriendMoreTv;
    this.imSearchContactsFriendRv = imSearchContactsFriendRv;
    this.imSearchContactsGroupLl = imSearchContactsGroupLl;
    this.imSearchContactsGroupMoreTv = imSearchContactsGroupMoreTv;
    this.imSearchContactsGroupRv = imSearchContactsGroupRv;
    this.imSearchContactsNs = imSearchContactsNs;
    this.mergeSearch = mergeSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivitySearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout's own root and bind can search it; parent
    // only shapes layout params.
    View root = inflater.inflate(R.layout.im_activity_search_contacts, parent, false);
    // parent is used here, so passing attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivitySearchContactsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.im_search_contacts_contact_rv;
      RecyclerView imSearchContactsContactRv = ViewBindings.findChildViewById(rootView, id);
      if (imSearchContactsContactRv == null) {
        break missingId;
      }

      id = R.id.im_search_contacts_empty;
      ViewStub imSearchContactsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imSearchContactsEmpty == null) {
        break missingId;
      }

      id = R.id.im_search_contacts_fl;
      FrameLayout imSearchContactsFl = ViewBindings.findChildViewById(rootView, id);
      if (imSearchContactsFl == null) {
        break missingId;
      }

      id = R.id.im_search_contacts_friend_ll;
      LinearLayout imSearchContactsFriendLl = ViewBindings.findChildViewById(rootView, id);
      if (imSearchContactsFriendLl == null) {
        break missingId;
      }

      id = R.id.im_search_contacts_friend_more_tv;
      TextView imSearchContactsFriendMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (imSearchContactsFriendMoreTv == null) {
        break missingId;
      }

      id = R.id.im_search_contacts_friend_rv;
      RecyclerView imSearchContactsFriendRv = ViewBindings.findChildViewById(rootView, id);
      if (imSearchContactsFriendRv == null) {
        break missingId;
      }

      id = R.id.im_search_contacts_group_ll;
      LinearLayout imSearchContactsGroupLl = ViewBindings.findChildViewById(rootView, id);
      if (imSearchContactsGroupLl == null) {
        break missingId;
      }

      id = R.id.im_search_contacts_group_more_tv;
      TextView imSearchContactsGroupMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (imSearchContactsGroupMoreTv == null) {
        break missingId;
      }

      id = R.id.im_search_contacts_group_rv;
      RecyclerView imSearchContactsGroupRv = ViewBindings.findChildViewById(rootView, id);
      if (imSearchContactsGroupRv == null) {
        break missingId;
      }

      // Example of the ordering: if both the scroll view and merge_search are missing, this check
      // fails first and the exception names the scroll view's id.
      id = R.id.im_search_contacts_ns;
      NestedScrollView imSearchContactsNs = ViewBindings.findChildViewById(rootView, id);
      if (imSearchContactsNs == null) {
        break missingId;
      }

      id = R.id.merge_search;
      // Taken as a plain View and passed on. An exception thrown inside MergeSearchBinding.bind is
      // not caught by this block and propagates to the caller.
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      // Runs only after the null check, so this method never passes MergeSearchBinding.bind a null
      // view.
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      // Reached only when all eleven lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ImActivitySearchContactsBinding((RelativeLayout) rootView,
          imSearchContactsContactRv, imSearchContactsEmpty, imSearchContactsFl,
          imSearchContactsFriendLl, imSearchContactsFriendMoreTv, imSearchContactsFriendRv,
          imSearchContactsGroupLl, imSearchContactsGroupMoreTv, imSearchContactsGroupRv,
          imSearchContactsNs, binding_mergeSearch);
    }
    // getResourceName puts the id's resource name into the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
