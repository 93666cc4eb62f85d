/*
 * Holds typed references to the views of the im_activity_group_instruction layout: a save text
 * view and its container, a count label, an edit field, a title and a toolbar. Both inflate
 * overloads end in bind, which finds each child by id in that order and throws a
 * NullPointerException naming the first id it cannot find. Unlike the other bindings here, the
 * root is a ConstraintLayout, so getRoot and the cast in bind use that type.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.view.widgets.ExToolbar;

public final class ImActivityGroupInstructionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView saveTextView;

  @NonNull
  public final RelativeLayout saveLayout;

  /**
   * Nothing here links countTextView to contentEditText; keeping the count in step with the text
   * is up to the caller.
   */
  @NonNull
  public final TextView countTextView;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final TextView titleTextView;

  /**
   * ExToolbar comes from com.quavano.view.widgets and is looked up under R.id.tb_toolbar like any
   * other child.
   */
  @NonNull
  public final ExToolbar toolbar;

  public ImActivityGroupInstructionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView saveTextView, @NonNull RelativeLayout saveLayout,
      @NonNull TextView countTextView, @NonNull EditText contentEditText,
      @NonNull TextView titleTextView, @NonNull ExToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.saveTextView = saveTextView;
    this.saveLayout = saveLayout;
    this.countTextView = countTextView;
    this.contentEditText = contentEditText;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ImActivityGroupInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityGroupInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout root comes back. A null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.im_activity_group_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityGroupInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.im_instruction_btn_save;
      TextView saveTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveTextView == null) {
        break missingId;
      }

      // saveTextView and saveLayout are separate required views, so bind stops if either one is
      // missing.
      id = R.id.im_instruction_btn_save_rl;
      RelativeLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.im_instruction_count;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.im_instruction_et;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.im_instruction_title;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; a root of another type throws ClassCastException.
      return new ImActivityGroupInstructionBinding((ConstraintLayout) rootView, saveTextView, saveLayout,
          countTextView, contentEditText, titleTextView, toolbar);
    }
    // If only the toolbar were missing, the message would end with id/tb_toolbar, taken from the
    // package:type/entry name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
