/*
 * Binds the login_fragment_search_join layout to typed fields: a ConstraintLayout root that holds
 * a SlideRecyclerView, an ImageView and a SearchLayout. A caller can inflate the layout through
 * either inflate overload, and both end in bind. A caller can also hand an already inflated root
 * straight to bind. Each field is final and is set once by the constructor, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.module.view.search.SearchLayout;
import com.quavano.view.widgets.SlideRecyclerView;

public final class LoginFragmentSearchJoinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SlideRecyclerView bodySrv;

  @NonNull
  public final ImageView defaultIv;

  @NonNull
  public final SearchLayout searchSl;

  public LoginFragmentSearchJoinBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SlideRecyclerView bodySrv, @NonNull ImageView defaultIv,
      @NonNull SearchLayout searchSl) {
    this.rootLayout = rootLayout;
    this.bodySrv = bodySrv;
    this.defaultIv = defaultIv;
    this.searchSl = searchSl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind cast from the inflated root, so adding getRoot() to a container
    // shows the whole layout.
    return rootLayout;
  }

  @NonNull
  public static LoginFragmentSearchJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentSearchJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent. It also returns the layout's own top view rather than the parent, which bind
    // needs because it casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.login_fragment_search_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentSearchJoinBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = R.id.body_srv;
      // Lookups run in field order, so if several ids are missing, the error names body_srv before
      // default_iv and search_sl.
      SlideRecyclerView bodySrv = ViewBindings.findChildViewById(rootView, id);
      if (bodySrv == null) {
        break missingId;
      }

      id = R.id.default_iv;
      ImageView defaultIv = ViewBindings.findChildViewById(rootView, id);
      if (defaultIv == null) {
        break missingId;
      }

      id = R.id.search_sl;
      SearchLayout searchSl = ViewBindings.findChildViewById(rootView, id);
      if (searchSl == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new LoginFragmentSearchJoinBinding((ConstraintLayout) rootView, bodySrv, defaultIv,
          searchSl);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
