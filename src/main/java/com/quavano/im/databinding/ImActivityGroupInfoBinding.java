/*
 * Holds typed references to the views of the im_activity_group_info layout, so callers can reach
 * them without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both routes end in bind, which finds
 * each required child by id in a fixed order and hands all of them to the constructor. The
 * constructor only stores the references in public final fields, and getRoot returns the top
 * LinearLayout. Any child that is not found stops binding at that point and raises a
 * NullPointerException naming the missing id, so a binding object exists only when every listed
 * view was found.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;
import com.quavano.view.ued.WygSingleLineListItem;

/**
 * Every bound view is reachable directly through a public final field. The object keeps no other
 * state, so it is only as useful as the view hierarchy it was built from. Instances come from
 * bind, or from inflate, which delegates to bind.
 */
public final class ImActivityGroupInfoBinding implements ViewBinding {
  /**
   * Top of the layout. bind casts the view it is given to LinearLayout, so a layout whose top
   * element is another type fails with ClassCastException rather than with the missing-id message.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under cl_update_nick_in_group, the one id in this binding that starts with neither
   * im_ nor item_.
   */
  @NonNull
  public final ConstraintLayout clUpdateNickInGroup;

  /**
   * Bound to im_group_dissolve_iv rather than an im_group_info_ id, so its field name does not
   * follow the pattern of its neighbours; search for that id when tracing it in the layout.
   */
  @NonNull
  public final ImageView dissolveIv;

  @NonNull
  public final ImageView imGroupInfoAvatar;

  @NonNull
  public final ConstraintLayout imGroupInfoAvatarCl;

  /**
   * Typed as IMAvatarImageView because bind casts the lookup for im_group_info_avatar_logo to that
   * class; the layout must declare that class or a subclass at this id, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final IMAvatarImageView imGroupInfoAvatarLogo;

  @NonNull
  public final ImageView imGroupInfoChatClean;

  @NonNull
  public final ConstraintLayout imGroupInfoChatCleanCl;

  @NonNull
  public final TextView imGroupInfoChatName;

  @NonNull
  public final ImageView imGroupInfoChatNameIv;

  @NonNull
  public final TextView imGroupInfoChatNameTv;

  @NonNull
  public final TextView imGroupInfoChatOut;

  /**
   * Three similarly named fields point at different ids: this one is im_group_info_code,
   * imGroupInfoCodeLogo is im_group_info_code_logo, and imGroupInfoGroupCode is
   * im_group_info_group_code.
   */
  @NonNull
  public final ImageView imGroupInfoCode;

  @NonNull
  public final ConstraintLayout imGroupInfoCodeCl;

  @NonNull
  public final ImageView imGroupInfoCodeLogo;

  @NonNull
  public final TextView imGroupInfoCompany;

  @NonNull
  public final ConstraintLayout imGroupInfoDissolveCl;

  @NonNull
  public final TextView imGroupInfoDissolveLabel;

  @NonNull
  public final ImageView imGroupInfoGroupCode;

  @NonNull
  public final ConstraintLayout imGroupInfoGroupIntroCl;

  @NonNull
  public final ImageView imGroupInfoGroupIntroIv;

  @NonNull
  public final TextView imGroupInfoGroupIntroLabel;

  @NonNull
  public final TextView imGroupInfoGroupIntroTv;

  @NonNull
  public final ConstraintLayout imGroupInfoGroupNameCl;

  @NonNull
  public final ImageView imGroupInfoGroupNameIv;

  @NonNull
  public final TextView imGroupInfoGroupNameLabel;

  @NonNull
  public final TextView imGroupInfoGroupNameTv;

  @NonNull
  public final ConstraintLayout imGroupInfoGroupTypeCl;

  @NonNull
  public final ImageView imGroupInfoGroupTypeIv;

  @NonNull
  public final TextView imGroupInfoGroupTypeLabel;

  @NonNull
  public final TextView imGroupInfoGroupTypeTv;

