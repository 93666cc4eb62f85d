/*
 * Binds the dialog_add_mark layout: a text field for mark content, labels for the record count,
 * position and time, and cancel and confirm texts. bind resolves seven child views by ID in a
 * fixed order. It treats the root LinearLayout itself as the container. The first ID not found
 * ends binding with an exception that carries its resource name. All fields are final and set
 * once, so the binding stays tied to the tree it was created from.
 */
package com.quavano.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.oa.R;

public final class DialogAddMarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * Same object as rootView, obtained by casting the root, so no ID lookup is needed for it.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * The ConstraintLayout with ID R.id.edit_bg_view, found by ID like the other children.
   */
  @NonNull
  public final ConstraintLayout editBgView;

  @NonNull
  public final EditText markContentEt;

  @NonNull
  public final TextView numberRecordTv;

  @NonNull
  public final TextView recordPositionTv;

  @NonNull
  public final TextView recordTimeTv;

  /**
   * Takes the views as given with no checks; bind is where their presence is verified.
   */
  public DialogAddMarkBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull LinearLayout containerLayout,
      @NonNull ConstraintLayout editBgView, @NonNull EditText markContentEt,
      @NonNull TextView numberRecordTv, @NonNull TextView recordPositionTv,
      @NonNull TextView recordTimeTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.containerLayout = containerLayout;
    this.editBgView = editBgView;
    this.markContentEt = markContentEt;
    this.numberRecordTv = numberRecordTv;
    this.recordPositionTv = recordPositionTv;
    this.recordTimeTv = recordTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the explicit addView below is the only
    // attachment. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_add_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMarkBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after an early exit it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // Cast taken between the confirm_tv and edit_bg_view lookups. A root that is not a
      // LinearLayout throws ClassCastException here, before edit_bg_view is checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.edit_bg_view;
      ConstraintLayout editBgView = ViewBindings.findChildViewById(rootView, id);
      if (editBgView == null) {
        break missingId;
      }

      id = R.id.mark_content_et;
      EditText markContentEt = ViewBindings.findChildViewById(rootView, id);
      if (markContentEt == null) {
        break missingId;
      }

      id = R.id.number_record_tv;
      TextView numberRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (numberRecordTv == null) {
        break missingId;
      }

      id = R.id.record_position_tv;
      TextView recordPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (recordPositionTv == null) {
        break missingId;
      }

      id = R.id.record_time_tv;
      TextView recordTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeTv == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned non-null views.
      return new DialogAddMarkBinding((LinearLayout) rootView, cancelTv, confirmTv, containerLayout,
          editBgView, markContentEt, numberRecordTv, recordPositionTv, recordTimeTv);
    }
    // Example: if only record_time_tv is absent, the six earlier checks pass, id holds
    // R.id.record_time_tv, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
