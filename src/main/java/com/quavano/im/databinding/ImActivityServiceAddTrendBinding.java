/*
 * Binds the views of the im_activity_service_add_trend layout to typed final fields. These are a
 * toolbar with back, title and send views, an EditText, a NestedScrollView, a RecyclerView and a
 * group of link views, including a LinkLayoutView. The inflate overloads read the layout and hand
 * the root to bind. bind checks fourteen ids one after another and builds the instance only if all
 * are found. The first absent id stops the lookups, and its resource name is reported in a
 * NullPointerException.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.ui.view.LinkLayoutView;

public final class ImActivityServiceAddTrendBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind casts the given view to LinearLayout, so a
   * root of another class throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final EditText editText;

  /**
   * A view class from this app's contacts package; the lookup's cast means the view under
   * im_service_add_trend_link must be a LinkLayoutView or subclass.
   */
  @NonNull
  public final LinkLayoutView linkLayoutView;

  @NonNull
  public final ConstraintLayout linkConstraintLayout;

  @NonNull
  public final ImageView linkImageView;

  @NonNull
  public final ImageView linkRightImageView;

  @NonNull
  public final RelativeLayout linkRelativeLayout;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sendTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  public ImActivityServiceAddTrendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull EditText editText,
      @NonNull LinkLayoutView linkLayoutView, @NonNull ConstraintLayout linkConstraintLayout,
      @NonNull ImageView linkImageView, @NonNull ImageView linkRightImageView,
      @NonNull RelativeLayout linkRelativeLayout, @NonNull TextView linkTextView,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull TextView sendTextView, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.editText = editText;
    this.linkLayoutView = linkLayoutView;
    this.linkConstraintLayout = linkConstraintLayout;
    this.linkImageView = linkImageView;
    this.linkRightImageView = linkRightImageView;
    this.linkRelativeLayout = linkRelativeLayout;
    this.linkTextView = linkTextView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.sendTextView = sendTextView;
    this.titleTextView = titleTextView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityServiceAddTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityServiceAddTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to the next step, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.im_activity_service_add_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityServiceAddTrendBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.im_service_add_trend_back_iv;
      // Each lookup searches below rootView and casts to the local's type, so a view of the wrong
      // class under an id throws ClassCastException instead of taking the missing-view path.
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.im_service_add_trend_et;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The link views are checked in a row: if im_service_add_trend_link_cl is missing, the
      // lookups from im_service_add_trend_link_iv onward never run and only link_cl is named in
      // the error.
      id = R.id.im_service_add_trend_link;
      LinkLayoutView linkLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (linkLayoutView == null) {
        break missingId;
      }

      id = R.id.im_service_add_trend_link_cl;
      ConstraintLayout linkConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkConstraintLayout == null) {
        break missingId;
      }

      id = R.id.im_service_add_trend_link_iv;
      ImageView linkImageView = ViewBindings.findChildViewById(rootView, id);
      if (linkImageView == null) {
        break missingId;
      }

      id = R.id.im_service_add_trend_link_right_iv;
      ImageView linkRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (linkRightImageView == null) {
        break missingId;
      }

      id = R.id.im_service_add_trend_link_rl;
      RelativeLayout linkRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkRelativeLayout == null) {
        break missingId;
      }

      id = R.id.im_service_add_trend_link_tv;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.im_service_add_trend_ns;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.im_service_add_trend_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.im_service_add_trend_send;
      TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      id = R.id.im_service_add_trend_title;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.im_service_add_trend_toolbar_cl;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The constructor takes the views in the same order as the fields, and the root cast happens
      // only here, after all fourteen lookups have passed.
      return new ImActivityServiceAddTrendBinding((LinearLayout) rootView, backLayout, editText,
          linkLayoutView, linkConstraintLayout, linkImageView, linkRightImageView,
          linkRelativeLayout, linkTextView, scrollView, recyclerView, sendTextView, titleTextView,
          toolbarLayout);
    }
    // getResourceName gives the full package, type and entry name of the id that failed, which
    // makes the layout at fault easy to spot in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
