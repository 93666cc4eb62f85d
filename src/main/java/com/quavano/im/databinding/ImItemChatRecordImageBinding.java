/*
 * Gives typed access to the chat record image layout: a title TextView and a RecyclerView under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks up the
 * title and then the list, and throws a NullPointerException naming the first id it cannot find.
 * When both are present, it stores them together with the root in a new binding.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_chat_record_image (im item chat record image).
 */
public final class ImItemChatRecordImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView imItemChatRecordImageTitle;

  @NonNull
  public final RecyclerView imItemChatRecordImageRv;

  private ImItemChatRecordImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imItemChatRecordImageTitle,
      @NonNull RecyclerView imItemChatRecordImageRv) {
    this.rootView = rootView;
    this.imItemChatRecordImageTitle = imItemChatRecordImageTitle;
    this.imItemChatRecordImageRv = imItemChatRecordImageRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatRecordImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root itself when asked. Letting LayoutInflater attach would
   * make it return parent, which bind could not use. parent must be non-null if attachToParent is
   * true.
   */
  @NonNull
  public static ImItemChatRecordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_chat_record_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatRecordImageBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // The title is checked first. If it is missing, the list is never looked up, and the message
    // names im_item_chat_record_image_title.
    missingId: {
      id = R.id.im_item_chat_record_image_title;
      TextView imItemChatRecordImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imItemChatRecordImageTitle == null) {
        break missingId;
      }

      id = R.id.im_item_chat_record_image_rv;
      RecyclerView imItemChatRecordImageRv = ViewBindings.findChildViewById(rootView, id);
      if (imItemChatRecordImageRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ImItemChatRecordImageBinding((ConstraintLayout) rootView, imItemChatRecordImageTitle, imItemChatRecordImageRv);
    }
    // Converts the numeric id still held in id into its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
