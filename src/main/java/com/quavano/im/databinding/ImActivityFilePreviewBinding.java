/*
 * Binds the file preview layout to typed fields: two text buttons, the file icon, the file name
 * and the unsupported-file message. inflate builds the tree from R.layout.im_activity_file_preview
 * and passes the root to bind. bind finds each child by ID in a fixed order and calls the
 * constructor only after all five are found, so every field is non-null and set exactly once.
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

public final class ImActivityFilePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final TextView openButton;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView unsupportedText;

  public ImActivityFilePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadButton, @NonNull TextView openButton, @NonNull ImageView fileIcon,
      @NonNull TextView fileNameText, @NonNull TextView unsupportedText) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.openButton = openButton;
    this.fileIcon = fileIcon;
    this.fileNameText = fileNameText;
    this.unsupportedText = unsupportedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it after
   * inflation. Otherwise the parent only supplies layout params.
   */
  @NonNull
  public static ImActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_activity_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityFilePreviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's ID. For example, a
    // layout without tv_file_name passes the first three checks, stops at the fourth and reports
    // tv_file_name, leaving tv_file_un_support unchecked.
    missingId: {
      id = R.id.btn_download;
      // The assignment casts the found view to the declared type, so a view with this ID but of
      // another class throws ClassCastException rather than breaking out.
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TextView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.imv_file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.tv_file_un_support;
      TextView unsupportedText = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ImActivityFilePreviewBinding((ConstraintLayout) rootView, downloadButton,
          openButton, fileIcon, fileNameText, unsupportedText);
    }
    // Converts the ID left in id into its resource name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
