/*
 * Holds typed references to the 27 views below the add-trend layout's LinearLayout root. These
 * include a NestedScrollView, a RecyclerView, an EditText, a CardLayoutView and a LinkLayoutView,
 * plus groups of layouts, ImageViews and TextViews. Either inflate overload creates the layout and
 * hands the root to bind, which looks up each view by id in a fixed order and stops at the first
 * one that is absent. Only when all 27 are found is the holder built; otherwise bind throws a
 * NullPointerException naming the missing view's resource.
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
import com.quavano.im.contacts.ui.view.CardLayoutView;
import com.quavano.im.contacts.ui.view.LinkLayoutView;

public final class ImActivityAddTrendBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; bind obtains it by cast, so the layout's
   * top-level view must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The fields from bottomLayout through watchLayout match the constructor parameters and the
   * lookups in bind one to one. Adding a view means adding a field, a parameter, an assignment, a
   * lookup and a constructor argument, each in the same position.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView atText;

  /**
   * Declared as LinearLayout; bind casts the view found under R.id.im_add_trend_back_iv to this
   * type, so changing that element's class in the layout requires changing this field too.
   */
  @NonNull
  public final LinearLayout backLayout;

  /**
   * CardLayoutView and LinkLayoutView are stored like any other view; bind does nothing with them
   * beyond locating them and checking for null.
   */
  @NonNull
  public final CardLayoutView card;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final LinkLayoutView linkLayout;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView rightLocationIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final ImageView sendRightIcon;

  @NonNull
  public final TextView sendRightText;

  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final TextView sendLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ImageView watchIcon;

  @NonNull
  public final ImageView watchRightIcon;

  @NonNull
  public final TextView watchRightText;

  @NonNull
  public final RelativeLayout watchLayout;

  /**
   * Assigns the 28 references in parameter order without null checks; the NonNull annotations are
   * lint hints only. Several neighbouring parameters share a type, so swapped arguments such as
   * sendIcon and sendRightIcon would still compile.
   */
  public ImActivityAddTrendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout addressLayout,
      @NonNull ImageView addressIcon, @NonNull TextView addressText, @NonNull TextView atText,
      @NonNull LinearLayout backLayout, @NonNull CardLayoutView card,
      @NonNull EditText contentEdit, @NonNull LinkLayoutView linkLayout,
      @NonNull ImageView locationIcon, @NonNull RelativeLayout locationLayout,
      @NonNull TextView locationText, @NonNull NestedScrollView scrollView,
      @NonNull ImageView rightLocationIcon, @NonNull RecyclerView recyclerView,
      @NonNull TextView sendButton, @NonNull ImageView sendIcon, @NonNull ImageView sendRightIcon,
      @NonNull TextView sendRightText, @NonNull RelativeLayout sendLayout,
      @NonNull TextView sendLabel, @NonNull TextView titleText,
      @NonNull ConstraintLayout toolbarLayout, @NonNull ImageView watchIcon,
      @NonNull ImageView watchRightIcon, @NonNull TextView watchRightText,
      @NonNull RelativeLayout watchLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.addressLayout = addressLayout;
    this.addressIcon = addressIcon;
    this.addressText = addressText;
    this.atText = atText;
    this.backLayout = backLayout;
    this.card = card;
    this.contentEdit = contentEdit;
    this.linkLayout = linkLayout;
    this.locationIcon = locationIcon;
    this.locationLayout = locationLayout;
    this.locationText = locationText;
    this.scrollView = scrollView;
    this.rightLocationIcon = rightLocationIcon;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
    this.sendIcon = sendIcon;
    this.sendRightIcon = sendRightIcon;
    this.sendRightText = sendRightText;
    this.sendLayout = sendLayout;
    this.sendLabel = sendLabel;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.watchIcon = watchIcon;
    this.watchRightIcon = watchRightIcon;
    this.watchRightText = watchRightText;
    this.watchLayout = watchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityAddTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout params for the root here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityAddTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; the parent, if given, only supplies layout params. Attaching is then done through
    // addView, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.im_activity_add_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityAddTrendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break leaves id at the view just missed. If both R.id.im_add_trend_card and
    // R.id.im_add_trend_title were absent, the message would name only the card, because bind
    // stops at the first failure and never reaches the title.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.im_add_trend_address_cl;
      // The search covers the root's children and their whole subtrees, so these views are found
      // at any nesting depth in the layout.
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.im_add_trend_address_iv;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.im_add_trend_address_tv;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.im_add_trend_at_tv;
      TextView atText = ViewBindings.findChildViewById(rootView, id);
      if (atText == null) {
        break missingId;
      }

      id = R.id.im_add_trend_back_iv;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.im_add_trend_card;
      // findChildViewById is generic, so the cast to CardLayoutView happens at this assignment. A
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
      CardLayoutView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.im_add_trend_et;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.im_add_trend_link;
      LinkLayoutView linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.im_add_trend_location_iv;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.im_add_trend_location_rl;
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.im_add_trend_location_tv;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.im_add_trend_ns;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.im_add_trend_right_location_iv;
      ImageView rightLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightLocationIcon == null) {
        break missingId;
      }

      id = R.id.im_add_trend_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.im_add_trend_send;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.im_add_trend_send_iv;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.im_add_trend_send_right_iv;
      ImageView sendRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendRightIcon == null) {
        break missingId;
      }

      id = R.id.im_add_trend_send_right_tv;
      TextView sendRightText = ViewBindings.findChildViewById(rootView, id);
      if (sendRightText == null) {
        break missingId;
      }

      id = R.id.im_add_trend_send_rl;
      RelativeLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.im_add_trend_send_tv;
      TextView sendLabel = ViewBindings.findChildViewById(rootView, id);
      if (sendLabel == null) {
        break missingId;
      }

      id = R.id.im_add_trend_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.im_add_trend_toolbar_cl;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.im_add_trend_watch_iv;
      ImageView watchIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchIcon == null) {
        break missingId;
      }

      id = R.id.im_add_trend_watch_right_iv;
      ImageView watchRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchRightIcon == null) {
        break missingId;
      }

      id = R.id.im_add_trend_watch_right_tv;
      TextView watchRightText = ViewBindings.findChildViewById(rootView, id);
      if (watchRightText == null) {
        break missingId;
      }

      id = R.id.im_add_trend_watch_rl;
      RelativeLayout watchLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchLayout == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed; the arguments must follow the constructor's
      // parameter order exactly.
      return new ImActivityAddTrendBinding((LinearLayout) rootView, bottomLayout, addressLayout,
          addressIcon, addressText, atText, backLayout, card, contentEdit, linkLayout, locationIcon,
          locationLayout, locationText, scrollView, rightLocationIcon, recyclerView, sendButton,
          sendIcon, sendRightIcon, sendRightText, sendLayout, sendLabel, titleText, toolbarLayout,
          watchIcon, watchRightIcon, watchRightText, watchLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
