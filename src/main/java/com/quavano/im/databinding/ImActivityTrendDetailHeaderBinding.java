/*
 * Binds the im_activity_trend_detail_header layout, rooted in a RelativeLayout. Nine child views
 * are looked up by ID; the last one is not stored as a plain view but wrapped by
 * ImItemMyCircleBinding.bind, so this binding nests a second binding for that part of the tree.
 * inflate builds the views and delegates to bind, which either returns a binding with all ten
 * fields set or throws a NullPointerException naming the first ID that had no view. Because the
 * lookups run in order, the nested bind is reached only after the eight plain views have been
 * found.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImActivityTrendDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView imCommentEmpty;

  @NonNull
  public final ImageView imCommentEmptyIv;

  @NonNull
  public final ConstraintLayout imCommentEmptyLl;

  @NonNull
  public final TextView imTrendDetailCommentTv;

  @NonNull
  public final ConstraintLayout imTrendDetailLikeCl;

  @NonNull
  public final ImageView imTrendDetailLikeIv;

  @NonNull
  public final RecyclerView imTrendDetailLikeRv;

  @NonNull
  public final TextView imTrendDetailLikeTv;

  /**
   * A nested binding rather than a View, built from the view with ID trend_detail by
   * ImItemMyCircleBinding.bind.
   */
  @NonNull
  public final ImItemMyCircleBinding trendDetail;

  public ImActivityTrendDetailHeaderBinding(@NonNull RelativeLayout root,
      @NonNull TextView imCommentEmpty, @NonNull ImageView imCommentEmptyIv,
      @NonNull ConstraintLayout imCommentEmptyLl, @NonNull TextView imTrendDetailCommentTv,
      @NonNull ConstraintLayout imTrendDetailLikeCl, @NonNull ImageView imTrendDetailLikeIv,
      @NonNull RecyclerView imTrendDetailLikeRv, @NonNull TextView imTrendDetailLikeTv,
      @NonNull ImItemMyCircleBinding trendDetail) {
    this.root = root;
    this.imCommentEmpty = imCommentEmpty;
    this.imCommentEmptyIv = imCommentEmptyIv;
    this.imCommentEmptyLl = imCommentEmptyLl;
    this.imTrendDetailCommentTv = imTrendDetailCommentTv;
    this.imTrendDetailLikeCl = imTrendDetailLikeCl;
    this.imTrendDetailLikeIv = imTrendDetailLikeIv;
    this.imTrendDetailLikeRv = imTrendDetailLikeRv;
    this.imTrendDetailLikeTv = imTrendDetailLikeTv;
    this.trendDetail = trendDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImActivityTrendDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityTrendDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from it. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.im_activity_trend_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityTrendDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_comment_empty;
      TextView imCommentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imCommentEmpty == null) {
        break missingId;
      }

      id = R.id.im_comment_empty_iv;
      ImageView imCommentEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (imCommentEmptyIv == null) {
        break missingId;
      }

      id = R.id.im_comment_empty_ll;
      ConstraintLayout imCommentEmptyLl = ViewBindings.findChildViewById(rootView, id);
      if (imCommentEmptyLl == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_comment_tv;
      TextView imTrendDetailCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailCommentTv == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_like_cl;
      ConstraintLayout imTrendDetailLikeCl = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailLikeCl == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_like_iv;
      ImageView imTrendDetailLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailLikeIv == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_like_rv;
      RecyclerView imTrendDetailLikeRv = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailLikeRv == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_like_tv;
      TextView imTrendDetailLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailLikeTv == null) {
        break missingId;
      }

      id = R.id.trend_detail;
      // Looked up as a plain View because it is handed whole to another binding's bind rather than
      // stored directly.
      View trendDetail = ViewBindings.findChildViewById(rootView, id);
      if (trendDetail == null) {
        break missingId;
      }
      // Runs only after trend_detail was found. Any exception thrown inside that bind passes
      // straight out of this method and is not turned into the missing-ID message below.
      ImItemMyCircleBinding binding_trendDetail = ImItemMyCircleBinding.bind(trendDetail);

      return new ImActivityTrendDetailHeaderBinding((RelativeLayout) rootView, imCommentEmpty,
          imCommentEmptyIv, imCommentEmptyLl, imTrendDetailCommentTv, imTrendDetailLikeCl,
          imTrendDetailLikeIv, imTrendDetailLikeRv, imTrendDetailLikeTv, binding_trendDetail);
    }
    // id still holds the last ID tried. For example, if the first six lookups succeed and the
    // seventh returns null, id is im_trend_detail_like_rv and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
