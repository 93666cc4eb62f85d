/*
 * Binds the load-more footer layout, a RelativeLayout root with one text view found under the id
 * tv_load_more and exposed as loadMoreText. inflate builds the tree and bind checks for that
 * single child, returning the binding or throwing a NullPointerException that names the missing
 * id.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

public final class ListviewLoadMoreDefaultFooterLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field name differs from the layout id: it holds the view bound from R.id.tv_load_more.
   */
  @NonNull
  public final TextView loadMoreText;

  public ListviewLoadMoreDefaultFooterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loadMoreText) {
    this.rootView = rootView;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewLoadMoreDefaultFooterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewLoadMoreDefaultFooterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the footer root rather than parent, so bind receives
    // the view it casts to RelativeLayout.
    View root = inflater.inflate(R.layout.listview_load_more_default_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewLoadMoreDefaultFooterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.tv_load_more;
      TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      // The root type is not checked before this cast; a different root type fails with
      // ClassCastException, not with the missing-view error.
      return new ListviewLoadMoreDefaultFooterLayoutBinding((RelativeLayout) rootView, loadMoreText
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
