/*
 * Gives typed access to the chat record file layout: a title TextView and a RecyclerView under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks up the
 * title first and the list second, throwing a NullPointerException that names whichever id is
 * missing first; otherwise it stores both with the root.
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
 * Binding for R.layout.im_item_chat_record_file (im item chat record file).
 */
public final class ImItemChatRecordFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView imItemChatRecordFileTitle;

  @NonNull
  public final RecyclerView imItemChatRecordFileRv;

  private ImItemChatRecordFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imItemChatRecordFileTitle,
      @NonNull RecyclerView imItemChatRecordFileRv) {
    this.rootView = rootView;
    this.imItemChatRecordFileTitle = imItemChatRecordFileTitle;
    this.imItemChatRecordFileRv = imItemChatRecordFileRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatRecordFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the returned view is the layout's own root and not
   * parent. parent must be non-null when attachToParent is true, since addView is then called on
   * it.
   */
  @NonNull
  public static ImItemChatRecordFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_chat_record_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatRecordFileBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // Breaking out leaves id at the failed lookup. With both views absent, the message names
    // im_item_chat_record_file_title, because it is checked first.
    missingId: {
      id = R.id.im_item_chat_record_file_title;
      TextView imItemChatRecordFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (imItemChatRecordFileTitle == null) {
        break missingId;
      }

      id = R.id.im_item_chat_record_file_rv;
      RecyclerView imItemChatRecordFileRv = ViewBindings.findChildViewById(rootView, id);
      if (imItemChatRecordFileRv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after both lookups succeeded.
      return new ImItemChatRecordFileBinding((ConstraintLayout) rootView, imItemChatRecordFileTitle, imItemChatRecordFileRv);
    }
    // getResourceName yields the package:id/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
