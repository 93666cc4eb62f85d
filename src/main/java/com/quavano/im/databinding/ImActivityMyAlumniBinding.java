/*
 * Wraps the view tree of R.layout.im_activity_my_alumni, whose root is a RelativeLayout containing
 * a ViewStub, a FrameLayout, a refresh layout and a RecyclerView, as typed fields. inflate builds
 * the tree and passes its root to bind. bind checks each child in order and throws with the first
 * absent id's name; otherwise it calls the constructor.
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

public final class ImActivityMyAlumniBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the stub from im_my_alumni_empty; once the stub is inflated it is removed from the
   * hierarchy, and this field still points at the stub rather than the view that replaced it.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView alumniRecycler;

  public ImActivityMyAlumniBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub emptyStub, @NonNull FrameLayout frameLayout,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView alumniRecycler) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.frameLayout = frameLayout;
    this.refreshLayout = refreshLayout;
    this.alumniRecycler = alumniRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityMyAlumniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityMyAlumniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself for bind; a true attachToParent then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.im_activity_my_alumni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityMyAlumniBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set first so a break leaves it naming the missing child, for example
      // R.id.im_my_alumni_fl when only the stub was found.
      id = R.id.im_my_alumni_empty;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.im_my_alumni_fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.im_my_alumni_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.im_my_alumni_rv;
      RecyclerView alumniRecycler = ViewBindings.findChildViewById(rootView, id);
      if (alumniRecycler == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires a RelativeLayout root.
      return new ImActivityMyAlumniBinding((RelativeLayout) rootView, emptyStub, frameLayout,
          refreshLayout, alumniRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
