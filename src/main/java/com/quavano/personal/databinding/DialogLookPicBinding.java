/*
 * Wraps the dialog_look_pic layout in typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up the close and picture image views by id and fails with the missing
 * view's resource name if either is absent, so a returned binding never holds a null field.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;

public final class DialogLookPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView lookPicIv;

  public DialogLookPicBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout layout, @NonNull ImageView lookPicIv) {
    this.root = root;
    this.closeIv = closeIv;
    this.layout = layout;
    this.lookPicIv = lookPicIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLookPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLookPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs; parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_look_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLookPicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = com.quavano.personal.R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // layout is the root view cast to ConstraintLayout, so layout and root end up as the same
      // object. A layout whose root is another class fails here with ClassCastException rather
      // than the missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = com.quavano.personal.R.id.look_pic_iv;
      ImageView lookPicIv = ViewBindings.findChildViewById(rootView, id);
      if (lookPicIv == null) {
        break missingId;
      }

      return new DialogLookPicBinding((ConstraintLayout) rootView, closeIv, layout, lookPicIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
