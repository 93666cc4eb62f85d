/*
 * Holds typed references to the four children of a ConstraintLayout row: three text views, one of
 * them textView3, and an image view. Instances come only from bind, reached directly or through
 * inflate, and bind refuses to build one unless every child was found by ID. The fields are final,
 * so a binding keeps the same views for its whole life.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_search_im_record_copy (im item search im record copy).
 */
public final class ImItemSearchImRecordCopyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView imItemSearchImRecordName;

  @NonNull
  public final TextView imItemSearchImRecordSubtitle;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView fileIcon;

  private ImItemSearchImRecordCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imItemSearchImRecordName,
      @NonNull TextView imItemSearchImRecordSubtitle,
      @NonNull TextView textView3,
      @NonNull ImageView fileIcon) {
    this.rootView = rootView;
    this.imItemSearchImRecordName = imItemSearchImRecordName;
    this.imItemSearchImRecordSubtitle = imItemSearchImRecordSubtitle;
    this.textView3 = textView3;
    this.fileIcon = fileIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes are not
   * turned into layout params.
   */
  @NonNull
  public static ImItemSearchImRecordCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSearchImRecordCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater read the root's layout_
    // attributes against that parent. Leaving attachment to the check below means bind always
    // receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.im_item_search_im_record_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemSearchImRecordCopyBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.im_item_search_im_record_name;
      TextView imItemSearchImRecordName = ViewBindings.findChildViewById(rootView, id);
      if (imItemSearchImRecordName == null) {
        break missingId;
      }

      id = R.id.im_item_search_im_record_subtitle;
      TextView imItemSearchImRecordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (imItemSearchImRecordSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view3;
      // Lookups stop at the first null, so after a missing text_view3 the file_icon check never
      // runs.
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      return new ImItemSearchImRecordCopyBinding((ConstraintLayout) rootView, imItemSearchImRecordName, imItemSearchImRecordSubtitle, textView3, fileIcon);
    }
    // Reached only through break missingId, with id set by the failing lookup; the
    // NullPointerException carries the resource name, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
