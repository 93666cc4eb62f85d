/*
 * Binds the im_activity_trend_visitor layout: bind resolves six views by ID from below the
 * ConstraintLayout root, an EmptyLayout, a RecyclerView, a PageRefreshLayout, a ConstraintLayout,
 * an ImageView and a TextView. inflate builds the tree first and then calls bind. A binding exists
 * only when all six views are present; otherwise the first absent ID, in lookup order, is named in
 * a NullPointerException. The fields are final, so a binding keeps pointing at the same views for
 * its lifetime.
 */
package com.quavano.im.databinding;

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

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.module.view.empty.EmptyLayout;

public final class ImActivityTrendVisitorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EmptyLayout imTrendVisitorEmpty;

  @NonNull
  public final RecyclerView imTrendVisitorRv;

  @NonNull
  public final PageRefreshLayout imTrendVisitorSrl;

  @NonNull
  public final ConstraintLayout imTrendVisitorTipCl;

  @NonNull
  public final ImageView imTrendVisitorTipLogo;

  @NonNull
  public final TextView imTrendVisitorTipTv;

  /**
   * The constructor performs no lookups or checks; bind is the path that ensures each view came
   * from rootView.
   */
  public ImActivityTrendVisitorBinding(@NonNull ConstraintLayout root,
      @NonNull EmptyLayout imTrendVisitorEmpty, @NonNull RecyclerView imTrendVisitorRv,
      @NonNull PageRefreshLayout imTrendVisitorSrl,
      @NonNull ConstraintLayout imTrendVisitorTipCl, @NonNull ImageView imTrendVisitorTipLogo,
      @NonNull TextView imTrendVisitorTipTv) {
    this.root = root;
    this.imTrendVisitorEmpty = imTrendVisitorEmpty;
    this.imTrendVisitorRv = imTrendVisitorRv;
    this.imTrendVisitorSrl = imTrendVisitorSrl;
    this.imTrendVisitorTipCl = imTrendVisitorTipCl;
    this.imTrendVisitorTipLogo = imTrendVisitorTipLogo;
    this.imTrendVisitorTipTv = imTrendVisitorTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImActivityTrendVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params, so the root's own layout width
    // and height attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityTrendVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_activity_trend_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityTrendVisitorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id set to
    // that lookup's ID.
    missingId: {
      id = R.id.im_trend_visitor_empty;
      EmptyLayout imTrendVisitorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imTrendVisitorEmpty == null) {
        break missingId;
      }

      id = R.id.im_trend_visitor_rv;
      RecyclerView imTrendVisitorRv = ViewBindings.findChildViewById(rootView, id);
      if (imTrendVisitorRv == null) {
        break missingId;
      }

      id = R.id.im_trend_visitor_srl;
      PageRefreshLayout imTrendVisitorSrl = ViewBindings.findChildViewById(rootView, id);
      if (imTrendVisitorSrl == null) {
        break missingId;
      }

      id = R.id.im_trend_visitor_tip_cl;
      ConstraintLayout imTrendVisitorTipCl = ViewBindings.findChildViewById(rootView, id);
      if (imTrendVisitorTipCl == null) {
        break missingId;
      }

      id = R.id.im_trend_visitor_tip_logo;
      ImageView imTrendVisitorTipLogo = ViewBindings.findChildViewById(rootView, id);
      if (imTrendVisitorTipLogo == null) {
        break missingId;
      }

      id = R.id.im_trend_visitor_tip_tv;
      TextView imTrendVisitorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (imTrendVisitorTipTv == null) {
        break missingId;
      }

      return new ImActivityTrendVisitorBinding((ConstraintLayout) rootView, imTrendVisitorEmpty,
          imTrendVisitorRv, imTrendVisitorSrl, imTrendVisitorTipCl, imTrendVisitorTipLogo,
          imTrendVisitorTipTv);
    }
    // For example, if im_trend_visitor_srl is absent, the first two lookups succeed and id is left
    // at that ID, so the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
