/*
 * Inflates one layout resource and keeps its ConstraintLayout root, an empty-state LinearLayout
 * and two RecyclerViews (left and right) in final fields. Inflation goes through bind, which finds
 * the three children by id in order and passes them to the constructor. Nothing is stored beyond
 * these fixed references.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

public final class WbDialogFragmentFilterTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout wbDialogFilterEmpty;

  @NonNull
  public final RecyclerView wbDialogFilterLeft;

  @NonNull
  public final RecyclerView wbDialogFilterRight;

  /**
   * Does no validation. Both RecyclerView parameters share a type, so passing left and right in
   * the wrong order would compile silently.
   */
  public WbDialogFragmentFilterTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout wbDialogFilterEmpty, @NonNull RecyclerView wbDialogFilterLeft,
      @NonNull RecyclerView wbDialogFilterRight) {
    this.rootView = rootView;
    this.wbDialogFilterEmpty = wbDialogFilterEmpty;
    this.wbDialogFilterLeft = wbDialogFilterLeft;
    this.wbDialogFilterRight = wbDialogFilterRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbDialogFragmentFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, which yields a detached root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbDialogFragmentFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The explicit addView below decides it, so the
    // root cannot be added twice.
    View root = inflater.inflate(R.layout.wb_dialog_fragment_filter_type, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbDialogFragmentFilterTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked in order: empty layout, left list, right list. If only the right list is missing,
      // id ends at R.id.wb_dialog_filter_right and that name is reported.
      id = R.id.wb_dialog_filter_empty;
      LinearLayout wbDialogFilterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (wbDialogFilterEmpty == null) {
        break missingId;
      }

      id = R.id.wb_dialog_filter_left;
      RecyclerView wbDialogFilterLeft = ViewBindings.findChildViewById(rootView, id);
      if (wbDialogFilterLeft == null) {
        break missingId;
      }

      id = R.id.wb_dialog_filter_right;
      RecyclerView wbDialogFilterRight = ViewBindings.findChildViewById(rootView, id);
      if (wbDialogFilterRight == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new WbDialogFragmentFilterTypeBinding((ConstraintLayout) rootView, wbDialogFilterEmpty,
          wbDialogFilterLeft, wbDialogFilterRight);
    }
    // getResourceName expands the failed id into a package:type/entry string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
