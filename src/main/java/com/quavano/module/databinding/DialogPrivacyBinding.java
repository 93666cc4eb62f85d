/*
 * Inflates or wraps the dialog_privacy layout, whose root is a LinearLayout, and keeps final
 * references to seven child views found under it. Both inflate overloads hand the inflated root to
 * bind. bind searches for the children in a fixed order and stops at the first one that is
 * missing. The binding is built only when every lookup succeeds; otherwise a NullPointerException
 * names the missing id.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

public final class DialogPrivacyBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type. A root of any other type
   * throws ClassCastException once all seven children have been found.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout defineLayout;

  @NonNull
  public final ConstraintLayout llMainContainer;

  @NonNull
  public final TextView tvCommonClose;

  @NonNull
  public final TextView tvCommonDefine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTo;

  @NonNull
  public final TextView tvTitle;

  public DialogPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defineLayout, @NonNull ConstraintLayout llMainContainer,
      @NonNull TextView tvCommonClose, @NonNull TextView tvCommonDefine,
      @NonNull TextView tvContent, @NonNull TextView tvContentTo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.defineLayout = defineLayout;
    this.llMainContainer = llMainContainer;
    this.tvCommonClose = tvCommonClose;
    this.tvCommonDefine = tvCommonDefine;
    this.tvContent = tvContent;
    this.tvContentTo = tvContentTo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the returned root is detached and has
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view itself. The
    // attach, when asked for, is the addView below, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Lookups run from define_layout to tv_title. If both tvContent and tv_title were missing, the
    // break at tvContent fires first, so only tvContent is reported.
    missingId: {
      id = R.id.define_layout;
      LinearLayout defineLayout = ViewBindings.findChildViewById(rootView, id);
      if (defineLayout == null) {
        break missingId;
      }

      id = R.id.llMainContainer;
      ConstraintLayout llMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainContainer == null) {
        break missingId;
      }

      id = R.id.tv_common_close;
      TextView tvCommonClose = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonClose == null) {
        break missingId;
      }

      id = R.id.tv_common_define;
      TextView tvCommonDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDefine == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentTo;
      TextView tvContentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is the last step, after all seven children are confirmed non-null.
      return new DialogPrivacyBinding((LinearLayout) rootView, defineLayout, llMainContainer,
          tvCommonClose, tvCommonDefine, tvContent, tvContentTo, tvTitle);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName turns it
    // into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