  /**
   * One of four RecyclerView fields (lab, manager, member and robot). The binding only finds them,
   * so a layout manager and an adapter must be set elsewhere before any of them shows items.
   */
  @NonNull
  public final RecyclerView imGroupInfoLabRv;

  @NonNull
  public final IMAvatarImageView imGroupInfoLogo;

  @NonNull
  public final ImageView imGroupInfoManager;

  @NonNull
  public final ConstraintLayout imGroupInfoManagerCl;

  @NonNull
  public final TextView imGroupInfoManagerLaber;

  @NonNull
  public final RecyclerView imGroupInfoManagerRv;

  @NonNull
  public final TextView imGroupInfoManagerTitle;

  @NonNull
  public final LinearLayout imGroupInfoMemberMoreLl;

  @NonNull
  public final TextView imGroupInfoMemberMoreTv;

  @NonNull
  public final RecyclerView imGroupInfoMemberRv;

  /**
   * Not the same view as imGroupInfoGroupNameTv or imGroupInfoChatName: this field is bound to
   * im_group_info_name, the others to im_group_info_group_name_tv and im_group_info_chat_name.
   */
  @NonNull
  public final TextView imGroupInfoName;

  /**
   * Found by the same child search as every other field, and NestedScrollView is not a
   * LinearLayout, so it is always a descendant of the root and never the root itself.
   */
  @NonNull
  public final NestedScrollView imGroupInfoNs;

  /**
   * The four record LinearLayouts (file, image, link and search) are bound like any other child; a
   * layout that uses another container type at these ids fails at the cast in bind.
   */
  @NonNull
  public final LinearLayout imGroupInfoRecordFileLl;

  @NonNull
  public final LinearLayout imGroupInfoRecordImageLl;

  @NonNull
  public final LinearLayout imGroupInfoRecordLinkLl;

  @NonNull
  public final LinearLayout imGroupInfoRecordSearchLl;

  @NonNull
  public final ConstraintLayout imGroupInfoReportCl;

  @NonNull
  public final ImageView imGroupInfoReportIv;

  @NonNull
  public final TextView imGroupInfoReportLabel;

  @NonNull
  public final ImageView imGroupInfoRobot;

  @NonNull
  public final ConstraintLayout imGroupInfoRobotCl;

  @NonNull
  public final RecyclerView imGroupInfoRobotRv;

  @NonNull
  public final TextView imGroupInfoRobotTv;

  @NonNull
  public final ConstraintLayout imGroupInfoTransferCl;

  @NonNull
  public final TextView imGroupInfoTransferLabel;

  /**
   * Bound to im_group_info_type, a different view from imGroupInfoGroupTypeTv, which is bound to
   * im_group_info_group_type_tv.
   */
  @NonNull
  public final TextView imGroupInfoType;

  @NonNull
  public final ConstraintLayout imGroupInfoWayCl;

  @NonNull
  public final ImageView imGroupInfoWayIv;

  @NonNull
  public final TextView imGroupInfoWayLabel;

  /**
   * Like dissolveIv, bound to an id outside the im_group_info_ prefix: im_group_transfer_iv.
   */
  @NonNull
  public final ImageView imGroupTransferIv;

  /**
   * The six item fields are typed WygSingleLineListItem, and bind casts each of their lookups to
   * that type, so the layout must declare that class or a subclass at these ids.
   */
  @NonNull
  public final WygSingleLineListItem itemAllowByFind;

  @NonNull
  public final WygSingleLineListItem itemAllowSideText;

  @NonNull
  public final WygSingleLineListItem itemAllowUpdateNick;

  @NonNull
  public final WygSingleLineListItem itemAtAll;

  @NonNull
  public final WygSingleLineListItem itemMakeChatTop;

  @NonNull
  public final WygSingleLineListItem itemSetMute;

