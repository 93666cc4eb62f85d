/*
 * Binds the base_quick_adapter_view_load_more layout: a FrameLayout root holding four state views
 * (loading, load complete, load end, load fail) and two TextViews. inflate hands the inflated root
 * to bind. bind looks up six children in a fixed order and returns a binding only when all six
 * exist; any gap raises a NullPointerException naming the first absent id. The class only holds
 * references, so switching between the state views is left to the code that uses the binding.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

public final class BaseQuickAdapterViewLoadMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadCompleteView;

  @NonNull
  public final FrameLayout loadEndView;

  @NonNull
  public final FrameLayout loadFailView;

  /**
   * loadingView is a LinearLayout while the other state views are FrameLayouts. If the layout
   * gives this id another view type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView tvPrompt;

  public BaseQuickAdapterViewLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadCompleteView, @NonNull FrameLayout loadEndView,
      @NonNull FrameLayout loadFailView, @NonNull LinearLayout loadingView,
      @NonNull TextView loadingText, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.loadCompleteView = loadCompleteView;
    this.loadEndView = loadEndView;
    this.loadFailView = loadFailView;
    this.loadingView = loadingView;
    this.loadingText = loadingText;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseQuickAdapterViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseQuickAdapterViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only. When attachToParent is true, the manual addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.base_quick_adapter_view_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseQuickAdapterViewLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run load complete, load end, load fail, loading, loading text, prompt. If both
    // load_more_load_end_view and tv_prompt were absent, id would stop at load_more_load_end_view
    // and only that one would be reported.
    missingId: {
      id = R.id.load_more_load_complete_view;
      FrameLayout loadCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (loadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      FrameLayout loadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The root cast happens last, after all six children are found.
      return new BaseQuickAdapterViewLoadMoreBinding((FrameLayout) rootView, loadCompleteView,
          loadEndView, loadFailView, loadingView, loadingText, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
