/*
 * Binds R.layout.im_dialog_base_common_layout: a ConstraintLayout root holding five TextViews, an
 * EditText, a LinearLayout and a RecyclerView. inflate builds the tree and passes its root to
 * bind. bind resolves all eight children by id in declaration order and then calls the private
 * constructor. None of the eight is optional: if any id is absent from the inflated tree, bind
 * throws instead of returning a partial binding.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * Binding for R.layout.im_dialog_base_common_layout (im dialog base common layout).
 */
public final class ImDialogBaseCommonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView imCommonDialogTitleTv;

  @NonNull
  public final TextView imCommonDialogContentTv;

  @NonNull
  public final EditText imCommonDialogEt;

  @NonNull
  public final LinearLayout imCommonDialogListLl;

  @NonNull
  public final RecyclerView imCommonDialogCustomRv;

  @NonNull
  public final TextView imCommonDialogMoreUserTv;

  @NonNull
  public final TextView imCommonDialogCancelTv;

  @NonNull
  public final TextView imCommonDialogSureTv;

  /**
   * Five parameters share the TextView type. Swapping two arguments in the call from bind would
   * still compile but would bind the wrong views, so the order must match the fields.
   */
  private ImDialogBaseCommonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imCommonDialogTitleTv,
      @NonNull TextView imCommonDialogContentTv,
      @NonNull EditText imCommonDialogEt,
      @NonNull LinearLayout imCommonDialogListLl,
      @NonNull RecyclerView imCommonDialogCustomRv,
      @NonNull TextView imCommonDialogMoreUserTv,
      @NonNull TextView imCommonDialogCancelTv,
      @NonNull TextView imCommonDialogSureTv) {
    this.rootView = rootView;
    this.imCommonDialogTitleTv = imCommonDialogTitleTv;
    this.imCommonDialogContentTv = imCommonDialogContentTv;
    this.imCommonDialogEt = imCommonDialogEt;
    this.imCommonDialogListLl = imCommonDialogListLl;
    this.imCommonDialogCustomRv = imCommonDialogCustomRv;
    this.imCommonDialogMoreUserTv = imCommonDialogMoreUserTv;
    this.imCommonDialogCancelTv = imCommonDialogCancelTv;
    this.imCommonDialogSureTv = imCommonDialogSureTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogBaseCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and without parent layout
    // params, ready for the caller to attach, for example as a content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogBaseCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout's own root, not the parent.
    // Attaching is done by hand below so that bind always gets that root. Passing attachToParent
    // as true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.im_dialog_base_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogBaseCommonLayoutBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.im_common_dialog_title_tv;
      TextView imCommonDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (imCommonDialogTitleTv == null) {
        break missingId;
      }

      id = R.id.im_common_dialog_content_tv;
      TextView imCommonDialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (imCommonDialogContentTv == null) {
        break missingId;
      }

      id = R.id.im_common_dialog_et;
      // The view type comes from the assignment. If this id belongs to a view that is not an
      // EditText, the line throws ClassCastException rather than reporting a missing view.
      EditText imCommonDialogEt = ViewBindings.findChildViewById(rootView, id);
      if (imCommonDialogEt == null) {
        break missingId;
      }

      id = R.id.im_common_dialog_list_ll;
      LinearLayout imCommonDialogListLl = ViewBindings.findChildViewById(rootView, id);
      if (imCommonDialogListLl == null) {
        break missingId;
      }

      id = R.id.im_common_dialog_custom_rv;
      RecyclerView imCommonDialogCustomRv = ViewBindings.findChildViewById(rootView, id);
      if (imCommonDialogCustomRv == null) {
        break missingId;
      }

      id = R.id.im_common_dialog_more_user_tv;
      TextView imCommonDialogMoreUserTv = ViewBindings.findChildViewById(rootView, id);
      if (imCommonDialogMoreUserTv == null) {
        break missingId;
      }

      id = R.id.im_common_dialog_cancel_tv;
      TextView imCommonDialogCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (imCommonDialogCancelTv == null) {
        break missingId;
      }

      id = R.id.im_common_dialog_sure_tv;
      TextView imCommonDialogSureTv = ViewBindings.findChildViewById(rootView, id);
      if (imCommonDialogSureTv == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed, so a missing child is reported
      // before a root of the wrong type.
      return new ImDialogBaseCommonLayoutBinding((ConstraintLayout) rootView, imCommonDialogTitleTv, imCommonDialogContentTv, imCommonDialogEt, imCommonDialogListLl, imCommonDialogCustomRv, imCommonDialogMoreUserTv, imCommonDialogCancelTv, imCommonDialogSureTv);
    }
    // id still holds the first id that came back null. For example, if the cancel view is missing,
    // the message names im_common_dialog_cancel_tv, and the sure view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
