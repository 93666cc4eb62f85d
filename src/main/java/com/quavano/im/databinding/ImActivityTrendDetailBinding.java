/*
 * Binds the im_activity_trend_detail layout, whose RelativeLayout root holds two TextViews, a
 * LinearLayout, an inner RelativeLayout, a PageRefreshLayout and a CustomRecyclerView. inflate
 * builds the tree from the layout resource and hands the root to bind. bind resolves the six child
 * views in order and constructs the binding only when every one is present; otherwise it throws
 * with the resource name of the first missing ID. Callers keep the returned object and read its
 * public final fields instead of searching the tree again.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.im.contacts.ui.view.CustomRecyclerView;

public final class ImActivityTrendDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Declared as TextView, so any widget that subclasses TextView in the layout satisfies the
   * lookup; code needing a subclass's methods must cast.
   */
  @NonNull
  public final TextView imTrendDetailCommentEt;

  @NonNull
  public final LinearLayout imTrendDetailCommentEtLl;

  @NonNull
  public final TextView imTrendDetailCommentSendBt;

  @NonNull
  public final RelativeLayout imTrendDetailCommentSendLl;

  @NonNull
  public final PageRefreshLayout imTrendDetailPrl;

  @NonNull
  public final CustomRecyclerView imTrendDetailRv;

  public ImActivityTrendDetailBinding(@NonNull RelativeLayout root,
      @NonNull TextView imTrendDetailCommentEt, @NonNull LinearLayout imTrendDetailCommentEtLl,
      @NonNull TextView imTrendDetailCommentSendBt,
      @NonNull RelativeLayout imTrendDetailCommentSendLl,
      @NonNull PageRefreshLayout imTrendDetailPrl, @NonNull CustomRecyclerView imTrendDetailRv) {
    this.root = root;
    this.imTrendDetailCommentEt = imTrendDetailCommentEt;
    this.imTrendDetailCommentEtLl = imTrendDetailCommentEtLl;
    this.imTrendDetailCommentSendBt = imTrendDetailCommentSendBt;
    this.imTrendDetailCommentSendLl = imTrendDetailCommentSendLl;
    this.imTrendDetailPrl = imTrendDetailPrl;
    this.imTrendDetailRv = imTrendDetailRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImActivityTrendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityTrendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout params. The root joins the parent
    // solely through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.im_activity_trend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityTrendDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id pointing at the view that was
    // not found. The return inside the block is the only way to skip the throw.
    missingId: {
      id = R.id.im_trend_detail_comment_et;
      TextView imTrendDetailCommentEt = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailCommentEt == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_comment_et_ll;
      LinearLayout imTrendDetailCommentEtLl = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailCommentEtLl == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_comment_send_bt;
      TextView imTrendDetailCommentSendBt = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailCommentSendBt == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_comment_send_ll;
      RelativeLayout imTrendDetailCommentSendLl = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailCommentSendLl == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_prl;
      PageRefreshLayout imTrendDetailPrl = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailPrl == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_rv;
      CustomRecyclerView imTrendDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailRv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ImActivityTrendDetailBinding((RelativeLayout) rootView, imTrendDetailCommentEt,
          imTrendDetailCommentEtLl, imTrendDetailCommentSendBt, imTrendDetailCommentSendLl,
          imTrendDetailPrl, imTrendDetailRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
