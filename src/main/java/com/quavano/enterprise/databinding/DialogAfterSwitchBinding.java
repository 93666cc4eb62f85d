/*
 * Keeps typed references to the root and the six child views of the dialog_after_switch layout, so
 * callers reach them without searching the tree again. Both inflate overloads create the root view
 * and pass it to bind. bind resolves each child by id in a fixed order, then either builds the
 * holder or throws an exception that names the first id it could not resolve. Every field is final
 * and set once by the constructor, so a holder stays tied to the tree it was bound to.
 */
package com.quavano.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.enterprise.R;

/**
 * All lookups happen up front in bind, so reading a field never searches the view tree.
 */
public final class DialogAfterSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMark;

  /**
   * Callers normally reach this through bind, which passes only views it has already found under
   * the same root.
   */
  public DialogAfterSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull View line1, @NonNull View line2, @NonNull TextView title,
      @NonNull TextView tvMark) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.line1 = line1;
    this.line2 = line2;
    this.title = title;
    this.tvMark = tvMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAfterSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container, and the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAfterSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that match
    // parent without attaching the view. The addView call below does the attaching instead, so
    // parent must not be null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_after_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAfterSwitchBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // A successful lookup falls through to the next one, and any failure jumps past the
    // constructor call to the exception below.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException, not with the missing-view error.
      return new DialogAfterSwitchBinding((ConstraintLayout) rootView, cancel, content, line1,
          line2, title, tvMark);
    }
    // This line runs only after a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing tv_mark is reported with the entry tv_mark instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
