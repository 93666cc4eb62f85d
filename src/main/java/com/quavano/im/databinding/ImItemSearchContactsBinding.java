/*
 * Holds typed references to the im_item_search_contacts layout: a RelativeLayout root with a
 * LinearLayout, two TextViews and a RecyclerView found inside it. inflate builds the layout and
 * returns through bind. bind resolves the four children by id in a fixed order and throws on the
 * first one that is absent. The exception message names that view's resource.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImItemSearchContactsBinding implements ViewBinding {
  /**
   * Unlike the other item bindings here, there is no separate container field, so the root is
   * reached only through this field or getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final TextView contactTitle;

  /**
   * bind passes arguments in this order, so reordering parameters means updating that call.
   */
  public ImItemSearchContactsBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout contactLayout, @NonNull TextView moreText,
      @NonNull RecyclerView contactList, @NonNull TextView contactTitle) {
    this.root = root;
    this.contactLayout = contactLayout;
    this.moreText = moreText;
    this.contactList = contactList;
    this.contactTitle = contactTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImItemSearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params, but the view is not attached here. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.im_item_search_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemSearchContactsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.im_search_contacts_contact_ll;
      // The order of lookups decides which id appears in the message. With moreText and
      // contactList both missing, it names im_search_contacts_contact_more_tv.
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.im_search_contacts_contact_more_tv;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.im_search_contacts_contact_rv;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.im_search_contacts_contact_tv;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only here, after all four children are found, so a
      // wrong root type surfaces as ClassCastException.
      return new ImItemSearchContactsBinding((RelativeLayout) rootView, contactLayout, moreText,
          contactList, contactTitle);
    }
    // Reached only by a break, so id is the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
