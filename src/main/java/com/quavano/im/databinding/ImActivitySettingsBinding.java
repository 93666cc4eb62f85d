/*
 * Gives typed access to the im_activity_settings layout: a LinearLayout root and fourteen
 * WygSingleLineListItem rows, each held in a final public field. inflate builds the view tree and
 * passes its root to bind. bind resolves the fourteen rows by id in a fixed order and builds the
 * binding only when all of them are found; otherwise it throws a NullPointerException naming the
 * first id it could not find. Because every field is final and set once, a binding stays tied to
 * the view tree it was bound to, and binding the layout again yields a separate object.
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

public final class ImActivitySettingsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it, and it is the view to set
   * as content or add to a container.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each row field below holds the view found under the item_ id with the matching name; for
   * example, addMeWay comes from item_add_me_way.
   */
  @NonNull
  public final WygSingleLineListItem addMeWay;

  @NonNull
  public final WygSingleLineListItem allowAutoJoinFellowGroup;

  @NonNull
  public final WygSingleLineListItem allowAutoJoinIndustryGroup;

  @NonNull
  public final WygSingleLineListItem allowAutoJoinSchoolGroup;

  @NonNull
  public final WygSingleLineListItem allowMsgNotice;

  @NonNull
  public final WygSingleLineListItem blackList;

  @NonNull
  public final WygSingleLineListItem deleteAccount;

  @NonNull
  public final WygSingleLineListItem dynamicPermission;

  @NonNull
  public final WygSingleLineListItem needVerifyWhenAddMe;

  @NonNull
  public final WygSingleLineListItem needVerifyWhenInviteMe;

  @NonNull
  public final WygSingleLineListItem personCard;

  @NonNull
  public final WygSingleLineListItem phonePermission;

  @NonNull
  public final WygSingleLineListItem receiveStrangerMsg;

  @NonNull
  public final WygSingleLineListItem strangerSearchByPhoneOrName;

  /**
   * The parameter order must match the call at the end of bind: all fourteen rows share one type,
   * so a swapped pair would still compile but would point fields at the wrong rows.
   */
  public ImActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull WygSingleLineListItem addMeWay,
      @NonNull WygSingleLineListItem allowAutoJoinFellowGroup,
      @NonNull WygSingleLineListItem allowAutoJoinIndustryGroup,
      @NonNull WygSingleLineListItem allowAutoJoinSchoolGroup,
      @NonNull WygSingleLineListItem allowMsgNotice, @NonNull WygSingleLineListItem blackList,
      @NonNull WygSingleLineListItem deleteAccount,
      @NonNull WygSingleLineListItem dynamicPermission,
      @NonNull WygSingleLineListItem needVerifyWhenAddMe,
      @NonNull WygSingleLineListItem needVerifyWhenInviteMe,
      @NonNull WygSingleLineListItem personCard, @NonNull WygSingleLineListItem phonePermission,
      @NonNull WygSingleLineListItem receiveStrangerMsg,
      @NonNull WygSingleLineListItem strangerSearchByPhoneOrName) {
    this.rootView = rootView;
    this.addMeWay = addMeWay;
    this.allowAutoJoinFellowGroup = allowAutoJoinFellowGroup;
    this.allowAutoJoinIndustryGroup = allowAutoJoinIndustryGroup;
    this.allowAutoJoinSchoolGroup = allowAutoJoinSchoolGroup;
    this.allowMsgNotice = allowMsgNotice;
    this.blackList = blackList;
    this.deleteAccount = deleteAccount;
    this.dynamicPermission = dynamicPermission;
    this.needVerifyWhenAddMe = needVerifyWhenAddMe;
    this.needVerifyWhenInviteMe = needVerifyWhenInviteMe;
    this.personCard = personCard;
    this.phonePermission = phonePermission;
    this.receiveStrangerMsg = receiveStrangerMsg;
    this.strangerSearchByPhoneOrName = strangerSearchByPhoneOrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, so the
    // container the view is later added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; because attachToRoot is false, the inflater
    // returns the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.im_activity_settings, parent, false);
    if (attachToParent) {
      // The root is added after inflation so that the binding still holds the layout root; this
      // path expects a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the failing id. For
    // example, if item_black_list and item_person_card are both absent, item_black_list is checked
    // first and is the one reported.
    missingId: {
      id = R.id.item_add_me_way;
      // The result is cast to WygSingleLineListItem on assignment, so a view of another class
      // under this id throws ClassCastException rather than being reported as missing.
      WygSingleLineListItem addMeWay = ViewBindings.findChildViewById(rootView, id);
      if (addMeWay == null) {
        break missingId;
      }

      id = R.id.item_allow_auto_join_fellow_group;
      WygSingleLineListItem allowAutoJoinFellowGroup = ViewBindings.findChildViewById(rootView, id);
      if (allowAutoJoinFellowGroup == null) {
        break missingId;
      }

      id = R.id.item_allow_auto_join_industry_group;
      WygSingleLineListItem allowAutoJoinIndustryGroup = ViewBindings.findChildViewById(rootView, id);
      if (allowAutoJoinIndustryGroup == null) {
        break missingId;
      }

      id = R.id.item_allow_auto_join_school_group;
      WygSingleLineListItem allowAutoJoinSchoolGroup = ViewBindings.findChildViewById(rootView, id);
      if (allowAutoJoinSchoolGroup == null) {
        break missingId;
      }

      id = R.id.item_allow_msg_notice;
      WygSingleLineListItem allowMsgNotice = ViewBindings.findChildViewById(rootView, id);
      if (allowMsgNotice == null) {
        break missingId;
      }

      id = R.id.item_black_list;
      WygSingleLineListItem blackList = ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.item_delete_account;
      WygSingleLineListItem deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.item_dynamic_permission;
      WygSingleLineListItem dynamicPermission = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPermission == null) {
        break missingId;
      }

      id = R.id.item_need_verify_when_add_me;
      WygSingleLineListItem needVerifyWhenAddMe = ViewBindings.findChildViewById(rootView, id);
      if (needVerifyWhenAddMe == null) {
        break missingId;
      }

      id = R.id.item_need_verify_when_invite_me;
      WygSingleLineListItem needVerifyWhenInviteMe = ViewBindings.findChildViewById(rootView, id);
      if (needVerifyWhenInviteMe == null) {
        break missingId;
      }

      id = R.id.item_person_card;
      WygSingleLineListItem personCard = ViewBindings.findChildViewById(rootView, id);
      if (personCard == null) {
        break missingId;
      }

      id = R.id.item_phone_permission;
      WygSingleLineListItem phonePermission = ViewBindings.findChildViewById(rootView, id);
      if (phonePermission == null) {
        break missingId;
      }

      id = R.id.item_receive_stranger_msg;
      WygSingleLineListItem receiveStrangerMsg = ViewBindings.findChildViewById(rootView, id);
      if (receiveStrangerMsg == null) {
        break missingId;
      }

      id = R.id.item_stranger_search_by_phone_or_name;
      WygSingleLineListItem strangerSearchByPhoneOrName = ViewBindings.findChildViewById(rootView, id);
      if (strangerSearchByPhoneOrName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast requires the bound view
      // to be a LinearLayout.
      return new ImActivitySettingsBinding((LinearLayout) rootView, addMeWay,
          allowAutoJoinFellowGroup, allowAutoJoinIndustryGroup, allowAutoJoinSchoolGroup,
          allowMsgNotice, blackList, deleteAccount, dynamicPermission, needVerifyWhenAddMe,
          needVerifyWhenInviteMe, personCard, phonePermission, receiveStrangerMsg,
          strangerSearchByPhoneOrName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
