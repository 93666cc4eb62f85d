/*
 * Holds the views of the im_item_visitor layout. inflate loads that layout and hands its root to
 * bind, which looks up five required child views by id. bind then wraps them with the root in one
 * holder whose fields never change after construction. A missing view stops binding with a
 * NullPointerException that names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImItemVisitorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView companyIcon;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  public ImItemVisitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView companyIcon, @NonNull TextView companyName, @NonNull ImageView logo,
      @NonNull TextView time, @NonNull TextView title, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.companyIcon = companyIcon;
    this.companyName = companyName;
    this.logo = logo;
    this.time = time;
    this.title = title;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root, not
    // the parent; passing attachToParent straight through would make bind search and cast the
    // parent instead.
    View root = inflater.inflate(R.layout.im_item_visitor, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemVisitorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_visitor_company_iv;
      ImageView companyIcon = ViewBindings.findChildViewById(rootView, id);
      if (companyIcon == null) {
        break missingId;
      }

      id = R.id.item_visitor_company_tv;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.item_visitor_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.item_visitor_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.item_visitor_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ImItemVisitorBinding((ConstraintLayout) rootView, companyIcon, companyName, logo,
          time, title, rootContainer);
    }
    // Example: with item_visitor_time absent, id still holds R.id.item_visitor_time, so the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
