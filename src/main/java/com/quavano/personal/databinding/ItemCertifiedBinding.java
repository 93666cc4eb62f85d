/*
 * Binds the item_certified layout, a ConstraintLayout root with eleven child views: ten TextViews
 * and one DrawableTextView. inflate builds the tree and passes its root to bind. bind resolves
 * each child by id in field order, and the first missing one ends the search with a
 * NullPointerException naming that id. Otherwise it builds the binding, whose fields are final and
 * set only through the constructor.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.widgets.DrawableTextView;

public final class ItemCertifiedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView connTv;

  @NonNull
  public final TextView interestsNameTv;

  @NonNull
  public final TextView mechanismNameTv;

  /**
   * The field type is DrawableTextView, not TextView. The view found under open_tv must be that
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DrawableTextView openTv;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final TextView tipsTv;

  /**
   * The field names add a Tv suffix that the ids title_1 to title_4 lack. bind maps each pair
   * explicitly.
   */
  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final TextView title3Tv;

  @NonNull
  public final TextView title4Tv;

  @NonNull
  public final TextView walletTv;

  /**
   * Takes root plus eleven children by position. Most of them are TextView, so swapping two
   * arguments compiles but binds the wrong views; bind passes them in field order.
   */
  public ItemCertifiedBinding(@NonNull ConstraintLayout root, @NonNull TextView connTv,
      @NonNull TextView interestsNameTv, @NonNull TextView mechanismNameTv,
      @NonNull DrawableTextView openTv, @NonNull TextView recommendTv, @NonNull TextView tipsTv,
      @NonNull TextView title1Tv, @NonNull TextView title2Tv, @NonNull TextView title3Tv,
      @NonNull TextView title4Tv, @NonNull TextView walletTv) {
    this.root = root;
    this.connTv = connTv;
    this.interestsNameTv = interestsNameTv;
    this.mechanismNameTv = mechanismNameTv;
    this.openTv = openTv;
    this.recommendTv = recommendTv;
    this.tipsTv = tipsTv;
    this.title1Tv = title1Tv;
    this.title2Tv = title2Tv;
    this.title3Tv = title3Tv;
    this.title4Tv = title4Tv;
    this.walletTv = walletTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCertifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate hands back the item_certified root, not parent. The
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_certified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertifiedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Eleven lookups run in field order, and the first null ends the block. For a layout lacking
      // both conn_tv and wallet_tv, the message names conn_tv.
      id = com.quavano.personal.R.id.conn_tv;
      TextView connTv = ViewBindings.findChildViewById(rootView, id);
      if (connTv == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.interests_name_tv;
      TextView interestsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (interestsNameTv == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.mechanism_name_tv;
      TextView mechanismNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mechanismNameTv == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.open_tv;
      DrawableTextView openTv = ViewBindings.findChildViewById(rootView, id);
      if (openTv == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.recommend_tv;
      TextView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.title_1;
      TextView title1Tv = ViewBindings.findChildViewById(rootView, id);
      if (title1Tv == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.title_2;
      TextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.title_3;
      TextView title3Tv = ViewBindings.findChildViewById(rootView, id);
      if (title3Tv == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.title_4;
      TextView title4Tv = ViewBindings.findChildViewById(rootView, id);
      if (title4Tv == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.wallet_tv;
      TextView walletTv = ViewBindings.findChildViewById(rootView, id);
      if (walletTv == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. Unlike the dialog bindings, none of the
      // child fields aliases it.
      return new ItemCertifiedBinding((ConstraintLayout) rootView, connTv, interestsNameTv,
          mechanismNameTv, openTv, recommendTv, tipsTv, title1Tv, title2Tv, title3Tv, title4Tv,
          walletTv);
    }
    // getResourceName maps the saved id to its package:type/entry name. A missing title_3, for
    // example, gives a message ending in id/title_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
