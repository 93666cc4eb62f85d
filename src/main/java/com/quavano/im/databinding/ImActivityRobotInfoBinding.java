/*
 * Binds the views of the im_activity_robot_info layout to typed final fields, so callers can use
 * them without further lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an existing root to bind directly. bind resolves
 * fifteen child ids in a fixed order and builds an instance only when every one is found. The
 * first missing id ends the lookups with a NullPointerException that names it.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.circle.ui.view.ExpandTextView;
import com.quavano.im.contacts.utils.IMAvatarImageView;

public final class ImActivityRobotInfoBinding implements ViewBinding {
  /**
   * Root of the tree, also returned by getRoot; bind casts whatever view it receives to
   * RelativeLayout, so a root of another class fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout imRobotInfoAddCl;

  @NonNull
  public final TextView imRobotInfoAddTv;

  @NonNull
  public final ImageView imRobotInfoBackIv;

  @NonNull
  public final ExpandTextView imRobotInfoIntro;

  @NonNull
  public final RecyclerView imRobotInfoLabelRv;

  @NonNull
  public final IMAvatarImageView imRobotInfoLogo;

  @NonNull
  public final TextView imRobotInfoName;

  @NonNull
  public final ConstraintLayout imRobotInfoResourceCl;

  @NonNull
  public final TextView imRobotInfoResourceName;

  @NonNull
  public final TextView imRobotInfoResourceTv;

  @NonNull
  public final ConstraintLayout imRobotInfoToolbarCl;

  @NonNull
  public final RelativeLayout imRobotInfoTopRl;

  @NonNull
  public final ConstraintLayout imRobotInfoTypeCl;

  @NonNull
  public final TextView imRobotInfoTypeName;

  @NonNull
  public final TextView imRobotInfoTypeTv;

  public ImActivityRobotInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout imRobotInfoAddCl, @NonNull TextView imRobotInfoAddTv,
      @NonNull ImageView imRobotInfoBackIv, @NonNull ExpandTextView imRobotInfoIntro,
      @NonNull RecyclerView imRobotInfoLabelRv, @NonNull IMAvatarImageView imRobotInfoLogo,
      @NonNull TextView imRobotInfoName, @NonNull ConstraintLayout imRobotInfoResourceCl,
      @NonNull TextView imRobotInfoResourceName, @NonNull TextView imRobotInfoResourceTv,
      @NonNull ConstraintLayout imRobotInfoToolbarCl, @NonNull RelativeLayout imRobotInfoTopRl,
      @NonNull ConstraintLayout imRobotInfoTypeCl, @NonNull TextView imRobotInfoTypeName,
      @NonNull TextView imRobotInfoTypeTv) {
    this.rootView = rootView;
    this.imRobotInfoAddCl = imRobotInfoAddCl;
    this.imRobotInfoAddTv = imRobotInfoAddTv;
    this.imRobotInfoBackIv = imRobotInfoBackIv;
    this.imRobotInfoIntro = imRobotInfoIntro;
    this.imRobotInfoLabelRv = imRobotInfoLabelRv;
    this.imRobotInfoLogo = imRobotInfoLogo;
    this.imRobotInfoName = imRobotInfoName;
    this.imRobotInfoResourceCl = imRobotInfoResourceCl;
    this.imRobotInfoResourceName = imRobotInfoResourceName;
    this.imRobotInfoResourceTv = imRobotInfoResourceTv;
    this.imRobotInfoToolbarCl = imRobotInfoToolbarCl;
    this.imRobotInfoTopRl = imRobotInfoTopRl;
    this.imRobotInfoTypeCl = imRobotInfoTypeCl;
    this.imRobotInfoTypeName = imRobotInfoTypeName;
    this.imRobotInfoTypeTv = imRobotInfoTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without a container's layout params and is returned
   * detached.
   */
  @NonNull
  public static ImActivityRobotInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityRobotInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the call returns the layout's own root rather than parent,
    // and bind can search that root. parent only supplies layout params, and the attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.im_activity_robot_info, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityRobotInfoBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the id that was not
    // found.
    int id;
    // Any null lookup breaks out of this labeled block, so control reaches the return inside it
    // only when all fifteen views were found.
    missingId: {
      id = R.id.im_robot_info_add_cl;
      // findChildViewById searches below rootView, and its result is cast to the declared type. A
      // view of another class under this id therefore throws ClassCastException here instead of
      // taking the missing-view path.
      ConstraintLayout imRobotInfoAddCl = ViewBindings.findChildViewById(rootView, id);
      if (imRobotInfoAddCl == null) {
        break missingId;
      }

      id = R.id.im_robot_info_add_tv;
      TextView imRobotInfoAddTv = ViewBindings.findChildViewById(rootView, id);
      if (imRobotInfoAddTv == null) {
        break missingId;
      }

      id = R.id.im_robot_info_back_iv;
      ImageView imRobotInfoBackIv = ViewBindings.findChildViewById(rootView, id);
      if (imRobotInfoBackIv == null) {
        break missingId;
      }

      id = R.id.im_robot_info_intro;
      ExpandTextView imRobotInfoIntro = ViewBindings.findChildViewById(rootView, id);
      if (imRobotInfoIntro == null) {
        break missingId;
      }

      id = R.id.im_robot_info_label_rv;
      RecyclerView imRobotInfoLabelRv = ViewBindings.findChildViewById(rootView, id);
      if (imRobotInfoLabelRv == null) {
        break missingId;
      }

      // The checks run in declaration order, and that order decides the error when several views
      // are absent. If both the logo and the name ids are missing, this check runs first, so the
      // exception names the logo id.
      id = R.id.im_robot_info_logo;
      IMAvatarImageView imRobotInfoLogo = ViewBindings.findChildViewById(rootView, id);
      if (imRobotInfoLogo == null) {
        break missingId;
      }

      id = R.id.im_robot_info_name;
      TextView imRobotInfoName = ViewBindings.findChildViewById(rootView, id);
      if (imRobotInfoName == null) {
        break missingId;
      }

      id = R.id.im_robot_info_resource_cl;
      ConstraintLayout imRobotInfoResourceCl = ViewBindings.findChildViewById(rootView, id);
      if (imRobotInfoResourceCl == null) {
        break missingId;
      }

      id = R.id.im_robot_info_resource_name;
      TextView imRobotInfoResourceName = ViewBindings.findChildViewById(rootView, id);
      if (imRobotInfoResourceName == null) {
        break missingId;
      }

      id = R.id.im_robot_info_resource_tv;
      TextView imRobotInfoResourceTv = ViewBindings.findChildViewById(rootView, id);
      if (imRobotInfoResourceTv == null) {
        break missingId;
      }

      id = R.id.im_robot_info_toolbar_cl;
      ConstraintLayout imRobotInfoToolbarCl = ViewBindings.findChildViewById(rootView, id);
      if (imRobotInfoToolbarCl == null) {
        break missingId;
      }

      id = R.id.im_robot_info_top_rl;
      RelativeLayout imRobotInfoTopRl = ViewBindings.findChildViewById(rootView, id);
      if (imRobotInfoTopRl == null) {
        break missingId;
      }

      id = R.id.im_robot_info_type_cl;
      ConstraintLayout imRobotInfoTypeCl = ViewBindings.findChildViewById(rootView, id);
      if (imRobotInfoTypeCl == null) {
        break missingId;
      }

      id = R.id.im_robot_info_type_name;
      TextView imRobotInfoTypeName = ViewBindings.findChildViewById(rootView, id);
      if (imRobotInfoTypeName == null) {
        break missingId;
      }

      id = R.id.im_robot_info_type_tv;
      TextView imRobotInfoTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (imRobotInfoTypeTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ImActivityRobotInfoBinding((RelativeLayout) rootView, imRobotInfoAddCl,
          imRobotInfoAddTv, imRobotInfoBackIv, imRobotInfoIntro, imRobotInfoLabelRv,
          imRobotInfoLogo, imRobotInfoName, imRobotInfoResourceCl, imRobotInfoResourceName,
          imRobotInfoResourceTv, imRobotInfoToolbarCl, imRobotInfoTopRl, imRobotInfoTypeCl,
          imRobotInfoTypeName, imRobotInfoTypeTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
