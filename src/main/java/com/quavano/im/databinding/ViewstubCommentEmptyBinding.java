/*
 * Binds the viewstub_comment_empty layout, a ConstraintLayout holding an empty-state text and
 * image, to a holder with a final field for each. Both inflate overloads end in bind, which may
 * also be handed a view inflated elsewhere. bind looks up the text first and the image second,
 * throwing with the missing view's resource name if either one is absent.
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

public final class ViewstubCommentEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView imCommentEmpty;

  @NonNull
  public final ImageView imCommentEmptyIv;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  public ViewstubCommentEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imCommentEmpty, @NonNull ImageView imCommentEmptyIv,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.imCommentEmpty = imCommentEmpty;
    this.imCommentEmptyIv = imCommentEmptyIv;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewstub_comment_empty, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubCommentEmptyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // With the text present but the image missing, the block exits with id set to
    // R.id.im_comment_empty_iv, and the message reports that name.
    missingId: {
      id = R.id.im_comment_empty;
      TextView imCommentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imCommentEmpty == null) {
        break missingId;
      }

      id = R.id.im_comment_empty_iv;
      ImageView imCommentEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (imCommentEmptyIv == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      // Reached only once both lookups succeed; the root cast requires a ConstraintLayout top
      // view.
      return new ViewstubCommentEmptyBinding((ConstraintLayout) rootView, imCommentEmpty,
          imCommentEmptyIv, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
