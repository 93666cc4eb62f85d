/*
 * Binds the item_detail layout. bind casts the root to a ConstraintLayout, which serves as both
 * rootView and rootLayout, then looks up four child views by ID. The binding is built only if all
 * four are found; otherwise a NullPointerException names the first missing ID. Both inflate
 * overloads end in bind.
 */
package com.quavano.oa.databinding;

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

import com.quavano.oa.R;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView markTv;

  @NonNull
  public final ImageView numberBgIv;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final TextView startTimeTv;

  public ItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView markTv,
      @NonNull ImageView numberBgIv, @NonNull TextView positionTv, @NonNull TextView startTimeTv) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.markTv = markTv;
    this.numberBgIv = numberBgIv;
    this.positionTv = positionTv;
    this.startTimeTv = startTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is left to addView, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw, and id still holds the ID just
    // searched.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with a ClassCastException
      // before any child ID is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.mark_tv;
      TextView markTv = ViewBindings.findChildViewById(rootView, id);
      if (markTv == null) {
        break missingId;
      }

      id = R.id.number_bg_iv;
      // The lookup's type comes from this assignment, so a view with this ID that is not an
      // ImageView fails with a ClassCastException rather than giving null.
      ImageView numberBgIv = ViewBindings.findChildViewById(rootView, id);
      if (numberBgIv == null) {
        break missingId;
      }

      id = R.id.position_tv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      return new ItemDetailBinding((ConstraintLayout) rootView, rootLayout, markTv, numberBgIv,
          positionTv, startTimeTv);
    }
    // Example: if position_tv is absent, id equals R.id.position_tv here, and the message ends
    // with its package:id/position_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
