/*
 * Binds the im_fragment_im_collect layout, whose ConstraintLayout root holds a DeleteEditText, a
 * WygTabIndicator, a LinearLayout, a plain View and a ViewPager2, all looked up by ID in bind.
 * inflate inflates without attaching, optionally adds the root to the parent, and passes it to
 * bind. bind either builds the binding or throws, naming the first missing ID.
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

import com.quavano.im.R;
import com.quavano.view.indicator.WygTabIndicator;
import com.quavano.view.widgets.DeleteEditText;

public final class ImFragmentImCollectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The element at det_search_chat_collect must be a DeleteEditText or subclass, or the unchecked
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final DeleteEditText detSearchChatCollect;

  @NonNull
  public final WygTabIndicator indicatorChatCollect;

  @NonNull
  public final LinearLayout searchBar;

  /**
   * Typed as plain View, so any widget class under view_tab_line is accepted.
   */
  @NonNull
  public final View viewTabLine;

  @NonNull
  public final ViewPager2 vpChatCollect;

  public ImFragmentImCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeleteEditText detSearchChatCollect,
      @NonNull WygTabIndicator indicatorChatCollect, @NonNull LinearLayout searchBar,
      @NonNull View viewTabLine, @NonNull ViewPager2 vpChatCollect) {
    this.rootView = rootView;
    this.detSearchChatCollect = detSearchChatCollect;
    this.indicatorChatCollect = indicatorChatCollect;
    this.searchBar = searchBar;
    this.viewTabLine = viewTabLine;
    this.vpChatCollect = vpChatCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentImCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentImCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_fragment_im_collect, parent, false);
    // Requires a non-null parent when attachToParent is true; the root is added with the layout
    // params the inflater derived from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentImCollectBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id set to that lookup's ID; only a full set of five
    // views reaches the constructor.
    missingId: {
      id = R.id.det_search_chat_collect;
      DeleteEditText detSearchChatCollect = ViewBindings.findChildViewById(rootView, id);
      if (detSearchChatCollect == null) {
        break missingId;
      }

      id = R.id.indicator_chat_collect;
      WygTabIndicator indicatorChatCollect = ViewBindings.findChildViewById(rootView, id);
      if (indicatorChatCollect == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.view_tab_line;
      View viewTabLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLine == null) {
        break missingId;
      }

      id = R.id.vp_chat_collect;
      ViewPager2 vpChatCollect = ViewBindings.findChildViewById(rootView, id);
      if (vpChatCollect == null) {
        break missingId;
      }

      return new ImFragmentImCollectBinding((ConstraintLayout) rootView, detSearchChatCollect,
          indicatorChatCollect, searchBar, viewTabLine, vpChatCollect);
    }
    // For example, if vp_chat_collect is absent, the first four lookups pass, id holds
    // R.id.vp_chat_collect, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
