/*
 * Binds the views of the item_three_person_cedential layout to final fields. Either inflate
 * overload builds the view tree and passes its root to bind. bind locates ten child views by id,
 * in order, and passes them with the root to the constructor. A missing child makes bind throw,
 * naming the first id not found, so no binding is ever returned with a view left unset.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;

public final class ItemThreePersonCedentialBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the view it receives to ConstraintLayout, so the
   * layout's top element has to be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbMultiChoose;

  @NonNull
  public final ConstraintLayout cnLeft;

  @NonNull
  public final View line;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvDwContent;

  @NonNull
  public final TextView tvDwTitle;

  @NonNull
  public final TextView tvJonInfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSfContent;

  @NonNull
  public final TextView tvSfTitle;

  public ItemThreePersonCedentialBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbMultiChoose, @NonNull ConstraintLayout cnLeft, @NonNull View line,
      @NonNull TextView titleName, @NonNull TextView tvDwContent, @NonNull TextView tvDwTitle,
      @NonNull TextView tvJonInfo, @NonNull TextView tvNickname, @NonNull TextView tvSfContent,
      @NonNull TextView tvSfTitle) {
    // Only assigns references. Every field is final, so the set of views a binding holds cannot
    // change after this point.
    this.rootView = rootView;
    this.cbMultiChoose = cbMultiChoose;
    this.cnLeft = cnLeft;
    this.line = line;
    this.titleName = titleName;
    this.tvDwContent = tvDwContent;
    this.tvDwTitle = tvDwTitle;
    this.tvJonInfo = tvJonInfo;
    this.tvNickname = tvNickname;
    this.tvSfContent = tvSfContent;
    this.tvSfTitle = tvSfTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout parameters and is not attached anywhere.
   */
  @NonNull
  public static ItemThreePersonCedentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreePersonCedentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the View returned is the layout root. A non-null
    // parent only supplies the layout parameters, and attaching happens through addView below when
    // requested.
    View root = inflater.inflate(R.layout.item_three_person_cedential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten children in declaration order and stops at the first one absent. Because id is
   * reassigned before each lookup, it names that child when the block is left.
   */
  @NonNull
  public static ItemThreePersonCedentialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cb_multi_choose;
      CheckBox cbMultiChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbMultiChoose == null) {
        break missingId;
      }

      id = R.id.cn_left;
      ConstraintLayout cnLeft = ViewBindings.findChildViewById(rootView, id);
      if (cnLeft == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_dw_content;
      TextView tvDwContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDwContent == null) {
        break missingId;
      }

      id = R.id.tv_dw_title;
      TextView tvDwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDwTitle == null) {
        break missingId;
      }

      // Example: if tv_jon_info is absent, the six lookups before it succeed, the block is left
      // with id equal to R.id.tv_jon_info, and the message ends with id/tv_jon_info.
      id = R.id.tv_jon_info;
      TextView tvJonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvJonInfo == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sf_content;
      TextView tvSfContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSfContent == null) {
        break missingId;
      }

      id = R.id.tv_sf_title;
      TextView tvSfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSfTitle == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root of another type throws
      // ClassCastException here.
      return new ItemThreePersonCedentialBinding((ConstraintLayout) rootView, cbMultiChoose, cnLeft,
          line, titleName, tvDwContent, tvDwTitle, tvJonInfo, tvNickname, tvSfContent, tvSfTitle);
    }
    // Only reached after a break. getResourceName gives the package:type/entry form of the id, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
