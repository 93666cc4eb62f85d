/*
 * Binds the item_address layout, whose root is a LinearLayout. inflate creates the tree and passes
 * it to bind. bind fetches the children under address_tv, default_tv, del_layout and name_tv in
 * that order. It throws a NullPointerException naming the first id it cannot find, and otherwise
 * returns a binding with all four views plus the root.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final LinearLayout delLayout;

  @NonNull
  public final TextView nameTv;

  public ItemAddressBinding(@NonNull LinearLayout root, @NonNull TextView addressTv,
      @NonNull TextView defaultTv, @NonNull LinearLayout delLayout, @NonNull TextView nameTv) {
    this.root = root;
    this.addressTv = addressTv;
    this.defaultTv = defaultTv;
    this.delLayout = delLayout;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item_address root itself. Attaching afterwards
    // by hand keeps bind working on that root, and this requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Lookups stop at the first missing id. With both address_tv and name_tv absent, the message
      // names address_tv.
      id = com.quavano.personal.R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.default_tv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.del_layout;
      LinearLayout delLayout = ViewBindings.findChildViewById(rootView, id);
      if (delLayout == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new ItemAddressBinding((LinearLayout) rootView, addressTv, defaultTv, delLayout,
          nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
