/*
 * Binds the login_fragment_three_personal layout: a ConstraintLayout root with an ImageView, two
 * TextView fields, a WygCommonButton and a RecyclerView. The inflate overloads produce the root
 * and pass it to bind. bind finds the five children by id and throws on the first missing one;
 * otherwise it hands all of them to the constructor. The fields are final and are set only there.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.module.view.button.WygCommonButton;

public final class LoginFragmentThreePersonalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgFindnone;

  @NonNull
  public final TextView laterTv;

  @NonNull
  public final WygCommonButton nextStepButton;

  /**
   * Exposed as found. This binding sets no adapter or layout manager on it, so the code holding
   * the binding must do that.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvFindnone;

  public LoginFragmentThreePersonalBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imgFindnone, @NonNull TextView laterTv,
      @NonNull WygCommonButton nextStepButton, @NonNull RecyclerView rvList,
      @NonNull TextView tvFindnone) {
    this.rootLayout = rootLayout;
    this.imgFindnone = imgFindnone;
    this.laterTv = laterTv;
    this.nextStepButton = nextStepButton;
    this.rvList = rvList;
    this.tvFindnone = tvFindnone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoginFragmentThreePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentThreePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent while
    // still returning the root itself, which bind casts.
    View root = inflater.inflate(R.layout.login_fragment_three_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentThreePersonalBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      // Checks run from img_findnone through later_tv, next_step_wcb and rv_list to tv_findnone,
      // so the earliest missing one in that order is reported.
      id = R.id.img_findnone;
      ImageView imgFindnone = ViewBindings.findChildViewById(rootView, id);
      if (imgFindnone == null) {
        break missingId;
      }

      id = R.id.later_tv;
      TextView laterTv = ViewBindings.findChildViewById(rootView, id);
      if (laterTv == null) {
        break missingId;
      }

      // findChildViewById searches only within rootView, so next_step_wcb resolves to this
      // layout's button even if other layouts use the same id name.
      id = R.id.next_step_wcb;
      WygCommonButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_findnone;
      TextView tvFindnone = ViewBindings.findChildViewById(rootView, id);
      if (tvFindnone == null) {
        break missingId;
      }

      return new LoginFragmentThreePersonalBinding((ConstraintLayout) rootView, imgFindnone,
          laterTv, nextStepButton, rvList, tvFindnone);
    }
    // Example: with rv_list absent, id holds R.id.rv_list here, and the exception names it, since
    // the earlier three lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
