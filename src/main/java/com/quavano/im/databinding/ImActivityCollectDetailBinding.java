/*
 * Binds the im_activity_collect_detail layout's three child views to typed fields over a
 * LinearLayout root. Inflating through either inflate method ends in bind, which looks up each id
 * in order and throws on the first one that is absent, naming it.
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

public final class ImActivityCollectDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChatRecord;

  @NonNull
  public final RelativeLayout rlSingleForward;

  @NonNull
  public final TextView tvForward;

  /**
   * Only stores the references; bind is where their presence is checked.
   */
  public ImActivityCollectDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChatRecord, @NonNull RelativeLayout rlSingleForward,
      @NonNull TextView tvForward) {
    this.rootView = rootView;
    this.rvChatRecord = rvChatRecord;
    this.rlSingleForward = rlSingleForward;
    this.tvForward = tvForward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.im_activity_collect_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityCollectDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvChatRecord is looked up under R.id.rl_chat_record, so that is the id reported if it is
      // absent.
      id = R.id.rl_chat_record;
      RecyclerView rvChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvChatRecord == null) {
        break missingId;
      }

      id = R.id.rl_single_forward;
      RelativeLayout rlSingleForward = ViewBindings.findChildViewById(rootView, id);
      if (rlSingleForward == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new ImActivityCollectDetailBinding((LinearLayout) rootView, rvChatRecord,
          rlSingleForward, tvForward);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
