/*
 * Binds the item_search layout: an AvatarImageView from a shared widgets package and two
 * TextViews, all found by ID under a ConstraintLayout root. bind checks them in order and throws
 * on the first missing one. Both inflate overloads end in bind.
 */
package com.quavano.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.oa.R;
import com.quavano.view.widgets.AvatarImageView;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as AvatarImageView, so the icon_iv entry in this layout must be that class or a
   * subclass.
   */
  @NonNull
  public final AvatarImageView iconIv;

  @NonNull
  public final TextView markTv;

  @NonNull
  public final TextView nameTv;

  public ItemSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarImageView iconIv,
      @NonNull TextView markTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.markTv = markTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks to the throw, and id holds the ID that failed.
    missingId: {
      id = R.id.icon_iv;
      AvatarImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.mark_tv;
      TextView markTv = ViewBindings.findChildViewById(rootView, id);
      if (markTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a missing child is
      // reported ahead of a wrong root type.
      return new ItemSearchBinding((ConstraintLayout) rootView, iconIv, markTv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name rather than by its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