  public ImActivityGroupInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clUpdateNickInGroup, @NonNull ImageView dissolveIv,
      @NonNull ImageView imGroupInfoAvatar, @NonNull ConstraintLayout imGroupInfoAvatarCl,
      @NonNull IMAvatarImageView imGroupInfoAvatarLogo, @NonNull ImageView imGroupInfoChatClean,
      @NonNull ConstraintLayout imGroupInfoChatCleanCl, @NonNull TextView imGroupInfoChatName,
      @NonNull ImageView imGroupInfoChatNameIv, @NonNull TextView imGroupInfoChatNameTv,
      @NonNull TextView imGroupInfoChatOut, @NonNull ImageView imGroupInfoCode,
      @NonNull ConstraintLayout imGroupInfoCodeCl, @NonNull ImageView imGroupInfoCodeLogo,
      @NonNull TextView imGroupInfoCompany, @NonNull ConstraintLayout imGroupInfoDissolveCl,
      @NonNull TextView imGroupInfoDissolveLabel, @NonNull ImageView imGroupInfoGroupCode,
      @NonNull ConstraintLayout imGroupInfoGroupIntroCl, @NonNull ImageView imGroupInfoGroupIntroIv,
      @NonNull TextView imGroupInfoGroupIntroLabel, @NonNull TextView imGroupInfoGroupIntroTv,
      @NonNull ConstraintLayout imGroupInfoGroupNameCl, @NonNull ImageView imGroupInfoGroupNameIv,
      @NonNull TextView imGroupInfoGroupNameLabel, @NonNull TextView imGroupInfoGroupNameTv,
      @NonNull ConstraintLayout imGroupInfoGroupTypeCl, @NonNull ImageView imGroupInfoGroupTypeIv,
      @NonNull TextView imGroupInfoGroupTypeLabel, @NonNull TextView imGroupInfoGroupTypeTv,
      @NonNull RecyclerView imGroupInfoLabRv, @NonNull IMAvatarImageView imGroupInfoLogo,
      @NonNull ImageView imGroupInfoManager, @NonNull ConstraintLayout imGroupInfoManagerCl,
      @NonNull TextView imGroupInfoManagerLaber, @NonNull RecyclerView imGroupInfoManagerRv,
      @NonNull TextView imGroupInfoManagerTitle, @NonNull LinearLayout imGroupInfoMemberMoreLl,
      @NonNull TextView imGroupInfoMemberMoreTv, @NonNull RecyclerView imGroupInfoMemberRv,
      @NonNull TextView imGroupInfoName, @NonNull NestedScrollView imGroupInfoNs,
      @NonNull LinearLayout imGroupInfoRecordFileLl,
      @NonNull LinearLayout imGroupInfoRecordImageLl,
      @NonNull LinearLayout imGroupInfoRecordLinkLl,
      @NonNull LinearLayout imGroupInfoRecordSearchLl, @NonNull ConstraintLayout imGroupInfoReportCl,
      @NonNull ImageView imGroupInfoReportIv, @NonNull TextView imGroupInfoReportLabel,
      @NonNull ImageView imGroupInfoRobot, @NonNull ConstraintLayout imGroupInfoRobotCl,
      @NonNull RecyclerView imGroupInfoRobotRv, @NonNull TextView imGroupInfoRobotTv,
      @NonNull ConstraintLayout imGroupInfoTransferCl, @NonNull TextView imGroupInfoTransferLabel,
      @NonNull TextView imGroupInfoType, @NonNull ConstraintLayout imGroupInfoWayCl,
      @NonNull ImageView imGroupInfoWayIv, @NonNull TextView imGroupInfoWayLabel,
      @NonNull ImageView imGroupTransferIv, @NonNull WygSingleLineListItem itemAllowByFind,
      @NonNull WygSingleLineListItem itemAllowSideText,
      @NonNull WygSingleLineListItem itemAllowUpdateNick, @NonNull WygSingleLineListItem itemAtAll,
      @NonNull WygSingleLineListItem itemMakeChatTop, @NonNull WygSingleLineListItem itemSetMute) {
    // Fields are assigned in parameter order. Being final, the references cannot be replaced after
    // construction, though the views they point to stay fully mutable.
    this.rootView = rootView;
    this.clUpdateNickInGroup = clUpdateNickInGroup;
    this.dissolveIv = dissolveIv;
    this.imGroupInfoAvatar = imGroupInfoAvatar;
    this.imGroupInfoAvatarCl = imGroupInfoAvatarCl;
    this.imGroupInfoAvatarLogo = imGroupInfoAvatarLogo;
    this.imGroupInfoChatClean = imGroupInfoChatClean;
    this.imGroupInfoChatCleanCl = imGroupInfoChatCleanCl;
    this.imGroupInfoChatName = imGroupInfoChatName;
    this.imGroupInfoChatNameIv = imGroupInfoChatNameIv;
    this.imGroupInfoChatNameTv = imGroupInfoChatNameTv;
    this.imGroupInfoChatOut = imGroupInfoChatOut;
    this.imGroupInfoCode = imGroupInfoCode;
    this.imGroupInfoCodeCl = imGroupInfoCodeCl;
    this.imGroupInfoCodeLogo = imGroupInfoCodeLogo;
    this.imGroupInfoCompany = imGroupInfoCompany;
    this.imGroupInfoDissolveCl = imGroupInfoDissolveCl;
    this.imGroupInfoDissolveLabel = imGroupInfoDissolveLabel;
    this.imGroupInfoGroupCode = imGroupInfoGroupCode;
    this.imGroupInfoGroupIntroCl = imGroupInfoGroupIntroCl;
    this.imGroupInfoGroupIntroIv = imGroupInfoGroupIntroIv;
    this.imGroupInfoGroupIntroLabel = imGroupInfoGroupIntroLabel;
    this.imGroupInfoGroupIntroTv = imGroupInfoGroupIntroTv;
    this.imGroupInfoGroupNameCl = imGroupInfoGroupNameCl;
    this.imGroupInfoGroupNameIv = imGroupInfoGroupNameIv;
    this.imGroupInfoGroupNameLabel = imGroupInfoGroupNameLabel;
    this.imGroupInfoGroupNameTv = imGroupInfoGroupNameTv;
    this.imGroupInfoGroupTypeCl = imGroupInfoGroupTypeCl;
    this.imGroupInfoGroupTypeIv = imGroupInfoGroupTypeIv;
    this.imGroupInfoGroupTypeLabel = imGroupInfoGroupTypeLabel;
    this.imGroupInfoGroupTypeTv = imGroupInfoGroupTypeTv;
    this.imGroupInfoLabRv = imGroupInfoLabRv;
    this.imGroupInfoLogo = imGroupInfoLogo;
    this.imGroupInfoManager = imGroupInfoManager;
    this.imGroupInfoManagerCl = imGroupInfoManagerCl;
    this.imGroupInfoManagerLaber = imGroupInfoManagerLaber;
    this.imGroupInfoManagerRv = imGroupInfoManagerRv;
    this.imGroupInfoManagerTitle = imGroupInfoManagerTitle;
    this.imGroupInfoMemberMoreLl = imGroupInfoMemberMoreLl;
    this.imGroupInfoMemberMoreTv = imGroupInfoMemberMoreTv;
    this.imGroupInfoMemberRv = imGroupInfoMemberRv;
    this.imGroupInfoName = imGroupInfoName;
    this.imGroupInfoNs = imGroupInfoNs;
    this.imGroupInfoRecordFileLl = imGroupInfoRecordFileLl;
    this.imGroupInfoRecordImageLl = imGroupInfoRecordImageLl;
    this.imGroupInfoRecordLinkLl = imGroupInfoRecordLinkLl;
    this.imGroupInfoRecordSearchLl = imGroupInfoRecordSearchLl;
    this.imGroupInfoReportCl = imGroupInfoReportCl;
    this.imGroupInfoReportIv = imGroupInfoReportIv;
    this.imGroupInfoReportLabel = imGroupInfoReportLabel;
    this.imGroupInfoRobot = imGroupInfoRobot;
    this.imGroupInfoRobotCl = imGroupInfoRobotCl;
    this.imGroupInfoRobotRv = imGroupInfoRobotRv;
    this.imGroupInfoRobotTv = imGroupInfoRobotTv;
    this.imGroupInfoTransferCl = imGroupInfoTransferCl;
    this.imGroupInfoTransferLabel = imGroupInfoTransferLabel;
    this.imGroupInfoType = imGroupInfoType;
    this.imGroupInfoWayCl = imGroupInfoWayCl;
    this.imGroupInfoWayIv = imGroupInfoWayIv;
    this.imGroupInfoWayLabel = imGroupInfoWayLabel;
    this.imGroupTransferIv = imGroupTransferIv;
    this.itemAllowByFind = itemAllowByFind;
    this.itemAllowSideText = itemAllowSideText;
    this.itemAllowUpdateNick = itemAllowUpdateNick;
    this.itemAtAll = itemAtAll;
    this.itemMakeChatTop = itemMakeChatTop;
    this.itemSetMute = itemSetMute;
  }

  /**
   * Required by the ViewBinding interface. The return type is narrowed from View to LinearLayout,
   * so callers get the concrete root type without a cast; it is the same object that bind
   * received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching. With a null parent
   * LayoutInflater cannot build layout params for the root, so the root element's layout_
   * attributes are ignored and the container it is later added to decides its size.
   */
  @NonNull
  public static ImActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ImActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, so the returned
    // view is the layout's own root rather than parent. parent is still passed so LayoutInflater
    // can build layout params of the parent's type from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.im_activity_group_info, parent, false);
    // Attaching is done by hand after inflation and before bind, so if bind then throws for a
    // missing view, root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as an externally supplied one, so
    // both inflate methods share bind's failure behaviour.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated. rootView must be a LinearLayout whose descendants
   * include every id looked up below, each declared with the class it is cast to.
   */
  @NonNull
  public static ImActivityGroupInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The labeled block is the single exit for failures. Each null check breaks out of it with id
    // still holding the id that failed, and only a complete run reaches the return inside the
    // block, so control falls past the block only when a view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if two views are missing
      // only the earlier one is reported; fixing it can reveal the next one on the following run.
      id = R.id.cl_update_nick_in_group;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id. A view found under the id but of the wrong class fails at this
      // cast with ClassCastException instead of reaching the null check.
      ConstraintLayout clUpdateNickInGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant has this id; breaking leaves id set to
      // R.id.cl_update_nick_in_group for the message after the block.
      if (clUpdateNickInGroup == null) {
        break missingId;
      }

      // Every later lookup repeats the same three steps: set id, find and cast, break on null.
      // Adding a view means adding such a step, a field, a constructor parameter and an argument
      // in the matching position of the return below.
      id = R.id.im_group_dissolve_iv;
      ImageView dissolveIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dissolveIv == null) {
        break missingId;
      }

      id = R.id.im_group_info_avatar;
      ImageView imGroupInfoAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoAvatar == null) {
        break missingId;
      }

      id = R.id.im_group_info_avatar_cl;
      ConstraintLayout imGroupInfoAvatarCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoAvatarCl == null) {
        break missingId;
      }

      id = R.id.im_group_info_avatar_logo;
      // Casts to IMAvatarImageView, the same type as the field; imGroupInfoLogo further down is
      // looked up the same way under im_group_info_logo.
      IMAvatarImageView imGroupInfoAvatarLogo = (IMAvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoAvatarLogo == null) {
        break missingId;
      }

      id = R.id.im_group_info_chat_clean;
      ImageView imGroupInfoChatClean = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoChatClean == null) {
        break missingId;
      }

      id = R.id.im_group_info_chat_clean_cl;
      ConstraintLayout imGroupInfoChatCleanCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoChatCleanCl == null) {
        break missingId;
      }

      id = R.id.im_group_info_chat_name;
      TextView imGroupInfoChatName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoChatName == null) {
        break missingId;
      }

      id = R.id.im_group_info_chat_name_iv;
      ImageView imGroupInfoChatNameIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoChatNameIv == null) {
        break missingId;
      }

      id = R.id.im_group_info_chat_name_tv;
      TextView imGroupInfoChatNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoChatNameTv == null) {
        break missingId;
      }

      id = R.id.im_group_info_chat_out;
      TextView imGroupInfoChatOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoChatOut == null) {
        break missingId;
      }

      id = R.id.im_group_info_code;
      ImageView imGroupInfoCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoCode == null) {
        break missingId;
      }

      id = R.id.im_group_info_code_cl;
      ConstraintLayout imGroupInfoCodeCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoCodeCl == null) {
        break missingId;
      }

      id = R.id.im_group_info_code_logo;
      ImageView imGroupInfoCodeLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoCodeLogo == null) {
        break missingId;
      }

      id = R.id.im_group_info_company;
      TextView imGroupInfoCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoCompany == null) {
        break missingId;
      }

      id = R.id.im_group_info_dissolve_cl;
      ConstraintLayout imGroupInfoDissolveCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoDissolveCl == null) {
        break missingId;
      }

      id = R.id.im_group_info_dissolve_label;
      TextView imGroupInfoDissolveLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoDissolveLabel == null) {
        break missingId;
      }

      id = R.id.im_group_info_group_code;
      ImageView imGroupInfoGroupCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoGroupCode == null) {
        break missingId;
      }

      id = R.id.im_group_info_group_intro_cl;
      ConstraintLayout imGroupInfoGroupIntroCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoGroupIntroCl == null) {
        break missingId;
      }

      id = R.id.im_group_info_group_intro_iv;
      ImageView imGroupInfoGroupIntroIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoGroupIntroIv == null) {
        break missingId;
      }

      id = R.id.im_group_info_group_intro_label;
      TextView imGroupInfoGroupIntroLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoGroupIntroLabel == null) {
        break missingId;
      }

      id = R.id.im_group_info_group_intro_tv;
      TextView imGroupInfoGroupIntroTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoGroupIntroTv == null) {
        break missingId;
      }

      id = R.id.im_group_info_group_name_cl;
      ConstraintLayout imGroupInfoGroupNameCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoGroupNameCl == null) {
        break missingId;
      }

      id = R.id.im_group_info_group_name_iv;
      ImageView imGroupInfoGroupNameIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoGroupNameIv == null) {
        break missingId;
      }

      id = R.id.im_group_info_group_name_label;
      TextView imGroupInfoGroupNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoGroupNameLabel == null) {
        break missingId;
      }

      id = R.id.im_group_info_group_name_tv;
      TextView imGroupInfoGroupNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoGroupNameTv == null) {
        break missingId;
      }

      id = R.id.im_group_info_group_type_cl;
      ConstraintLayout imGroupInfoGroupTypeCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoGroupTypeCl == null) {
        break missingId;
      }

      id = R.id.im_group_info_group_type_iv;
      ImageView imGroupInfoGroupTypeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoGroupTypeIv == null) {
        break missingId;
      }

      id = R.id.im_group_info_group_type_label;
      TextView imGroupInfoGroupTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoGroupTypeLabel == null) {
        break missingId;
      }

      id = R.id.im_group_info_group_type_tv;
      TextView imGroupInfoGroupTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoGroupTypeTv == null) {
        break missingId;
      }

      // First of the RecyclerView lookups. These only confirm the view exists and has the right
      // type; nothing is configured on it here.
      id = R.id.im_group_info_lab_rv;
      RecyclerView imGroupInfoLabRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoLabRv == null) {
        break missingId;
      }

      id = R.id.im_group_info_logo;
      IMAvatarImageView imGroupInfoLogo = (IMAvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoLogo == null) {
        break missingId;
      }

      id = R.id.im_group_info_manager;
      ImageView imGroupInfoManager = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoManager == null) {
        break missingId;
      }

      id = R.id.im_group_info_manager_cl;
      ConstraintLayout imGroupInfoManagerCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoManagerCl == null) {
        break missingId;
      }

      id = R.id.im_group_info_manager_laber;
      TextView imGroupInfoManagerLaber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoManagerLaber == null) {
        break missingId;
      }

      id = R.id.im_group_info_manager_rv;
      RecyclerView imGroupInfoManagerRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoManagerRv == null) {
        break missingId;
      }

      id = R.id.im_group_info_manager_title;
      TextView imGroupInfoManagerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoManagerTitle == null) {
        break missingId;
      }

      id = R.id.im_group_info_member_more_ll;
      LinearLayout imGroupInfoMemberMoreLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoMemberMoreLl == null) {
        break missingId;
      }

      id = R.id.im_group_info_member_more_tv;
      TextView imGroupInfoMemberMoreTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoMemberMoreTv == null) {
        break missingId;
      }

      id = R.id.im_group_info_member_rv;
      RecyclerView imGroupInfoMemberRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoMemberRv == null) {
        break missingId;
      }

      id = R.id.im_group_info_name;
      TextView imGroupInfoName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoName == null) {
        break missingId;
      }

      // The NestedScrollView is found by the same search as the views it may contain. That works
      // because findChildViewById descends through nested groups, so nesting depth does not matter
      // for any lookup.
      id = R.id.im_group_info_ns;
      NestedScrollView imGroupInfoNs = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoNs == null) {
        break missingId;
      }

      id = R.id.im_group_info_record_file_ll;
      LinearLayout imGroupInfoRecordFileLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoRecordFileLl == null) {
        break missingId;
      }

      id = R.id.im_group_info_record_image_ll;
      LinearLayout imGroupInfoRecordImageLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoRecordImageLl == null) {
        break missingId;
      }

      id = R.id.im_group_info_record_link_ll;
      LinearLayout imGroupInfoRecordLinkLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoRecordLinkLl == null) {
        break missingId;
      }

      id = R.id.im_group_info_record_search_ll;
      LinearLayout imGroupInfoRecordSearchLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoRecordSearchLl == null) {
        break missingId;
      }

      id = R.id.im_group_info_report_cl;
      ConstraintLayout imGroupInfoReportCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoReportCl == null) {
        break missingId;
      }

      id = R.id.im_group_info_report_iv;
      ImageView imGroupInfoReportIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoReportIv == null) {
        break missingId;
      }

      id = R.id.im_group_info_report_label;
      TextView imGroupInfoReportLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoReportLabel == null) {
        break missingId;
      }

      id = R.id.im_group_info_robot;
      ImageView imGroupInfoRobot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoRobot == null) {
        break missingId;
      }

      id = R.id.im_group_info_robot_cl;
      ConstraintLayout imGroupInfoRobotCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoRobotCl == null) {
        break missingId;
      }

      id = R.id.im_group_info_robot_rv;
      RecyclerView imGroupInfoRobotRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoRobotRv == null) {
        break missingId;
      }

      id = R.id.im_group_info_robot_tv;
      TextView imGroupInfoRobotTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoRobotTv == null) {
        break missingId;
      }

      id = R.id.im_group_info_transfer_cl;
      ConstraintLayout imGroupInfoTransferCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoTransferCl == null) {
        break missingId;
      }

      id = R.id.im_group_info_transfer_label;
      TextView imGroupInfoTransferLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoTransferLabel == null) {
        break missingId;
      }

      id = R.id.im_group_info_type;
      TextView imGroupInfoType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoType == null) {
        break missingId;
      }

      id = R.id.im_group_info_way_cl;
      ConstraintLayout imGroupInfoWayCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoWayCl == null) {
        break missingId;
      }

      id = R.id.im_group_info_way_iv;
      ImageView imGroupInfoWayIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoWayIv == null) {
        break missingId;
      }

      id = R.id.im_group_info_way_label;
      TextView imGroupInfoWayLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupInfoWayLabel == null) {
        break missingId;
      }

      id = R.id.im_group_transfer_iv;
      ImageView imGroupTransferIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGroupTransferIv == null) {
        break missingId;
      }

      // The WygSingleLineListItem lookups start here; each cast requires that class or a subclass
      // at its id.
      id = R.id.item_allow_by_find;
      WygSingleLineListItem itemAllowByFind = (WygSingleLineListItem) ViewBindings.findChildViewById(rootView, id);
      if (itemAllowByFind == null) {
        break missingId;
      }

      id = R.id.item_allow_side_text;
      WygSingleLineListItem itemAllowSideText = (WygSingleLineListItem) ViewBindings.findChildViewById(rootView, id);
      if (itemAllowSideText == null) {
        break missingId;
      }

      id = R.id.item_allow_update_nick;
      WygSingleLineListItem itemAllowUpdateNick = (WygSingleLineListItem) ViewBindings.findChildViewById(rootView, id);
      if (itemAllowUpdateNick == null) {
        break missingId;
      }

      id = R.id.item_at_all;
      WygSingleLineListItem itemAtAll = (WygSingleLineListItem) ViewBindings.findChildViewById(rootView, id);
      if (itemAtAll == null) {
        break missingId;
      }

      id = R.id.item_make_chat_top;
      WygSingleLineListItem itemMakeChatTop = (WygSingleLineListItem) ViewBindings.findChildViewById(rootView, id);
      if (itemMakeChatTop == null) {
        break missingId;
      }

      // Last lookup. Getting past its check means every required view was found, which is the only
      // way to reach the return below.
      id = R.id.item_set_mute;
      WygSingleLineListItem itemSetMute = (WygSingleLineListItem) ViewBindings.findChildViewById(rootView, id);
      if (itemSetMute == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed. A root of another
      // type that still holds every id fails at this cast with ClassCastException, while one
      // missing an id fails first with the NullPointerException below.
      return new ImActivityGroupInfoBinding((LinearLayout) rootView, clUpdateNickInGroup,
          dissolveIv, imGroupInfoAvatar, imGroupInfoAvatarCl, imGroupInfoAvatarLogo, imGroupInfoChatClean,
          imGroupInfoChatCleanCl, imGroupInfoChatName, imGroupInfoChatNameIv, imGroupInfoChatNameTv,
          imGroupInfoChatOut, imGroupInfoCode, imGroupInfoCodeCl, imGroupInfoCodeLogo,
          imGroupInfoCompany, imGroupInfoDissolveCl, imGroupInfoDissolveLabel, imGroupInfoGroupCode,
          imGroupInfoGroupIntroCl, imGroupInfoGroupIntroIv, imGroupInfoGroupIntroLabel,
          imGroupInfoGroupIntroTv, imGroupInfoGroupNameCl, imGroupInfoGroupNameIv,
          imGroupInfoGroupNameLabel, imGroupInfoGroupNameTv, imGroupInfoGroupTypeCl,
          imGroupInfoGroupTypeIv, imGroupInfoGroupTypeLabel, imGroupInfoGroupTypeTv,
          imGroupInfoLabRv, imGroupInfoLogo, imGroupInfoManager, imGroupInfoManagerCl,
          imGroupInfoManagerLaber, imGroupInfoManagerRv, imGroupInfoManagerTitle,
          imGroupInfoMemberMoreLl, imGroupInfoMemberMoreTv, imGroupInfoMemberRv, imGroupInfoName,
          imGroupInfoNs, imGroupInfoRecordFileLl, imGroupInfoRecordImageLl, imGroupInfoRecordLinkLl,
          imGroupInfoRecordSearchLl, imGroupInfoReportCl, imGroupInfoReportIv,
          imGroupInfoReportLabel, imGroupInfoRobot, imGroupInfoRobotCl, imGroupInfoRobotRv,
          imGroupInfoRobotTv, imGroupInfoTransferCl, imGroupInfoTransferLabel, imGroupInfoType,
          imGroupInfoWayCl, imGroupInfoWayIv, imGroupInfoWayLabel, imGroupTransferIv,
          itemAllowByFind, itemAllowSideText, itemAllowUpdateNick, itemAtAll, itemMakeChatTop,
          itemSetMute);
    }
    // Reached only after a break. getResourceName turns the numeric id back into its
    // package:type/entry name. For example, if im_group_info_code_cl is the first view not found,
    // id still holds R.id.im_group_info_code_cl and the message ends with
    // :id/im_group_info_code_cl. getResourceName throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and both inflate methods are not forced to handle
    // it. The message is the fixed prefix joined with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
