/*
 * Binds the im_item_group_select layout, exposing six child views found by id plus the
 * ConstraintLayout root, which is stored as both rootView and rootAll. Either inflate overload
 * builds the view and passes it to bind. bind runs the six lookups in order, stops at the first id
 * it cannot find and throws a NullPointerException naming it, and casts the root only after all
 * six succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;
import com.quavano.view.ued.WygTagView;

public final class ImItemGroupSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IMAvatarImageView imItemGroupSearchLogo;

  @NonNull
  public final TextView imItemGroupSearchName;

  /**
   * An ImageView rather than a CheckBox, so any selected state shown here is not held by the view
   * itself.
   */
  @NonNull
  public final ImageView imItemGroupSearchSelectIv;

  @NonNull
  public final TextView imItemGroupSearchSubtitle;

  /**
   * This looks up the same R.id constant as the field of the same name in ImItemGroupNewBinding.
   */
  @NonNull
  public final WygTagView itemMyGroupNewType;

  @NonNull
  public final LinearLayout llFirstLine;

  /**
   * The same view as rootView, obtained by casting the root instead of by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootAll;

  public ImItemGroupSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMAvatarImageView imItemGroupSearchLogo, @NonNull TextView imItemGroupSearchName,
      @NonNull ImageView imItemGroupSearchSelectIv, @NonNull TextView imItemGroupSearchSubtitle,
      @NonNull WygTagView itemMyGroupNewType, @NonNull LinearLayout llFirstLine,
      @NonNull ConstraintLayout rootAll) {
    this.rootView = rootView;
    this.imItemGroupSearchLogo = imItemGroupSearchLogo;
    this.imItemGroupSearchName = imItemGroupSearchName;
    this.imItemGroupSearchSelectIv = imItemGroupSearchSelectIv;
    this.imItemGroupSearchSubtitle = imItemGroupSearchSubtitle;
    this.itemMyGroupNewType = itemMyGroupNewType;
    this.llFirstLine = llFirstLine;
    this.rootAll = rootAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below does the attaching, so bind always
    // works on the full tree.
    View root = inflater.inflate(R.layout.im_item_group_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemGroupSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The order is fixed: logo, name, select icon, subtitle, type tag, first line. For example,
      // with only im_item_group_search_subtitle missing, the first three views are found and
      // discarded, and the message names the subtitle id.
      id = R.id.im_item_group_search_logo;
      IMAvatarImageView imItemGroupSearchLogo = ViewBindings.findChildViewById(rootView, id);
      if (imItemGroupSearchLogo == null) {
        break missingId;
      }

      id = R.id.im_item_group_search_name;
      TextView imItemGroupSearchName = ViewBindings.findChildViewById(rootView, id);
      if (imItemGroupSearchName == null) {
        break missingId;
      }

      id = R.id.im_item_group_search_select_iv;
      ImageView imItemGroupSearchSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (imItemGroupSearchSelectIv == null) {
        break missingId;
      }

      id = R.id.im_item_group_search_subtitle;
      TextView imItemGroupSearchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (imItemGroupSearchSubtitle == null) {
        break missingId;
      }

      id = R.id.item_my_group_new_type;
      WygTagView itemMyGroupNewType = ViewBindings.findChildViewById(rootView, id);
      if (itemMyGroupNewType == null) {
        break missingId;
      }

      id = R.id.ll_first_line;
      LinearLayout llFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (llFirstLine == null) {
        break missingId;
      }

      // The cast runs after all six lookups. A ViewGroup root of another type passes them and then
      // throws a ClassCastException here.
      ConstraintLayout rootAll = (ConstraintLayout) rootView;

      return new ImItemGroupSelectBinding((ConstraintLayout) rootView, imItemGroupSearchLogo,
          imItemGroupSearchName, imItemGroupSearchSelectIv, imItemGroupSearchSubtitle,
          itemMyGroupNewType, llFirstLine, rootAll);
    }
    // id still holds the constant of the failed lookup, and getResourceName converts it to a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
