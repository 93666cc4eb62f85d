/*
 * Inflates or wraps a constraint layout that holds a label text, a tab image, a RecyclerView, a
 * divider View and a nested constraint layout, each kept in a final field. inflate builds the tree
 * and defers to bind. bind looks up the five children in order and stops at the first missing one.
 * The failing id's resource name goes into a NullPointerException, so a returned binding never
 * holds a null child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_my_group_composite (im item my group composite).
 */
public final class ImItemMyGroupCompositeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  /**
   * This uses the id tab_iv, which ImItemMyGroupLabelBinding also looks up. Each binding searches
   * only its own root, so the shared id does not clash.
   */
  @NonNull
  public final ImageView tabIv;

  @NonNull
  public final RecyclerView imItemCompositeRv;

  @NonNull
  public final View imItemCompositeLine2;

  /**
   * A nested ConstraintLayout found by id beneath the root. Views inside it are not bound as
   * fields here.
   */
  @NonNull
  public final ConstraintLayout imItemCompositeMoreCl;

  private ImItemMyGroupCompositeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelText,
      @NonNull ImageView tabIv,
      @NonNull RecyclerView imItemCompositeRv,
      @NonNull View imItemCompositeLine2,
      @NonNull ConstraintLayout imItemCompositeMoreCl) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.tabIv = tabIv;
    this.imItemCompositeRv = imItemCompositeRv;
    this.imItemCompositeLine2 = imItemCompositeLine2;
    this.imItemCompositeMoreCl = imItemCompositeMoreCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemMyGroupCompositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemMyGroupCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false even when attachToParent is true, so inflate
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.im_item_my_group_composite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemMyGroupCompositeBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // If the label text is found but this image is missing, the reported id is tab_iv.
      id = R.id.tab_iv;
      ImageView tabIv = ViewBindings.findChildViewById(rootView, id);
      if (tabIv == null) {
        break missingId;
      }

      id = R.id.im_item_composite_rv;
      RecyclerView imItemCompositeRv = ViewBindings.findChildViewById(rootView, id);
      if (imItemCompositeRv == null) {
        break missingId;
      }

      id = R.id.im_item_composite_line2;
      // A plain View target accepts whatever view class the layout uses for this divider id.
      View imItemCompositeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (imItemCompositeLine2 == null) {
        break missingId;
      }

      id = R.id.im_item_composite_more_cl;
      // A wrong class under this id throws ClassCastException on assignment, because the generic
      // return is cast to ConstraintLayout.
      ConstraintLayout imItemCompositeMoreCl = ViewBindings.findChildViewById(rootView, id);
      if (imItemCompositeMoreCl == null) {
        break missingId;
      }

      // The constructor runs only once all five lookups have returned non-null views.
      return new ImItemMyGroupCompositeBinding((ConstraintLayout) rootView, labelText, tabIv, imItemCompositeRv, imItemCompositeLine2, imItemCompositeMoreCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
