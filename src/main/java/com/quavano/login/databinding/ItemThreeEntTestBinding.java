/*
 * Binds the views of the item_three_ent_test layout to typed, final fields so callers can reach
 * them without looking each one up again. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds fifteen child views by id and hands them, with the root, to the
 * constructor. If any expected child is absent, bind throws rather than returning a partly filled
 * binding, so a caller gets either every view or an exception.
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

public final class ItemThreeEntTestBinding implements ViewBinding {
  /**
   * Top-level view of the layout, and the value getRoot returns. bind casts the view it receives
   * to ConstraintLayout, so the layout's root element has to be one.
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
  public final TextView textProjectGet;

  @NonNull
  public final TextView textProjectNumber;

  @NonNull
  public final TextView textProjectType;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvMuch;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvProjectGet;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectNumber;

  @NonNull
  public final TextView tvProjectType;

  @NonNull
  public final TextView tvSfContent;

  @NonNull
  public final TextView tvSfTitle;

  /**
   * Stores each reference as given, with no lookups or checks. Views passed in directly, not
   * through bind, are taken as they are.
   */
  public ItemThreeEntTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbMultiChoose, @NonNull ConstraintLayout cnLeft, @NonNull View line,
      @NonNull TextView textProjectGet, @NonNull TextView textProjectNumber,
      @NonNull TextView textProjectType, @NonNull TextView titleName, @NonNull TextView tvMuch,
      @NonNull TextView tvNickname, @NonNull TextView tvProjectGet, @NonNull TextView tvProjectName,
      @NonNull TextView tvProjectNumber, @NonNull TextView tvProjectType,
      @NonNull TextView tvSfContent, @NonNull TextView tvSfTitle) {
    this.rootView = rootView;
    this.cbMultiChoose = cbMultiChoose;
    this.cnLeft = cnLeft;
    this.line = line;
    this.textProjectGet = textProjectGet;
    this.textProjectNumber = textProjectNumber;
    this.textProjectType = textProjectType;
    this.titleName = titleName;
    this.tvMuch = tvMuch;
    this.tvNickname = tvNickname;
    this.tvProjectGet = tvProjectGet;
    this.tvProjectName = tvProjectName;
    this.tvProjectNumber = tvProjectNumber;
    this.tvProjectType = tvProjectType;
    this.tvSfContent = tvSfContent;
    this.tvSfTitle = tvSfTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. The root then gets no layout parameters from a container
   * and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemThreeEntTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeEntTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the returned View is the layout root itself.
    // When parent is non-null, its layout parameters still come from parent. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_three_ent_test, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required child in a fixed order and stops at the first one
   * that is absent. The id variable always holds the id last tried, so after a break it identifies
   * the missing view.
   */
  @NonNull
  public static ItemThreeEntTestBinding bind(@NonNull View rootView) {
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

      id = R.id.text_project_get;
      TextView textProjectGet = ViewBindings.findChildViewById(rootView, id);
      if (textProjectGet == null) {
        break missingId;
      }

      id = R.id.text_project_number;
      TextView textProjectNumber = ViewBindings.findChildViewById(rootView, id);
      if (textProjectNumber == null) {
        break missingId;
      }

      id = R.id.text_project_type;
      TextView textProjectType = ViewBindings.findChildViewById(rootView, id);
      if (textProjectType == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_much, the seven lookups above succeed and id still equals
      // R.id.tv_much when the block is left. The exception message then ends with id/tv_much.
      id = R.id.tv_much;
      TextView tvMuch = ViewBindings.findChildViewById(rootView, id);
      if (tvMuch == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_project_get;
      TextView tvProjectGet = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectGet == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_number;
      TextView tvProjectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNumber == null) {
        break missingId;
      }

      id = R.id.tv_project_type;
      TextView tvProjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectType == null) {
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

      // The cast happens only after all fifteen lookups pass. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, not the missing-view exception.
      return new ItemThreeEntTestBinding((ConstraintLayout) rootView, cbMultiChoose, cnLeft, line,
          textProjectGet, textProjectNumber, textProjectType, titleName, tvMuch, tvNickname,
          tvProjectGet, tvProjectName, tvProjectNumber, tvProjectType, tvSfContent, tvSfTitle);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName turns the
    // numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
