/*
 * Inflates activity_add_application and keeps its root and six child views in final fields.
 * inflate builds the view tree, adds it to a parent only when asked, and hands it to bind. bind
 * looks each view up by id in a fixed order and calls the private constructor only after all are
 * found, so no field of a built binding is null.
 */
package com.quavano.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.quavano.appcenter.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.activity_add_application (activity add application).
 */
public final class ActivityAddApplicationBinding implements ViewBinding {
  /**
   * The same LinearLayout that getRoot returns; bind casts the inflated root to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar oneBar;

  @NonNull
  public final TextView tvAddNumber;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final LinearLayout llMyselfApp;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpMoreApp;

  private ActivityAddApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar oneBar,
      @NonNull TextView tvAddNumber,
      @NonNull TextView tvSetting,
      @NonNull LinearLayout llMyselfApp,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 vpMoreApp) {
    this.rootView = rootView;
    this.oneBar = oneBar;
    this.tvAddNumber = tvAddNumber;
    this.tvSetting = tvSetting;
    this.llMyselfApp = llMyselfApp;
    this.tabLayout = tabLayout;
    this.vpMoreApp = vpMoreApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for its layout params but never attaches here, so the addView below is the
    // only place the view joins the parent.
    View root = inflater.inflate(R.layout.activity_add_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddApplicationBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // The labelled block lets each failed lookup jump past the return to the throw; reaching the
    // return means all six views were found.
    missingId: {
      id = R.id.one_bar;
      // findChildViewById searches below rootView and returns null when no view has this id.
      Toolbar oneBar = ViewBindings.findChildViewById(rootView, id);
      if (oneBar == null) {
        break missingId;
      }

      id = R.id.tv_add_number;
      TextView tvAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNumber == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.ll_myself_app;
      LinearLayout llMyselfApp = ViewBindings.findChildViewById(rootView, id);
      if (llMyselfApp == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_more_app;
      ViewPager2 vpMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (vpMoreApp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new ActivityAddApplicationBinding((LinearLayout) rootView, oneBar, tvAddNumber, tvSetting, llMyselfApp, tabLayout, vpMoreApp);
    }
    // For example, if tab_layout is absent, the message ends with that id's full resource name,
    // and the views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
