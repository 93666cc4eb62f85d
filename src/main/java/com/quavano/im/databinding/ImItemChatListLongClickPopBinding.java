/*
 * Binds the R.layout.im_item_chat_list_long_click_pop layout, whose root is the custom view
 * ImChatListLongClickOperatePop and whose single required child is the text view tv_content.
 * inflate builds the tree and passes it to bind, which looks up that one id and throws
 * NullPointerException naming it if it is absent.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quavano.im.chat.view.ImChatListLongClickOperatePop;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_chat_list_long_click_pop (im item chat list long click pop).
 */
public final class ImItemChatListLongClickPopBinding implements ViewBinding {
  /**
   * Typed as the custom root class; getRoot returns this reference unchanged.
   */
  @NonNull
  public final ImChatListLongClickOperatePop rootView;

  @NonNull
  public final TextView tvContent;

  private ImItemChatListLongClickPopBinding(@NonNull ImChatListLongClickOperatePop rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ImChatListLongClickOperatePop getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatListLongClickPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatListLongClickPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.im_item_chat_list_long_click_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatListLongClickPopBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // With only one lookup, the only id this block can report is tv_content.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be an ImChatListLongClickOperatePop, or this cast throws ClassCastException.
      return new ImItemChatListLongClickPopBinding((ImChatListLongClickOperatePop) rootView, tvContent);
    }
    // Turns the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
