/*
 * Binds the twenty-two views of the dialog_create_inner_group_bottom layout into final fields.
 * inflate builds the tree and passes its root to bind. bind resolves twenty descendants one at a
 * time in a fixed order, then passes them with the root to the constructor. The first absent id
 * ends bind with a NullPointerException naming that resource. The root must be a ConstraintLayout
 * and is stored twice, as rootView and rootLayout.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class DialogCreateInnerGroupBottomBinding implements ViewBinding {

  /**
   * Returned by getRoot. It is the same object as rootLayout.
   */
  @NonNull public final ConstraintLayout rootView;

  /**
   * First id bind checks, so a tree that lacks center reports it before anything else.
   */
  @NonNull public final ConstraintLayout center;

  /**
   * One of three ConstraintLayout fields ending in Cl under the centerGroup prefix. In bind, each
   * is followed directly by its Tip and Tv TextViews, and the Belong one also by an icon.
   */
  @NonNull public final ConstraintLayout centerGroupBelongCl;

  @NonNull public final ImageView centerGroupBelongIcon;

  @NonNull public final TextView centerGroupBelongTip;

  @NonNull public final TextView centerGroupBelongTv;

  /**
   * Second centerGroup container. Its Tip and Tv are looked up right after it.
   */
  @NonNull public final ConstraintLayout centerGroupNameCl;

  @NonNull public final TextView centerGroupNameTip;

  @NonNull public final TextView centerGroupNameTv;

  /**
   * Third centerGroup container. Its Tip and Tv follow it in bind.
   */
  @NonNull public final ConstraintLayout centerGroupTypeCl;

  @NonNull public final TextView centerGroupTypeTip;

  @NonNull public final TextView centerGroupTypeTv;

  @NonNull public final ImageView createClose;

  @NonNull public final ImageView createInnerLogo;

  @NonNull public final TextView createInnerName;

  @NonNull public final TextView createInnerType;

  @NonNull public final TextView createName;

  /**
   * Same instance as rootView.
   */
  @NonNull public final ConstraintLayout rootLayout;

  /**
   * Typed as a plain View, so any view class with this id is accepted.
   */
  @NonNull public final View line;

  @NonNull public final TextView selectTv;

  @NonNull public final ConstraintLayout titleCl;

  @NonNull public final ConstraintLayout topInfo;

  /**
   * Parameters are positional and many share a type: ten TextViews, eight ConstraintLayouts and
   * three ImageViews. Swapping two same-typed arguments still compiles but binds the wrong views,
   * so keep the argument order in bind matching this list.
   */
  public DialogCreateInnerGroupBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout center, @NonNull ConstraintLayout centerGroupBelongCl,
      @NonNull ImageView centerGroupBelongIcon, @NonNull TextView centerGroupBelongTip,
      @NonNull TextView centerGroupBelongTv, @NonNull ConstraintLayout centerGroupNameCl,
      @NonNull TextView centerGroupNameTip, @NonNull TextView centerGroupNameTv,
      @NonNull ConstraintLayout centerGroupTypeCl, @NonNull TextView centerGroupTypeTip,
      @NonNull TextView centerGroupTypeTv, @NonNull ImageView createClose,
      @NonNull ImageView createInnerLogo, @NonNull TextView createInnerName,
      @NonNull TextView createInnerType, @NonNull TextView createName,
      @NonNull ConstraintLayout rootLayout, @NonNull View line,
      @NonNull TextView selectTv, @NonNull ConstraintLayout titleCl,
      @NonNull ConstraintLayout topInfo) {
    this.rootView = rootView;
    this.center = center;
    this.centerGroupBelongCl = centerGroupBelongCl;
    this.centerGroupBelongIcon = centerGroupBelongIcon;
    this.centerGroupBelongTip = centerGroupBelongTip;
    this.centerGroupBelongTv = centerGroupBelongTv;
    this.centerGroupNameCl = centerGroupNameCl;
    this.centerGroupNameTip = centerGroupNameTip;
    this.centerGroupNameTv = centerGroupNameTv;
    this.centerGroupTypeCl = centerGroupTypeCl;
    this.centerGroupTypeTip = centerGroupTypeTip;
    this.centerGroupTypeTv = centerGroupTypeTv;
    this.createClose = createClose;
    this.createInnerLogo = createInnerLogo;
    this.createInnerName = createInnerName;
    this.createInnerType = createInnerType;
    this.createName = createName;
    this.rootLayout = rootLayout;
    this.line = line;
    this.selectTv = selectTv;
    this.titleCl = titleCl;
    this.topInfo = topInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateInnerGroupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateInnerGroupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself, which bind requires.
    View root = inflater.inflate(R.layout.dialog_create_inner_group_bottom, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and parent must be non-null there or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateInnerGroupBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run top to bottom and stop at the first null. For example, if only top_info is
    // missing, all nineteen earlier lookups succeed and the message names top_info.
    missingId: {
      id = R.id.center;
      ConstraintLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.center_group_belong_cl;
      ConstraintLayout centerGroupBelongCl = ViewBindings.findChildViewById(rootView, id);
      if (centerGroupBelongCl == null) {
        break missingId;
      }

      id = R.id.center_group_belong_icon;
      ImageView centerGroupBelongIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerGroupBelongIcon == null) {
        break missingId;
      }

      id = R.id.center_group_belong_tip;
      TextView centerGroupBelongTip = ViewBindings.findChildViewById(rootView, id);
      if (centerGroupBelongTip == null) {
        break missingId;
      }

      id = R.id.center_group_belong_tv;
      TextView centerGroupBelongTv = ViewBindings.findChildViewById(rootView, id);
      if (centerGroupBelongTv == null) {
        break missingId;
      }

      id = R.id.center_group_name_cl;
      ConstraintLayout centerGroupNameCl = ViewBindings.findChildViewById(rootView, id);
      if (centerGroupNameCl == null) {
        break missingId;
      }

      id = R.id.center_group_name_tip;
      TextView centerGroupNameTip = ViewBindings.findChildViewById(rootView, id);
      if (centerGroupNameTip == null) {
        break missingId;
      }

      id = R.id.center_group_name_tv;
      TextView centerGroupNameTv = ViewBindings.findChildViewById(rootView, id);
      if (centerGroupNameTv == null) {
        break missingId;
      }

      id = R.id.center_group_type_cl;
      ConstraintLayout centerGroupTypeCl = ViewBindings.findChildViewById(rootView, id);
      if (centerGroupTypeCl == null) {
        break missingId;
      }

      id = R.id.center_group_type_tip;
      TextView centerGroupTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (centerGroupTypeTip == null) {
        break missingId;
      }

      id = R.id.center_group_type_tv;
      TextView centerGroupTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (centerGroupTypeTv == null) {
        break missingId;
      }

      id = R.id.create_close;
      ImageView createClose = ViewBindings.findChildViewById(rootView, id);
      if (createClose == null) {
        break missingId;
      }

      id = R.id.create_inner_logo;
      ImageView createInnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (createInnerLogo == null) {
        break missingId;
      }

      id = R.id.create_inner_name;
      TextView createInnerName = ViewBindings.findChildViewById(rootView, id);
      if (createInnerName == null) {
        break missingId;
      }

      id = R.id.create_inner_type;
      TextView createInnerType = ViewBindings.findChildViewById(rootView, id);
      if (createInnerType == null) {
        break missingId;
      }

      id = R.id.create_name;
      TextView createName = ViewBindings.findChildViewById(rootView, id);
      if (createName == null) {
        break missingId;
      }

      // The cast sits after fifteen lookups. A ClassCastException for a non-ConstraintLayout root
      // can only appear once those fifteen views are all found.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      // Looked up as a plain View, so its class is not checked.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.title_cl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.top_info;
      ConstraintLayout topInfo = ViewBindings.findChildViewById(rootView, id);
      if (topInfo == null) {
        break missingId;
      }

      // rootView2 is passed for both the first and the eighteenth argument, which fill rootView
      // and rootLayout.
      return new DialogCreateInnerGroupBottomBinding(rootView2, center, centerGroupBelongCl,
          centerGroupBelongIcon, centerGroupBelongTip, centerGroupBelongTv, centerGroupNameCl,
          centerGroupNameTip, centerGroupNameTv, centerGroupTypeCl, centerGroupTypeTip,
          centerGroupTypeTv, createClose, createInnerLogo, createInnerName, createInnerType,
          createName, rootView2, line, selectTv, titleCl, topInfo);
    }
    // Only reached through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
