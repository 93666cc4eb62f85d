/*
 * Inflates find_fragment and holds its root and eight child views, among them two RecyclerViews
 * and a PageRefreshLayout from com.drake.brv. inflate creates the view tree, attaches it to a
 * parent only when asked, and hands it to bind. bind looks each id up in declaration order and
 * builds the binding only once all eight are found, so every field of the result is non-null.
 */
package com.quavano.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.brv.PageRefreshLayout;
import com.quavano.find.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.find_fragment (find fragment).
 */
public final class FindFragmentBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout addContainer;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final LinearLayout loggedLocationContainer;

  @NonNull
  public final LinearLayout permissionMapContainer;

  /**
   * A separate list from recycler below; each is bound by its own id.
   */
  @NonNull
  public final RecyclerView industryRecycler;

  /**
   * Typed as the com.drake.brv PageRefreshLayout, so the view under refresh_layout must be of that
   * class or bind fails on the assignment.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recycler;

  private FindFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefresh,
      @NonNull LinearLayout addContainer,
      @NonNull LinearLayout locationContainer,
      @NonNull LinearLayout loggedLocationContainer,
      @NonNull LinearLayout permissionMapContainer,
      @NonNull RecyclerView industryRecycler,
      @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.addContainer = addContainer;
    this.locationContainer = locationContainer;
    this.loggedLocationContainer = loggedLocationContainer;
    this.permissionMapContainer = permissionMapContainer;
    this.industryRecycler = industryRecycler;
    this.refreshLayout = refreshLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the inflate above only used it for layout params, leaving
      // this call as the sole attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindFragmentBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // Eight lookups follow and the first null breaks out, so later ids stay unchecked; for
    // example, a missing location_container hides any problem with industry_recycler.
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.add_container;
      LinearLayout addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      id = R.id.location_container;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.logged_location_container;
      LinearLayout loggedLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (loggedLocationContainer == null) {
        break missingId;
      }

      id = R.id.permission_map_container;
      LinearLayout permissionMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionMapContainer == null) {
        break missingId;
      }

      id = R.id.industry_recycler;
      RecyclerView industryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (industryRecycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // All eight views exist at this point; passing them to the private constructor is the only
      // way a binding is built.
      return new FindFragmentBinding((LinearLayout) rootView, ivRefresh, addContainer, locationContainer, loggedLocationContainer, permissionMapContainer, industryRecycler, refreshLayout, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a broken layout fails at bind time rather than when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
