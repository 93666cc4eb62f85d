/*
 * Binds a row layout that holds one required child, a title TextView, under a ConstraintLayout
 * root. Both inflate overloads end in bind, which casts the root, looks up the title by id, and
 * builds the object or throws naming the missing id. The root is stored as both rootView and
 * container.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImItemSelectFriendOrgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  public ImItemSelectFriendOrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemSelectFriendOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSelectFriendOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root by hand and so requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.im_item_select_friend_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemSelectFriendOrgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the title lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException before the title id is ever checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.item_select_friend_org_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ImItemSelectFriendOrgBinding((ConstraintLayout) rootView, container, title);
    }
    // Reached only through the break above, when id holds the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
