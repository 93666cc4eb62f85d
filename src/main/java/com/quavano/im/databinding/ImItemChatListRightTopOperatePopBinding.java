/*
 * Binds the R.layout.im_item_chat_list_right_top_operate_pop layout, whose root is the custom view
 * ImChatListRightTopOperatePop. The binding exposes that root with its own type, plus an icon and
 * a title. inflate builds the tree and hands it to bind, which resolves iv_icon and then tv_title.
 * Unlike the left-top binding, it resolves no tv_status. A missing child makes bind throw
 * NullPointerException naming that id.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import com.quavano.im.chat.view.ImChatListRightTopOperatePop;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_chat_list_right_top_operate_pop (im item chat list right top operate pop).
 */
public final class ImItemChatListRightTopOperatePopBinding implements ViewBinding {
  /**
   * Typed as the custom root class, so getRoot needs no cast at the call site.
   */
  @NonNull
  public final ImChatListRightTopOperatePop rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private ImItemChatListRightTopOperatePopBinding(@NonNull ImChatListRightTopOperatePop rootView,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ImChatListRightTopOperatePop getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatListRightTopOperatePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatListRightTopOperatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.im_item_chat_list_right_top_operate_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatListRightTopOperatePopBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // Each step records its id first, so a failure at tv_title reports tv_title and not iv_icon.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be an ImChatListRightTopOperatePop, or this cast throws ClassCastException.
      return new ImItemChatListRightTopOperatePopBinding((ImChatListRightTopOperatePop) rootView, ivIcon, tvTitle);
    }
    // Turns the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
