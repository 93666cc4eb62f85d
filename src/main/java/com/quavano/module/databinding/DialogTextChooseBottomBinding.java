/*
 * Inflates or wraps the dialog_text_choose_bottom layout and keeps final references to its
 * ConstraintLayout root, a cancel TextView and a RecyclerView. Both inflate overloads end in bind.
 * bind looks up the two children by id and takes crRoot from the root itself. It throws, naming
 * the missing id, if either lookup fails.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

public final class DialogTextChooseBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * The same object as rootView, taken by casting the root in bind rather than by searching for an
   * id.
   */
  @NonNull
  public final ConstraintLayout crRoot;

  @NonNull
  public final RecyclerView textRv;

  public DialogTextChooseBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull ConstraintLayout crRoot, @NonNull RecyclerView textRv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.crRoot = crRoot;
    this.textRv = textRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextChooseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextChooseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and any attach is done by the addView below; a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_text_choose_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextChooseBottomBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // This cast sits after the cancel_tv lookup, so a missing cancel_tv is reported before a
      // wrongly typed root can throw ClassCastException.
      ConstraintLayout crRoot = (ConstraintLayout) rootView;

      id = R.id.text_rv;
      RecyclerView textRv = ViewBindings.findChildViewById(rootView, id);
      if (textRv == null) {
        break missingId;
      }

      return new DialogTextChooseBottomBinding((ConstraintLayout) rootView, cancelTv, crRoot,
          textRv);
    }
    // id holds cancel_tv or text_rv, whichever lookup broke first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
