/*
 * Wraps the im_fragment_contact_outer layout: a LinearLayout root holding a PageRefreshLayout and
 * a CustomRecyclerView, both found by ID in bind. inflate builds the tree and defers to bind,
 * which returns a binding only when both views exist and throws otherwise.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.im.contacts.ui.view.CustomRecyclerView;

public final class ImFragmentContactOuterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout imContactOuterPrl;

  @NonNull
  public final CustomRecyclerView imFrequentContactsOuter;

  public ImFragmentContactOuterBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout imContactOuterPrl,
      @NonNull CustomRecyclerView imFrequentContactsOuter) {
    this.rootView = rootView;
    this.imContactOuterPrl = imContactOuterPrl;
    this.imFrequentContactsOuter = imFrequentContactsOuter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentContactOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentContactOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so an attachToParent of true with a null parent
    // fails there with NullPointerException.
    View root = inflater.inflate(R.layout.im_fragment_contact_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentContactOuterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on either missing view skips the constructor call; id then still
    // holds that view's ID for the error message.
    missingId: {
      id = R.id.im_contact_outer_prl;
      PageRefreshLayout imContactOuterPrl = ViewBindings.findChildViewById(rootView, id);
      if (imContactOuterPrl == null) {
        break missingId;
      }

      id = R.id.im_frequent_contacts_outer;
      CustomRecyclerView imFrequentContactsOuter = ViewBindings.findChildViewById(rootView, id);
      if (imFrequentContactsOuter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass; a different root type
      // throws ClassCastException here.
      return new ImFragmentContactOuterBinding((LinearLayout) rootView, imContactOuterPrl,
          imFrequentContactsOuter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
