/*
 * Builds a typed handle on the views of the im_dialog_fragment_choose_report_user resource.
 * inflate creates the tree and hands its root to bind, which resolves twelve children by id in a
 * fixed order and passes them to the constructor. The root must be a ConstraintLayout and is kept
 * both as rootView and as container, which are one object. The id and class layout mirror the
 * at-user binding, except that this layout's bottom bar is a LinearLayout and the list and refresh
 * views use report ids. Binding fails fast with an exception on the first id that cannot be found.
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

public final class ImDialogFragmentChooseReportUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final WygCommonButton btnConfirm;

  /**
   * Refers to the same object as rootView; bind sets it from the root cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DeleteEditText detSearchGroupMember;

  @NonNull
  public final ImageView imvClose;

  /**
   * Typed as LinearLayout here, so the view with id ll_choose_member_bottom in this layout must be
   * a LinearLayout, or the generic lookup's implicit cast fails.
   */
  @NonNull
  public final LinearLayout llChooseMemberBottom;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final RecyclerView rvReportList;

  @NonNull
  public final RecyclerView rvSelectMember;

  @NonNull
  public final PageRefreshLayout srlReportList;

  @NonNull
  public final TextView tvAlreadySelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMultiChoose;

  public ImDialogFragmentChooseReportUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull WygCommonButton btnConfirm,
      @NonNull ConstraintLayout container, @NonNull DeleteEditText detSearchGroupMember,
      @NonNull ImageView imvClose, @NonNull LinearLayout llChooseMemberBottom,
      @NonNull LinearLayout llSearchBar, @NonNull RecyclerView rvReportList,
      @NonNull RecyclerView rvSelectMember, @NonNull PageRefreshLayout srlReportList,
      @NonNull TextView tvAlreadySelect, @NonNull TextView tvCancel,
      @NonNull TextView tvMultiChoose) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.detSearchGroupMember = detSearchGroupMember;
    this.imvClose = imvClose;
    this.llChooseMemberBottom = llChooseMemberBottom;
    this.llSearchBar = llSearchBar;
    this.rvReportList = rvReportList;
    this.rvSelectMember = rvSelectMember;
    this.srlReportList = srlReportList;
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
  public static ImDialogFragmentChooseReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogFragmentChooseReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the new root, which bind requires.
    // Passing the parent lets the root's layout attributes be turned into LayoutParams.
    View root = inflater.inflate(R.layout.im_dialog_fragment_choose_report_user, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogFragmentChooseReportUserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks to the exception below with id set to that view. Completing
    // the block returns a binding holding all twelve views.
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

      // id is left at btn_confirm here. A root of any other class throws ClassCastException at
      // this cast before the remaining ids are searched.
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
      LinearLayout llChooseMemberBottom = ViewBindings.findChildViewById(rootView, id);
      if (llChooseMemberBottom == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.rv_report_list;
      RecyclerView rvReportList = ViewBindings.findChildViewById(rootView, id);
      if (rvReportList == null) {
        break missingId;
      }

      id = R.id.rv_select_member;
      RecyclerView rvSelectMember = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectMember == null) {
        break missingId;
      }

      id = R.id.srl_report_list;
      PageRefreshLayout srlReportList = ViewBindings.findChildViewById(rootView, id);
      if (srlReportList == null) {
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

      return new ImDialogFragmentChooseReportUserBinding((ConstraintLayout) rootView, bottomLine,
          btnConfirm, container, detSearchGroupMember, imvClose, llChooseMemberBottom, llSearchBar,
          rvReportList, rvSelectMember, srlReportList, tvAlreadySelect, tvCancel, tvMultiChoose);
    }
    // For example, if rv_report_list is missing, the message ends in id/rv_report_list, and the
    // lookups for rv_select_member onward are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
