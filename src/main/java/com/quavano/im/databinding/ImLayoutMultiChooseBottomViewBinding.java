/*
 * Binds the im_layout_multi_choose_bottom_view layout: a LinearLayout root with three text
 * actions. inflate creates the tree, and bind takes each action from it by id.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_layout_multi_choose_bottom_view (im layout multi choose bottom view).
 */
public final class ImLayoutMultiChooseBottomViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** 逐条转发 */
  @NonNull
  public final TextView forwardText;

  /** 合并转发 */
  @NonNull
  public final TextView mergeForwardText;

  /** 删除 */
  @NonNull
  public final TextView deleteText;

  private ImLayoutMultiChooseBottomViewBinding(@NonNull LinearLayout rootView, @NonNull TextView forwardText,
      @NonNull TextView mergeForwardText, @NonNull TextView deleteText) {
    this.rootView = rootView;
    this.forwardText = forwardText;
    this.mergeForwardText = mergeForwardText;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImLayoutMultiChooseBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImLayoutMultiChooseBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.im_layout_multi_choose_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImLayoutMultiChooseBottomViewBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here; the cast below throws ClassCastException if the root is
    // not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The fields come from tv_multi_forward, tv_multi_merge_forward and tv_multi_delete, in that
    // order. findViewById searches the root and its descendants. No lookup here throws for an
    // absent id: each field takes the call's result as it is.
    return new ImLayoutMultiChooseBottomViewBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_multi_forward), rootView.findViewById(R.id.tv_multi_merge_forward),
        rootView.findViewById(R.id.tv_multi_delete));
  }
}
