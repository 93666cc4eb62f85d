/*
 * Builds a typed handle on the views of the im_dialog_fragment_choose_at_user resource. inflate
 * creates the view tree and passes its root to bind, which looks up thirteen children by id in a
 * fixed order and gives them to the constructor. The root must be a ConstraintLayout. It is stored
 * twice, as rootView and as container, so both fields refer to the same object. The first lookup
 * that returns null aborts binding with an exception naming that id, so a binding object exists
 * only when every required view is present in the tree.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.module.view.button.WygCommonButton;
import com.quavano.view.widgets.DeleteEditText;

public final class ImDialogFragmentChooseAtUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final WygCommonButton btnConfirm;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root itself rather
   * than by looking up an id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DeleteEditText detSearchGroupMember;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ConstraintLayout llChooseMemberBottom;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final TextView moreSelectMember;

  @NonNull
  public final RecyclerView rvAtList;

  @NonNull
  public final RecyclerView rvSelectMember;

  @NonNull
  public final PageRefreshLayout srlAtList;

  @NonNull
  public final TextView tvAlreadySelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMultiChoose;

  public ImDialogFragmentChooseAtUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull WygCommonButton btnConfirm,
      @NonNull ConstraintLayout container, @NonNull DeleteEditText detSearchGroupMember,
      @NonNull ImageView imvClose, @NonNull ConstraintLayout llChooseMemberBottom,
      @NonNull LinearLayout llSearchBar, @NonNull TextView moreSelectMember,
      @NonNull RecyclerView rvAtList, @NonNull RecyclerView rvSelectMember,
      @NonNull PageRefreshLayout srlAtList, @NonNull TextView tvAlreadySelect,
      @NonNull TextView tvCancel, @NonNull TextView tvMultiChoose) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.detSearchGroupMember = detSearchGroupMember;
    this.imvClose = imvClose;
    this.llChooseMemberBottom = llChooseMemberBottom;
    this.llSearchBar = llSearchBar;
    this.moreSelectMember = moreSelectMember;
    this.rvAtList = rvAtList;
    this.rvSelectMember = rvSelectMember;
    this.srlAtList = srlAtList;
    this.tvAlreadySelect = tvAlreadySelect;
    this.tvCancel = tvCancel;
    this.tvMultiChoose = tvMultiChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogFragmentChooseAtUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is a detached tree whose root has no LayoutParams from a container; the caller
    // must add it to a hierarchy or set it as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogFragmentChooseAtUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root instead of the parent. The parent
    // is passed only so that the root's layout attributes become matching LayoutParams.
    View root = inflater.inflate(R.layout.im_dialog_fragment_choose_at_user, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogFragmentChooseAtUserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any null lookup leaves this block through break, with id naming the view that was not found.
    // Only a full pass reaches the return at the end.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      WygCommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds btn_confirm. A root that is not a
      // ConstraintLayout fails at this cast with ClassCastException before any later id is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.det_search_group_member;
      DeleteEditText detSearchGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (detSearchGroupMember == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.ll_choose_member_bottom;
      ConstraintLayout llChooseMemberBottom = ViewBindings.findChildViewById(rootView, id);
      if (llChooseMemberBottom == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.more_select_member;
      TextView moreSelectMember = ViewBindings.findChildViewById(rootView, id);
      if (moreSelectMember == null) {
        break missingId;
      }

      id = R.id.rv_at_list;
      RecyclerView rvAtList = ViewBindings.findChildViewById(rootView, id);
      if (rvAtList == null) {
        break missingId;
      }

      id = R.id.rv_select_member;
      RecyclerView rvSelectMember = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectMember == null) {
        break missingId;
      }

      id = R.id.srl_at_list;
      PageRefreshLayout srlAtList = ViewBindings.findChildViewById(rootView, id);
      if (srlAtList == null) {
        break missingId;
      }

      id = R.id.tv_already_select;
      TextView tvAlreadySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadySelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_multi_choose;
      TextView tvMultiChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiChoose == null) {
        break missingId;
      }

      // This second cast of the root always succeeds here, because the container cast above
      // already passed on the same object.
      return new ImDialogFragmentChooseAtUserBinding((ConstraintLayout) rootView, bottomLine,
          btnConfirm, container, detSearchGroupMember, imvClose, llChooseMemberBottom, llSearchBar,
          moreSelectMember, rvAtList, rvSelectMember, srlAtList, tvAlreadySelect, tvCancel,
          tvMultiChoose);
    }
    // Only the first missing view is reported. For example, if tv_cancel is absent, the search
    // stops there, tv_multi_choose is never checked, and the message ends in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
