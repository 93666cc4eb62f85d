/*
 * Holds typed references to the views of the activity_advanced_edit layout, so callers reach them
 * without their own lookups. inflate builds the layout and hands its root to bind. bind finds each
 * required child by ID and either returns a fully filled binding or throws, naming the first ID it
 * could not find. Every field is final and set once in the constructor, and getRoot returns the
 * outer ConstraintLayout.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ActivityAdvancedEditBinding implements ViewBinding {
  /**
   * The layout's outer view; the root field below refers to this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout colorPalette;

  @NonNull
  public final LinearLayout editToolbar;

  @NonNull
  public final EditText etTextInput;

  @NonNull
  public final LinearLayout llGraffitiSelector;

  @NonNull
  public final PhotoEditorView photoEditorView;

  /**
   * Not looked up by ID: bind fills it with the cast root view itself.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout textColorPalette;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView tvGraffiti;

  @NonNull
  public final TextView tvText;

  /**
   * Takes views that were already found and does no checking of its own; bind is the path in this
   * class that checks them first.
   */
  public ActivityAdvancedEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull LinearLayout colorPalette, @NonNull LinearLayout editToolbar,
      @NonNull EditText etTextInput, @NonNull LinearLayout llGraffitiSelector,
      @NonNull PhotoEditorView photoEditorView, @NonNull ConstraintLayout root,
      @NonNull LinearLayout textColorPalette, @NonNull TextView tvAfter, @NonNull TextView tvApply,
      @NonNull TextView tvBefore, @NonNull TextView tvCancel, @NonNull TextView tvCut,
      @NonNull TextView tvGraffiti, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.colorPalette = colorPalette;
    this.editToolbar = editToolbar;
    this.etTextInput = etTextInput;
    this.llGraffitiSelector = llGraffitiSelector;
    this.photoEditorView = photoEditorView;
    this.root = root;
    this.textColorPalette = textColorPalette;
    this.tvAfter = tvAfter;
    this.tvApply = tvApply;
    this.tvBefore = tvBefore;
    this.tvCancel = tvCancel;
    this.tvCut = tvCut;
    this.tvGraffiti = tvGraffiti;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_advanced_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedEditBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labelled block
    // leaves id at the view that was missing.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.color_palette;
      LinearLayout colorPalette = ViewBindings.findChildViewById(rootView, id);
      if (colorPalette == null) {
        break missingId;
      }

      id = R.id.edit_toolbar;
      LinearLayout editToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editToolbar == null) {
        break missingId;
      }

      id = R.id.et_text_input;
      EditText etTextInput = ViewBindings.findChildViewById(rootView, id);
      if (etTextInput == null) {
        break missingId;
      }

      id = R.id.ll_graffiti_selector;
      LinearLayout llGraffitiSelector = ViewBindings.findChildViewById(rootView, id);
      if (llGraffitiSelector == null) {
        break missingId;
      }

      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      // A cast, not a lookup, so it has no null check; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_color_palette;
      LinearLayout textColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (textColorPalette == null) {
        break missingId;
      }

      id = R.id.tv_after;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cut;
      TextView tvCut = ViewBindings.findChildViewById(rootView, id);
      if (tvCut == null) {
        break missingId;
      }

      id = R.id.tv_graffiti;
      TextView tvGraffiti = ViewBindings.findChildViewById(rootView, id);
      if (tvGraffiti == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all 16 lookups found a view.
      return new ActivityAdvancedEditBinding((ConstraintLayout) rootView, btnDone, clBottom, clTop,
          colorPalette, editToolbar, etTextInput, llGraffitiSelector, photoEditorView, root,
          textColorPalette, tvAfter, tvApply, tvBefore, tvCancel, tvCut, tvGraffiti, tvText);
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
