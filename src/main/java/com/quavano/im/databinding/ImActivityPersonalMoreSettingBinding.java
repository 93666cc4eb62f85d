/*
 * Binds the views of the im_activity_personal_more_setting layout, a LinearLayout root holding
 * list items with ids item_add_black_list, item_allow_view_phone, item_reject_msg,
 * item_trend_in_block and item_trend_me_block. inflate builds the tree and passes it to bind,
 * which finds each item in that order. bind builds the instance only when all are found and
 * otherwise throws a NullPointerException with the missing id's name.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.view.ued.WygSingleLineListItem;

public final class ImActivityPersonalMoreSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WygSingleLineListItem addBlackListItem;

  @NonNull
  public final WygSingleLineListItem allowViewPhoneItem;

  /**
   * Same name as a field in ImActivityPersonalInfoBinding, as are trendInBlockItem and
   * trendMeBlockItem, but filled from this layout's item_ ids rather than the im_personal_info_
   * ids.
   */
  @NonNull
  public final WygSingleLineListItem rejectMsgItem;

  @NonNull
  public final WygSingleLineListItem trendInBlockItem;

  @NonNull
  public final WygSingleLineListItem trendMeBlockItem;

  /**
   * Stores the five items and root as given, with no null checks; bind supplies them in lookup
   * order.
   */
  public ImActivityPersonalMoreSettingBinding(@NonNull LinearLayout rootView,
      @NonNull WygSingleLineListItem addBlackListItem,
      @NonNull WygSingleLineListItem allowViewPhoneItem,
      @NonNull WygSingleLineListItem rejectMsgItem,
      @NonNull WygSingleLineListItem trendInBlockItem,
      @NonNull WygSingleLineListItem trendMeBlockItem) {
    this.rootView = rootView;
    this.addBlackListItem = addBlackListItem;
    this.allowViewPhoneItem = allowViewPhoneItem;
    this.rejectMsgItem = rejectMsgItem;
    this.trendInBlockItem = trendInBlockItem;
    this.trendMeBlockItem = trendMeBlockItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityPersonalMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityPersonalMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.im_activity_personal_more_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityPersonalMoreSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the first item not found.
    // With all five present the block returns and the throw is never reached.
    missingId: {
      id = R.id.item_add_black_list;
      WygSingleLineListItem addBlackListItem = ViewBindings.findChildViewById(rootView, id);
      if (addBlackListItem == null) {
        break missingId;
      }

      id = R.id.item_allow_view_phone;
      WygSingleLineListItem allowViewPhoneItem = ViewBindings.findChildViewById(rootView, id);
      if (allowViewPhoneItem == null) {
        break missingId;
      }

      id = R.id.item_reject_msg;
      WygSingleLineListItem rejectMsgItem = ViewBindings.findChildViewById(rootView, id);
      if (rejectMsgItem == null) {
        break missingId;
      }

      id = R.id.item_trend_in_block;
      WygSingleLineListItem trendInBlockItem = ViewBindings.findChildViewById(rootView, id);
      if (trendInBlockItem == null) {
        break missingId;
      }

      id = R.id.item_trend_me_block;
      WygSingleLineListItem trendMeBlockItem = ViewBindings.findChildViewById(rootView, id);
      if (trendMeBlockItem == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind must be given the root of this layout and not one
      // of its children.
      return new ImActivityPersonalMoreSettingBinding((LinearLayout) rootView, addBlackListItem,
          allowViewPhoneItem, rejectMsgItem, trendInBlockItem, trendMeBlockItem);
    }
    // Turns the failed numeric id into its resource name so the exception message identifies the
    // missing item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
