/*
 * Binds the activity_oatrack layout, a screen with a back row, a bottom navigation bar and a
 * toolbar. inflate creates the tree and bind resolves four child views by ID in order. The root is
 * cast to a ConstraintLayout and exposed both as rootView and as containerLayout. A missing child
 * stops binding with an exception naming its resource.
 */
package com.quavano.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavano.oa.R;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityOatrackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView backOaIv;

  /**
   * Same object as rootView, taken from the cast root rather than from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * Filled from the view with ID R.id.tb_toolbar.
   */
  @NonNull
  public final ExToolbar toolbar;

  public ActivityOatrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull ImageView backOaIv,
      @NonNull ConstraintLayout containerLayout, @NonNull BottomNavigationView navView,
      @NonNull ExToolbar toolbar) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.backOaIv = backOaIv;
    this.containerLayout = containerLayout;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOatrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOatrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is added to the parent at most once, by the branch
    // below. That branch requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_oatrack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOatrackBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error after the block can report which view
    // was absent.
    int id;
    missingId: {
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.back_oa_iv;
      ImageView backOaIv = ViewBindings.findChildViewById(rootView, id);
      if (backOaIv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout. It
      // runs after back_layout and back_oa_iv are checked and before nav_view is looked up.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityOatrackBinding((ConstraintLayout) rootView, backLayout, backOaIv,
          containerLayout, navView, toolbar);
    }
    // Reached only through a break, for example when nav_view is missing; the message then carries
    // the resource name of R.id.nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
