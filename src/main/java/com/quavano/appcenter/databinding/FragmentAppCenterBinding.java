/*
 * Inflates fragment_app_center and keeps its root and five child views, one of them the
 * WorkBenchFragmentHeaderLayout from the workbench package. inflate builds the tree and calls
 * bind. bind checks title_bar, header_layout, tab_layout, recycler_view and app_manage_button in
 * that order and constructs the binding only when all exist; otherwise it throws with the name of
 * the first missing id.
 */
package com.quavano.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.quavano.appcenter.R;
import com.quavano.workbench.view.WorkBenchFragmentHeaderLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.fragment_app_center (fragment app center).
 */
public final class FragmentAppCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held only as View, so bind accepts any view type under title_bar, and callers needing a
   * subtype must cast.
   */
  @NonNull
  public final View titleBar;

  /**
   * Typed as the workbench module's header layout, so this binding compiles only when that class
   * is available.
   */
  @NonNull
  public final WorkBenchFragmentHeaderLayout headerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView appManageButton;

  private FragmentAppCenterBinding(@NonNull LinearLayout rootView,
      @NonNull View titleBar,
      @NonNull WorkBenchFragmentHeaderLayout headerLayout,
      @NonNull TabLayout tabLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView appManageButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.appManageButton = appManageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added by addView below, so
    // it is attached once.
    View root = inflater.inflate(R.layout.fragment_app_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppCenterBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // The result is assigned to the custom type, so a view of another class under header_layout
      // fails with ClassCastException here.
      WorkBenchFragmentHeaderLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.app_manage_button;
      TextView appManageButton = ViewBindings.findChildViewById(rootView, id);
      if (appManageButton == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root cast requires a LinearLayout.
      return new FragmentAppCenterBinding((LinearLayout) rootView, titleBar, headerLayout, tabLayout, recyclerView, appManageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, for example ending in app_manage_button when only
    // that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
