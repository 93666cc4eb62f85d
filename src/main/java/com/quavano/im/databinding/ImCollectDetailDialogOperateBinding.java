/*
 * Binds R.layout.im_collect_detail_dialog_operate, whose root and three named children are all
 * LinearLayouts. inflate produces the tree, and bind finds the share, delete and cancel layouts in
 * that order. Only then does the private constructor store them, so each field is non-null once a
 * binding exists.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_collect_detail_dialog_operate (im collect detail dialog operate).
 */
public final class ImCollectDetailDialogOperateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout imDialogOperateShareLl;

  @NonNull
  public final LinearLayout imDialogOperateDeleteLl;

  @NonNull
  public final LinearLayout imDialogOperateCancelLl;

  /**
   * This constructor is private, so only bind can build an instance, and only after its null
   * checks.
   */
  private ImCollectDetailDialogOperateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imDialogOperateShareLl,
      @NonNull LinearLayout imDialogOperateDeleteLl,
      @NonNull LinearLayout imDialogOperateCancelLl) {
    this.rootView = rootView;
    this.imDialogOperateShareLl = imDialogOperateShareLl;
    this.imDialogOperateDeleteLl = imDialogOperateDeleteLl;
    this.imDialogOperateCancelLl = imDialogOperateCancelLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImCollectDetailDialogOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImCollectDetailDialogOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent supply layout params.
    // bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.im_collect_detail_dialog_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImCollectDetailDialogOperateBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.im_dialog_operate_share_ll;
      // findChildViewById searches only below the root. So although the root is also a
      // LinearLayout, it is never returned for one of these three ids. A root that is not a
      // ViewGroup makes every lookup return null.
      LinearLayout imDialogOperateShareLl = ViewBindings.findChildViewById(rootView, id);
      if (imDialogOperateShareLl == null) {
        break missingId;
      }

      id = R.id.im_dialog_operate_delete_ll;
      LinearLayout imDialogOperateDeleteLl = ViewBindings.findChildViewById(rootView, id);
      if (imDialogOperateDeleteLl == null) {
        break missingId;
      }

      id = R.id.im_dialog_operate_cancel_ll;
      LinearLayout imDialogOperateCancelLl = ViewBindings.findChildViewById(rootView, id);
      if (imDialogOperateCancelLl == null) {
        break missingId;
      }

      return new ImCollectDetailDialogOperateBinding((LinearLayout) rootView, imDialogOperateShareLl, imDialogOperateDeleteLl, imDialogOperateCancelLl);
    }
    // Only a break reaches this line. For example, a missing delete layout leaves id at
    // R.id.im_dialog_operate_delete_ll, and the exception message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
