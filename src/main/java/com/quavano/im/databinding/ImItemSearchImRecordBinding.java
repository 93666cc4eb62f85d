/*
 * Binds a row made of an IMAvatarImageView and two text views under a ConstraintLayout root,
 * exposing each as a final field. inflate builds the view tree from the layout resource and
 * forwards to bind. bind resolves the three children in order and either constructs the binding or
 * throws for the first one it cannot find.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_search_im_record (im item search im record).
 */
public final class ImItemSearchImRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IMAvatarImageView imItemSearchImRecordLogo;

  @NonNull
  public final TextView imItemSearchImRecordName;

  @NonNull
  public final TextView imItemSearchImRecordSubtitle;

  private ImItemSearchImRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMAvatarImageView imItemSearchImRecordLogo,
      @NonNull TextView imItemSearchImRecordName,
      @NonNull TextView imItemSearchImRecordSubtitle) {
    this.rootView = rootView;
    this.imItemSearchImRecordLogo = imItemSearchImRecordLogo;
    this.imItemSearchImRecordName = imItemSearchImRecordName;
    this.imItemSearchImRecordSubtitle = imItemSearchImRecordSubtitle;
  }

  /**
   * Returns the root captured by bind, which is the same object the inflater produced or the
   * caller passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemSearchImRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSearchImRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the addView call below attaches when asked. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.im_item_search_im_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemSearchImRecordBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.im_item_search_im_record_logo;
      // findChildViewById is generic, so this assignment casts. A view with this ID that is not an
      // IMAvatarImageView throws ClassCastException here instead of breaking to the missing-ID
      // path.
      IMAvatarImageView imItemSearchImRecordLogo = ViewBindings.findChildViewById(rootView, id);
      if (imItemSearchImRecordLogo == null) {
        break missingId;
      }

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

      return new ImItemSearchImRecordBinding((ConstraintLayout) rootView, imItemSearchImRecordLogo, imItemSearchImRecordName, imItemSearchImRecordSubtitle);
    }
    // Turns the failing int ID into its resource name, such as one ending in
    // id/im_item_search_im_record_name, so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
