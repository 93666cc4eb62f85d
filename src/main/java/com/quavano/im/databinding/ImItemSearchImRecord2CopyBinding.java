/*
 * Gives typed, non-null access to the five child views of one inflated row: three text views and
 * an image view under a ConstraintLayout root. Both inflate methods end in bind, and bind can also
 * be given a view inflated elsewhere. bind looks up every required child before calling the
 * private constructor, so an instance exists only if all five were found; otherwise it throws,
 * naming the missing ID.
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
 * Binding for R.layout.im_item_search_im_record2_copy (im item search im record2 copy).
 */
public final class ImItemSearchImRecord2CopyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView imItemSearchImRecordName;

  @NonNull
  public final TextView imItemSearchImRecordSubtitle;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView contactNameText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so instances come only from bind, which passes nothing null.
   */
  private ImItemSearchImRecord2CopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imItemSearchImRecordName,
      @NonNull TextView imItemSearchImRecordSubtitle,
      @NonNull ImageView fileIcon,
      @NonNull TextView contactNameText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.imItemSearchImRecordName = imItemSearchImRecordName;
    this.imItemSearchImRecordSubtitle = imItemSearchImRecordSubtitle;
    this.fileIcon = fileIcon;
    this.contactNameText = contactNameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root is built without a container's layout params and stays
   * unattached.
   */
  @NonNull
  public static ImItemSearchImRecord2CopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSearchImRecord2CopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, because this call always refuses
    // attachment; the optional addView below attaches instead. Passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.im_item_search_im_record2_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemSearchImRecord2CopyBinding bind(@NonNull View rootView) {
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

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.contact_name_text;
      TextView contactNameText = ViewBindings.findChildViewById(rootView, id);
      if (contactNameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another class fails with
      // ClassCastException rather than the missing-ID message.
      return new ImItemSearchImRecord2CopyBinding((ConstraintLayout) rootView, imItemSearchImRecordName, imItemSearchImRecordSubtitle, fileIcon, contactNameText, timeText);
    }
    // Lookups run in field order, so if file_icon and time_text are both absent, the message names
    // file_icon, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
