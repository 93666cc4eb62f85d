/*
 * Binds the im_item_user_new3 layout, a ConstraintLayout root, to typed fields: avatar, name, type
 * and role text views, a department name with two icons, a label icon with a nested RecyclerView,
 * a colleague section with its own layout, image and text, and a selection CheckBox. The inflate
 * overloads inflate the layout and hand its root to bind, and bind can also be called on a view
 * already inflated. bind resolves thirteen children by id in a fixed order, stops at the first
 * absent one with a NullPointerException naming its id, and otherwise builds the binding with
 * every view found. A binding from bind therefore never holds a null view.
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

public final class ImItemUserNew3Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; layout refers to the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroupMemberColleague;

  @NonNull
  public final ImageView imItemGroupMemberDeptIv;

  @NonNull
  public final ImageView imItemGroupMemberDeptMoreIv;

  @NonNull
  public final TextView imItemGroupMemberDeptName;

  @NonNull
  public final ImageView imItemGroupMemberLabelIv;

  @NonNull
  public final RecyclerView imItemGroupMemberLabelRv;

  @NonNull
  public final IMAvatarImageView logo;

  @NonNull
  public final TextView role;

  @NonNull
  public final CheckBox selectBood;

  /**
   * Filled from the iv_group_member_colleague id; the TextView with id tv_group_member_colleague
   * is held in tvGroupMemberColleagueText.
   */
  @NonNull
  public final ImageView tvGroupMemberColleague;

  /**
   * Same object as rootView, taken from the cast of the root view in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvGroupMemberColleagueText;

  @NonNull
  public final TextView tvGroupMemberName;

  @NonNull
  public final TextView tvGroupMemberType;

  /**
   * Stores each view as given with no checks of its own; bind is the path that confirms every view
   * exists before calling it.
   */
  public ImItemUserNew3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupMemberColleague, @NonNull ImageView imItemGroupMemberDeptIv,
      @NonNull ImageView imItemGroupMemberDeptMoreIv, @NonNull TextView imItemGroupMemberDeptName,
      @NonNull ImageView imItemGroupMemberLabelIv, @NonNull RecyclerView imItemGroupMemberLabelRv,
      @NonNull IMAvatarImageView logo, @NonNull TextView role, @NonNull CheckBox selectBood,
      @NonNull ImageView tvGroupMemberColleague, @NonNull ConstraintLayout layout,
      @NonNull TextView tvGroupMemberColleagueText, @NonNull TextView tvGroupMemberName,
      @NonNull TextView tvGroupMemberType) {
    this.rootView = rootView;
    this.clGroupMemberColleague = clGroupMemberColleague;
    this.imItemGroupMemberDeptIv = imItemGroupMemberDeptIv;
    this.imItemGroupMemberDeptMoreIv = imItemGroupMemberDeptMoreIv;
    this.imItemGroupMemberDeptName = imItemGroupMemberDeptName;
    this.imItemGroupMemberLabelIv = imItemGroupMemberLabelIv;
    this.imItemGroupMemberLabelRv = imItemGroupMemberLabelRv;
    this.logo = logo;
    this.role = role;
    this.selectBood = selectBood;
    this.tvGroupMemberColleague = tvGroupMemberColleague;
    this.layout = layout;
    this.tvGroupMemberColleagueText = tvGroupMemberColleagueText;
    this.tvGroupMemberName = tvGroupMemberName;
    this.tvGroupMemberType = tvGroupMemberType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemUserNew3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemUserNew3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout's root instead of parent, while
    // parent still shapes the root's layout params; attaching happens below only on request. With
    // attachToParent true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.im_item_user_new3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemUserNew3Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks to the throw after it, and because id is assigned
    // just before each search, it still names the view that could not be found.
    missingId: {
      id = R.id.cl_group_member_colleague;
      ConstraintLayout clGroupMemberColleague = ViewBindings.findChildViewById(rootView, id);
      if (clGroupMemberColleague == null) {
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

      // These three ids are the same ones the ImItemUserNew bindings look up for their logo, role
      // and selection views.
      id = R.id.im_item_user_new_logo;
      IMAvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.im_item_user_new_role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.im_item_user_new_select_bt;
      CheckBox selectBood = ViewBindings.findChildViewById(rootView, id);
      if (selectBood == null) {
        break missingId;
      }

      id = R.id.iv_group_member_colleague;
      ImageView tvGroupMemberColleague = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMemberColleague == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here before the last three views are checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_group_member_colleague;
      TextView tvGroupMemberColleagueText = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMemberColleagueText == null) {
        break missingId;
      }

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

      // rootView is cast again for the root field, giving the same object as layout.
      return new ImItemUserNew3Binding((ConstraintLayout) rootView, clGroupMemberColleague,
          imItemGroupMemberDeptIv, imItemGroupMemberDeptMoreIv, imItemGroupMemberDeptName,
          imItemGroupMemberLabelIv, imItemGroupMemberLabelRv, logo, role, selectBood,
          tvGroupMemberColleague, layout, tvGroupMemberColleagueText, tvGroupMemberName,
          tvGroupMemberType);
    }
    // getResourceName turns the last tried id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
