/*
 * Holds typed references to the eight child views of the im_item_search_im_all layout and to its
 * ConstraintLayout root. The children are two plain Views, a nested ConstraintLayout, two
 * ImageViews, two TextViews and a RecyclerView. The inflate overloads inflate the layout and then
 * hand it to bind. bind walks the ids in field order and either returns a full binding or throws
 * naming the first missing id.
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

import com.quavano.im.R;

public final class ImItemSearchImAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * line and secondLine are plain Views, bound to im_item_search_im_all_line and
   * im_item_search_im_all_line2 respectively.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View secondLine;

  /**
   * A ConstraintLayout found by id below the root, separate from root itself.
   */
  @NonNull
  public final ConstraintLayout moreLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView moreLogo;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * bind calls this with arguments in field order, so any new field must be added here and at that
   * call.
   */
  public ImItemSearchImAllBinding(@NonNull ConstraintLayout root, @NonNull View line,
      @NonNull View secondLine, @NonNull ConstraintLayout moreLayout, @NonNull ImageView moreIcon,
      @NonNull ImageView moreLogo, @NonNull TextView moreText, @NonNull RecyclerView list,
      @NonNull TextView title) {
    this.root = root;
    this.line = line;
    this.secondLine = secondLine;
    this.moreLayout = moreLayout;
    this.moreIcon = moreIcon;
    this.moreLogo = moreLogo;
    this.moreText = moreText;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImItemSearchImAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSearchImAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and attaching happens below if asked. A true
    // attachToParent with a null parent is not allowed.
    View root = inflater.inflate(R.layout.im_item_search_im_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemSearchImAllBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.im_item_search_im_all_line;
      // Eight lookups run in order, and the first null jumps to the throw. If moreIcon and title
      // are both missing, only im_item_search_im_all_more_iv is reported.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.im_item_search_im_all_line2;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.im_item_search_im_all_more_cl;
      ConstraintLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.im_item_search_im_all_more_iv;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.im_item_search_im_all_more_logo;
      ImageView moreLogo = ViewBindings.findChildViewById(rootView, id);
      if (moreLogo == null) {
        break missingId;
      }

      id = R.id.im_item_search_im_all_more_tv;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.im_item_search_im_all_rv;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.im_item_search_im_all_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only when building the result, so a non-ConstraintLayout root with every
      // child present fails here with ClassCastException.
      return new ImItemSearchImAllBinding((ConstraintLayout) rootView, line, secondLine, moreLayout,
          moreIcon, moreLogo, moreText, list, title);
    }
    // id names the lookup that failed, since a break is the only way here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
