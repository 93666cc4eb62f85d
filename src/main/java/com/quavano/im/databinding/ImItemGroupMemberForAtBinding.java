/*
 * Binds the im_item_group_member_for_at layout, exposing ten child views found by id plus the
 * root, which is stored as both rootView and rootOtherAll. The inflate overloads build the view
 * and delegate to bind. bind runs ten id lookups in a fixed order and casts the root between the
 * eighth and ninth. Any lookup that returns null stops the search and throws a
 * NullPointerException naming that id, so a binding is only built once every child has been found.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;

public final class ImItemGroupMemberForAtBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The CheckBox under cb_multi_choose. It is the first view bind checks, so its absence is
   * reported before any other.
   */
  @NonNull
  public final CheckBox cbMultiChoose;

  /**
   * A nested ConstraintLayout found by id, distinct from the root layout.
   */
  @NonNull
  public final ConstraintLayout imItemGroupMemberDeptCl;

  @NonNull
  public final ImageView imItemGroupMemberDeptIv;

  @NonNull
  public final ImageView imItemGroupMemberDeptMoreIv;

  @NonNull
  public final TextView imItemGroupMemberDeptName;

  @NonNull
  public final ImageView imItemGroupMemberLabelIv;

  /**
   * Only looked up here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView imItemGroupMemberLabelRv;

  @NonNull
  public final IMAvatarImageView imvGroupMemberHeader;

  /**
   * The same view as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootOtherAll;

  @NonNull
  public final TextView tvGroupMemberName;

  @NonNull
  public final TextView tvGroupMemberType;

  public ImItemGroupMemberForAtBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbMultiChoose, @NonNull ConstraintLayout imItemGroupMemberDeptCl,
      @NonNull ImageView imItemGroupMemberDeptIv, @NonNull ImageView imItemGroupMemberDeptMoreIv,
      @NonNull TextView imItemGroupMemberDeptName, @NonNull ImageView imItemGroupMemberLabelIv,
      @NonNull RecyclerView imItemGroupMemberLabelRv,
      @NonNull IMAvatarImageView imvGroupMemberHeader, @NonNull ConstraintLayout rootOtherAll,
      @NonNull TextView tvGroupMemberName, @NonNull TextView tvGroupMemberType) {
    this.rootView = rootView;
    this.cbMultiChoose = cbMultiChoose;
    this.imItemGroupMemberDeptCl = imItemGroupMemberDeptCl;
    this.imItemGroupMemberDeptIv = imItemGroupMemberDeptIv;
    this.imItemGroupMemberDeptMoreIv = imItemGroupMemberDeptMoreIv;
    this.imItemGroupMemberDeptName = imItemGroupMemberDeptName;
    this.imItemGroupMemberLabelIv = imItemGroupMemberLabelIv;
    this.imItemGroupMemberLabelRv = imItemGroupMemberLabelRv;
    this.imvGroupMemberHeader = imvGroupMemberHeader;
    this.rootOtherAll = rootOtherAll;
    this.tvGroupMemberName = tvGroupMemberName;
    this.tvGroupMemberType = tvGroupMemberType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemGroupMemberForAtBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemGroupMemberForAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. addView below does the attaching, so bind sees the
    // same full tree either way.
    View root = inflater.inflate(R.layout.im_item_group_member_for_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemGroupMemberForAtBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null one ends the search. For example, if
      // im_item_group_member_label_rv is absent, the seven views found before it are dropped and
      // header, name and type are never checked.
      id = R.id.cb_multi_choose;
      CheckBox cbMultiChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbMultiChoose == null) {
        break missingId;
      }

      id = R.id.im_item_group_member_dept_cl;
      ConstraintLayout imItemGroupMemberDeptCl = ViewBindings.findChildViewById(rootView, id);
      if (imItemGroupMemberDeptCl == null) {
        break missingId;
      }

      id = R.id.im_item_group_member_dept_iv;
      ImageView imItemGroupMemberDeptIv = ViewBindings.findChildViewById(rootView, id);
      if (imItemGroupMemberDeptIv == null) {
        break missingId;
      }

      id = R.id.im_item_group_member_dept_more_iv;
      ImageView imItemGroupMemberDeptMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (imItemGroupMemberDeptMoreIv == null) {
        break missingId;
      }

      id = R.id.im_item_group_member_dept_name;
      TextView imItemGroupMemberDeptName = ViewBindings.findChildViewById(rootView, id);
      if (imItemGroupMemberDeptName == null) {
        break missingId;
      }

      id = R.id.im_item_group_member_label_iv;
      ImageView imItemGroupMemberLabelIv = ViewBindings.findChildViewById(rootView, id);
      if (imItemGroupMemberLabelIv == null) {
        break missingId;
      }

      id = R.id.im_item_group_member_label_rv;
      RecyclerView imItemGroupMemberLabelRv = ViewBindings.findChildViewById(rootView, id);
      if (imItemGroupMemberLabelRv == null) {
        break missingId;
      }

      id = R.id.imv_group_member_header;
      IMAvatarImageView imvGroupMemberHeader = ViewBindings.findChildViewById(rootView, id);
      if (imvGroupMemberHeader == null) {
        break missingId;
      }

      // The cast sits after eight successful lookups. A ViewGroup root of the wrong type therefore
      // fails here with a ClassCastException before tv_group_member_name and tv_group_member_type
      // are checked.
      ConstraintLayout rootOtherAll = (ConstraintLayout) rootView;

      id = R.id.tv_group_member_name;
      TextView tvGroupMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMemberName == null) {
        break missingId;
      }

      id = R.id.tv_group_member_type;
      TextView tvGroupMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMemberType == null) {
        break missingId;
      }

      // All ten lookups succeeded and the root cast held, so every constructor argument is
      // non-null.
      return new ImItemGroupMemberForAtBinding((ConstraintLayout) rootView, cbMultiChoose,
          imItemGroupMemberDeptCl, imItemGroupMemberDeptIv, imItemGroupMemberDeptMoreIv,
          imItemGroupMemberDeptName, imItemGroupMemberLabelIv, imItemGroupMemberLabelRv,
          imvGroupMemberHeader, rootOtherAll, tvGroupMemberName, tvGroupMemberType);
    }
    // getResourceName maps the failing id back to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
