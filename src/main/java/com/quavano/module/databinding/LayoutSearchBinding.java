/*
 * Gives typed access to the search bar in layout_search: an edit field, a LinearLayout with id
 * del_content_layout and a search button, all under a LinearLayout root. The inflate overloads
 * build the view tree and hand it to bind, which looks up the three children in a fixed order and
 * stops at the first absent one. That order decides which id is reported when several are missing.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final LinearLayout delContentLayout;

  @NonNull
  public final Button searchBtn;

  public LayoutSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEt,
      @NonNull LinearLayout delContentLayout, @NonNull Button searchBtn) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.delContentLayout = delContentLayout;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    // Attaching by hand after inflating with false keeps the binding's root the inflated layout
    // rather than parent; a null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      // Example: if both del_content_layout and search_btn are absent, the break happens right
      // after id is set to del_content_layout, so only that name appears in the exception.
      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.del_content_layout;
      LinearLayout delContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (delContentLayout == null) {
        break missingId;
      }

      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      return new LayoutSearchBinding((LinearLayout) rootView, contentEt, delContentLayout,
          searchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
