/*
 * Wraps the phone setting layout in one object that holds its LinearLayout root and six child
 * views. inflate loads the layout without attaching it, adds it to the parent if asked, then
 * passes the root to bind. bind looks up each child by id in a fixed order and stops at the first
 * one that is missing. That failure ends in a NullPointerException naming the id, so a caller gets
 * either a full binding or none.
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
import com.quavano.view.ued.WygSingleLineListItem;

/**
 * Each field is final and set once in the constructor, so an instance always points at the views
 * of one inflated tree.
 */
public final class ImActivityPhoneSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WygSingleLineListItem itemCardColleague;

  @NonNull
  public final WygSingleLineListItem itemCardFriend;

  @NonNull
  public final WygSingleLineListItem itemCardStranger;

  @NonNull
  public final ConstraintLayout phoneSettingTipLayout;

  @NonNull
  public final ImageView phoneSettingTipIcon;

  @NonNull
  public final TextView phoneSettingTipText;

  /**
   * Stores the views exactly as given and checks none of them; bind is the path that ensures each
   * one was found first.
   */
  public ImActivityPhoneSettingBinding(@NonNull LinearLayout rootView,
      @NonNull WygSingleLineListItem itemCardColleague, @NonNull WygSingleLineListItem itemCardFriend,
      @NonNull WygSingleLineListItem itemCardStranger,
      @NonNull ConstraintLayout phoneSettingTipLayout, @NonNull ImageView phoneSettingTipIcon,
      @NonNull TextView phoneSettingTipText) {
    this.rootView = rootView;
    this.itemCardColleague = itemCardColleague;
    this.itemCardFriend = itemCardFriend;
    this.itemCardStranger = itemCardStranger;
    this.phoneSettingTipLayout = phoneSettingTipLayout;
    this.phoneSettingTipIcon = phoneSettingTipIcon;
    this.phoneSettingTipText = phoneSettingTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout the constructor received, which is the view a caller attaches
    // or shows.
    return rootView;
  }

  @NonNull
  public static ImActivityPhoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityPhoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than the parent,
    // even when the caller asked to attach; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.im_activity_phone_setting, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the layout root, which bind needs for its lookups and its
      // cast.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityPhoneSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return and lands on the throw below, with id still holding the lookup
    // that failed; for example, if item_card_friend is absent, id is R.id.item_card_friend when
    // the throw runs.
    missingId: {
      id = R.id.item_card_colleague;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      WygSingleLineListItem itemCardColleague = ViewBindings.findChildViewById(rootView, id);
      if (itemCardColleague == null) {
        break missingId;
      }

      id = R.id.item_card_friend;
      WygSingleLineListItem itemCardFriend = ViewBindings.findChildViewById(rootView, id);
      if (itemCardFriend == null) {
        break missingId;
      }

      id = R.id.item_card_stranger;
      WygSingleLineListItem itemCardStranger = ViewBindings.findChildViewById(rootView, id);
      if (itemCardStranger == null) {
        break missingId;
      }

      id = R.id.item_phone_setting_tip_cl;
      ConstraintLayout phoneSettingTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneSettingTipLayout == null) {
        break missingId;
      }

      id = R.id.item_phone_setting_tip_iv;
      ImageView phoneSettingTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneSettingTipIcon == null) {
        break missingId;
      }

      id = R.id.item_phone_setting_tip_tv;
      TextView phoneSettingTipText = ViewBindings.findChildViewById(rootView, id);
      if (phoneSettingTipText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ImActivityPhoneSettingBinding((LinearLayout) rootView, itemCardColleague,
          itemCardFriend, itemCardStranger, phoneSettingTipLayout, phoneSettingTipIcon,
          phoneSettingTipText);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
