/*
 * Turns the im_activity_my_alumni_detail layout into an object holding typed references to its
 * RelativeLayout root, a ViewStub, a FrameLayout, a PageRefreshLayout, a RecyclerView and a nested
 * MergeSearchBinding. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each required id in a fixed order and either constructs the holder or throws a
 * NullPointerException naming the first id it could not find. All fields are final and set once by
 * the constructor.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;

public final class ImActivityMyAlumniDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final FrameLayout detailLayout;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding that bind builds from the view found under merge_search, kept instead of that
   * raw view.
   */
  @NonNull
  public final MergeSearchBinding searchBinding;

  public ImActivityMyAlumniDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub emptyStub, @NonNull FrameLayout detailLayout,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull MergeSearchBinding searchBinding) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.detailLayout = detailLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.searchBinding = searchBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityMyAlumniDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityMyAlumniDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never lets the inflater attach, so the returned view is the layout root
    // itself; attaching happens just below.
    View root = inflater.inflate(R.layout.im_activity_my_alumni_detail, parent, false);
    // With attachToParent true a non-null parent is required, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityMyAlumniDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // so the thrown message names the first missing view in this order.
    missingId: {
      id = R.id.im_my_alumni_detail_empty;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.im_my_alumni_detail_fl;
      FrameLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.im_my_alumni_detail_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.im_my_alumni_detail_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      MergeSearchBinding searchBinding = MergeSearchBinding.bind(searchView);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ImActivityMyAlumniDetailBinding((RelativeLayout) rootView, emptyStub, detailLayout,
          refreshLayout, recyclerView, searchBinding);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
