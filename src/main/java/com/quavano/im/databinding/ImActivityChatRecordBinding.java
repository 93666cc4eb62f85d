/*
 * Turns the im_activity_chat_record layout into an object with typed fields for its views. inflate
 * loads the layout, adds it to a parent only when asked, and passes the root to bind. bind finds
 * the record list, the single-forward layout and the forward text by id. It either returns a
 * binding holding all three plus the root, or throws an exception naming the first id it could not
 * find.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImActivityChatRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final RelativeLayout singleForwardLayout;

  @NonNull
  public final TextView forwardText;

  public ImActivityChatRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recordList, @NonNull RelativeLayout singleForwardLayout,
      @NonNull TextView forwardText) {
    this.rootView = rootView;
    this.recordList = recordList;
    this.singleForwardLayout = singleForwardLayout;
    this.forwardText = forwardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it. attachToRoot stays
    // false, so the root is added only by the explicit addView below, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.im_activity_chat_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityChatRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if rl_single_forward
    // is absent, id still holds that id at the break, and tv_forward is never searched.
    missingId: {
      id = R.id.rl_chat_record;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.rl_single_forward;
      RelativeLayout singleForwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleForwardLayout == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView forwardText = ViewBindings.findChildViewById(rootView, id);
      if (forwardText == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
      return new ImActivityChatRecordBinding((LinearLayout) rootView, recordList,
          singleForwardLayout, forwardText);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/rl_single_forward".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
