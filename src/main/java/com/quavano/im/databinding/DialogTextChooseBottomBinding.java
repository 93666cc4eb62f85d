/*
 * Binds the dialog_text_choose_bottom layout. bind looks up two descendants in order and builds an
 * instance holding them plus the root, stored twice as rootView and rootLayout. The first missing
 * view ends bind with a NullPointerException naming its resource.
 */
package com.quavano.im.databinding;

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

import com.quavano.im.R;

public final class DialogTextChooseBottomBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView cancelTv;

  /**
   * Same object as rootView, received through the rootView2 parameter.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final RecyclerView textRv;

  /**
   * rootView and rootView2 are the same root when called from bind.
   */
  public DialogTextChooseBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull ConstraintLayout rootView2,
      @NonNull RecyclerView textRv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.rootLayout = rootView2;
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
    // attachToRoot false keeps the inflated root as the returned view.
    View root = inflater.inflate(R.layout.dialog_text_choose_bottom, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextChooseBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // The cast follows the cancel_tv lookup, so a missing cancel_tv is reported before a
      // ClassCastException on a root of another class.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.text_rv;
      RecyclerView textRv = ViewBindings.findChildViewById(rootView, id);
      if (textRv == null) {
        break missingId;
      }

      // rootView is cast again here. Both arguments refer to the one root.
      return new DialogTextChooseBottomBinding((ConstraintLayout) rootView, cancelTv, rootView2,
          textRv);
    }
    // id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
