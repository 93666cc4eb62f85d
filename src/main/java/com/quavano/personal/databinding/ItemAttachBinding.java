/*
 * Binds the item_attach layout, a LinearLayout root holding an icon ImageView and a name TextView.
 * inflate builds the tree and defers to bind. bind looks up the two children by id and throws a
 * NullPointerException naming the first one missing. The layout field is the root itself rather
 * than a separate child.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;

public final class ItemAttachBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout layout;

  public ItemAttachBinding(@NonNull LinearLayout root, @NonNull ImageView iconIv,
      @NonNull TextView nameTv, @NonNull LinearLayout layout) {
    this.root = root;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = com.quavano.personal.R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // name_tv is also used as an id in other layouts. The lookup is scoped to this rootView, so
      // it finds only the view inside item_attach.
      id = com.quavano.personal.R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // layout comes from casting rootView, so it and root refer to the same LinearLayout. A root
      // of another class fails with ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      return new ItemAttachBinding((LinearLayout) rootView, iconIv, nameTv, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
