/*
 * Binds im_fragment_trend_notice. It resolves the ViewStub, the PageRefreshLayout and a
 * CustomRecyclerView, then wraps them with a LinearLayout root. inflate and bind share the same
 * path: the view is inflated and then bound, or bound directly. The ids match the attention
 * binding, while the root and list types here differ from that one.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.im.contacts.ui.view.CustomRecyclerView;

public final class ImFragmentTrendNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final CustomRecyclerView recyclerView;

  public ImFragmentTrendNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub emptyStub, @NonNull PageRefreshLayout refreshLayout,
      @NonNull CustomRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentTrendNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentTrendNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only so that parent can make its layout params. It is
    // attached by addView below when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.im_fragment_trend_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentTrendNoticeBinding bind(@NonNull View rootView) {
    // The lookup order is stub, then refresh layout, then list. id is overwritten before each
    // lookup, so the error names the first one missing in that order.
    int id;
    missingId: {
      id = R.id.im_trend_notice_empty;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.im_trend_notice_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.im_trend_notice_rv;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ImFragmentTrendNoticeBinding((LinearLayout) rootView, emptyStub, refreshLayout,
          recyclerView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable identifier rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
