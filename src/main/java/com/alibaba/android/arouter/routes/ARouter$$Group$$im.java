/*
 * Fills the im group's route table with chat, search, collection, status and settings screens,
 * plus one service provider. Routes are read back from atlas by the exact mixed-case key, such as
 * /im/chatActivity. Each RouteMeta carries a lowercased path, the im group, and a map from each
 * expected extra name to an integer type code, or null when none is declared. Every entry uses
 * priority -1 and an extras flag of Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavano.im.chat.call.VideoCallActivity;
import com.quavano.im.chat.chatrecord.ChatRecordActivity;
import com.quavano.im.chat.chatrecord.ChatSearchMainActivity;
import com.quavano.im.chat.chatrecord.ChatSearchRecordNewActivity;
import com.quavano.im.chat.chatrecord.ChatSearchRecordSingleActivity;
import com.quavano.im.chat.collect.CollectDetailActivity;
import com.quavano.im.chat.collect.MyCollectNewActivity;
import com.quavano.im.chat.commonphrases.ChatCommonPhrasesSettingsActivity;
import com.quavano.im.chat.detail.ChatActivity;
import com.quavano.im.chat.detail.ChatActivityTest;
import com.quavano.im.chat.detail.FilePreviewActivity;
import com.quavano.im.chat.qrcode.QrCodeActivity;
import com.quavano.im.chat.reportrecord.ReportSearchRecordActivity;
import com.quavano.im.chat.settings.ChatBlackListActivity;
import com.quavano.im.chat.settings.ChatGroupManagerActivity;
import com.quavano.im.chat.settings.ChatPersonalMoreSettingActivity;
import com.quavano.im.chat.settings.DynamicPermissionActivity;
import com.quavano.im.chat.settings.GroupAddAdminActivity;
import com.quavano.im.chat.settings.GroupAdministratorActivity;
import com.quavano.im.chat.settings.GroupTransferActivity;
import com.quavano.im.chat.settings.ImAddMeByWhichWayActivity;
import com.quavano.im.chat.settings.ImCardPersonActivity;
import com.quavano.im.chat.settings.ImPhoneSettingActivity;
import com.quavano.im.chat.settings.ImSettingsActivity;
import com.quavano.im.chat.settings.MaskListActivity;
import com.quavano.im.chat.status.StatusAddActivity;
import com.quavano.im.chat.status.StatusEditActivity;
import com.quavano.im.chat.status.StatusManagerActivity;

import java.util.Map;

import im.scan.ImProviderServiceImpl;

/**
 * Keys mix capitalised names like /im/QrCodeActivity with lower-camel ones like /im/chatActivity,
 * and map lookup is case-sensitive, so callers must match each key exactly.
 */
public class ARouter$$Group$$im implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // friendId and groupId are both declared with code 8, the code used here by every id-like key.
    atlas.put("/im/ChatSearchRecordSingleActivity", RouteMeta.build(RouteType.ACTIVITY, ChatSearchRecordSingleActivity.class, "/im/chatsearchrecordsingleactivity", "im", new java.util.HashMap<String, Integer>(){{put("friendId", 8); put("groupId", 8); }}, -1, -2147483648));
    atlas.put("/im/CollectDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CollectDetailActivity.class, "/im/collectdetailactivity", "im", new java.util.HashMap<String, Integer>(){{put("messageId", 8); }}, -1, -2147483648));
    // isShowLabel carries code 0 rather than the 8 used by the id keys, so this extra is declared
    // with a different type code.
    atlas.put("/im/ImCardPersonActivity", RouteMeta.build(RouteType.ACTIVITY, ImCardPersonActivity.class, "/im/imcardpersonactivity", "im", new java.util.HashMap<String, Integer>(){{put("isShowLabel", 0); }}, -1, -2147483648));
    // All three show flags share code 0.
    atlas.put("/im/ImPhoneSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ImPhoneSettingActivity.class, "/im/imphonesettingactivity", "im", new java.util.HashMap<String, Integer>(){{put("showPhoneColleague", 0); put("showPhoneFriend", 0); put("showPhoneStranger", 0); }}, -1, -2147483648));
    // The keys are snake_case, unlike most keys in this group, and must be spelt exactly. The two
    // forward keys use code 8 and extra_key_is_from_chat uses code 0.
    atlas.put("/im/MyCollectNewActivity", RouteMeta.build(RouteType.ACTIVITY, MyCollectNewActivity.class, "/im/mycollectnewactivity", "im", new java.util.HashMap<String, Integer>(){{put("extra_key_forward_logo", 8); put("extra_key_forward_name", 8); put("extra_key_is_from_chat", 0); }}, -1, -2147483648));
    // No typed extras are declared for the QR code screen.
    atlas.put("/im/QrCodeActivity", RouteMeta.build(RouteType.ACTIVITY, QrCodeActivity.class, "/im/qrcodeactivity", "im", null, -1, -2147483648));
    // groupId alone is declared, at code 8.
    atlas.put("/im/ReportSearchRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ReportSearchRecordActivity.class, "/im/reportsearchrecordactivity", "im", new java.util.HashMap<String, Integer>(){{put("groupId", 8); }}, -1, -2147483648));
    atlas.put("/im/StatusAddActivity", RouteMeta.build(RouteType.ACTIVITY, StatusAddActivity.class, "/im/statusaddactivity", "im", null, -1, -2147483648));
    // statusId is the only extra, at code 8; adding and managing statuses declare none.
    atlas.put("/im/StatusEditActivity", RouteMeta.build(RouteType.ACTIVITY, StatusEditActivity.class, "/im/statuseditactivity", "im", new java.util.HashMap<String, Integer>(){{put("statusId", 8); }}, -1, -2147483648));
    atlas.put("/im/StatusManagerActivity", RouteMeta.build(RouteType.ACTIVITY, StatusManagerActivity.class, "/im/statusmanageractivity", "im", null, -1, -2147483648));
    // start_time is the only key in this group with code 4, while call_type uses 8. A caller
    // passing start_time under any other type would not match the declared code.
    atlas.put("/im/VideoCallActivity", RouteMeta.build(RouteType.ACTIVITY, VideoCallActivity.class, "/im/videocallactivity", "im", new java.util.HashMap<String, Integer>(){{put("start_time", 4); put("call_type", 8); }}, -1, -2147483648));
    // This is the largest map in the group, with eight keys. demandId and demandType use code 3,
    // systemFromChat uses 0, and the other five use 8. The HashMap keeps no insertion order, so
    // the order of the put calls carries no meaning.
    atlas.put("/im/chatActivity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/im/chatactivity", "im", new java.util.HashMap<String, Integer>(){{put("positionSequence", 8); put("demandId", 3); put("targetId", 8); put("privateGroupId", 8); put("businessType", 8); put("systemFromChat", 0); put("chatType", 8); put("demandType", 3); }}, -1, -2147483648));
    // ChatActivityTest has its own key and a null map, so nothing is declared for extras sent to
    // it, unlike the chatActivity route.
    atlas.put("/im/chatActivityTest", RouteMeta.build(RouteType.ACTIVITY, ChatActivityTest.class, "/im/chatactivitytest", "im", null, -1, -2147483648));
    atlas.put("/im/chatBlackListActivity", RouteMeta.build(RouteType.ACTIVITY, ChatBlackListActivity.class, "/im/chatblacklistactivity", "im", null, -1, -2147483648));
    // The key chatManagerActivity opens ChatGroupManagerActivity. Callers route by the key, not
    // the class name.
    atlas.put("/im/chatManagerActivity", RouteMeta.build(RouteType.ACTIVITY, ChatGroupManagerActivity.class, "/im/chatmanageractivity", "im", new java.util.HashMap<String, Integer>(){{put("groupId", 8); }}, -1, -2147483648));
    // This route declares imGroupId rather than groupId. A caller that sends groupId, as the other
    // group screens expect, would not supply this key.
    atlas.put("/im/chatPersonalMoreSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ChatPersonalMoreSettingActivity.class, "/im/chatpersonalmoresettingactivity", "im", new java.util.HashMap<String, Integer>(){{put("imGroupId", 8); put("friendId", 8); }}, -1, -2147483648));
    // Only messageId is declared, at code 8, matching the collection detail route.
    atlas.put("/im/chatRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ChatRecordActivity.class, "/im/chatrecordactivity", "im", new java.util.HashMap<String, Integer>(){{put("messageId", 8); }}, -1, -2147483648));
    // tab_index at code 3 and isGroup at code 0 sit beside four keys at code 8. keyword, friendId
    // and groupId also appear on the record-search route with the same code.
    atlas.put("/im/chatSearchMainActivity", RouteMeta.build(RouteType.ACTIVITY, ChatSearchMainActivity.class, "/im/chatsearchmainactivity", "im", new java.util.HashMap<String, Integer>(){{put("groupType", 8); put("friendId", 8); put("tab_index", 3); put("groupId", 8); put("isGroup", 0); put("keyword", 8); }}, -1, -2147483648));
    // Four keys, all at code 8. tag appears only here.
    atlas.put("/im/chatSearchRecordNewActivity", RouteMeta.build(RouteType.ACTIVITY, ChatSearchRecordNewActivity.class, "/im/chatsearchrecordnewactivity", "im", new java.util.HashMap<String, Integer>(){{put("friendId", 8); put("groupId", 8); put("tag", 8); put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/im/commonPhrasesSetting", RouteMeta.build(RouteType.ACTIVITY, ChatCommonPhrasesSettingsActivity.class, "/im/commonphrasessetting", "im", null, -1, -2147483648));
    // Six file keys are all at code 8, including size and createTime, which share the code of the
    // text keys.
    atlas.put("/im/filePreviewActivity", RouteMeta.build(RouteType.ACTIVITY, FilePreviewActivity.class, "/im/filepreviewactivity", "im", new java.util.HashMap<String, Integer>(){{put("fileName", 8); put("size", 8); put("createTime", 8); put("fileUrl", 8); put("fileFormat", 8); put("fileType", 8); }}, -1, -2147483648));
    // Each of the three group-admin routes that start here declares only groupId, at code 8.
    atlas.put("/im/groupAddAdminActivity", RouteMeta.build(RouteType.ACTIVITY, GroupAddAdminActivity.class, "/im/groupaddadminactivity", "im", new java.util.HashMap<String, Integer>(){{put("groupId", 8); }}, -1, -2147483648));
    atlas.put("/im/groupAdministratorActivity", RouteMeta.build(RouteType.ACTIVITY, GroupAdministratorActivity.class, "/im/groupadministratoractivity", "im", new java.util.HashMap<String, Integer>(){{put("groupId", 8); }}, -1, -2147483648));
    atlas.put("/im/groupTransferActivity", RouteMeta.build(RouteType.ACTIVITY, GroupTransferActivity.class, "/im/grouptransferactivity", "im", new java.util.HashMap<String, Integer>(){{put("groupId", 8); }}, -1, -2147483648));
    atlas.put("/im/imAddMeByWhichWayActivity", RouteMeta.build(RouteType.ACTIVITY, ImAddMeByWhichWayActivity.class, "/im/imaddmebywhichwayactivity", "im", null, -1, -2147483648));
    atlas.put("/im/imDynamicPermissionActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicPermissionActivity.class, "/im/imdynamicpermissionactivity", "im", null, -1, -2147483648));
    // type is the only extra, at code 3.
    atlas.put("/im/imMaskListActivity", RouteMeta.build(RouteType.ACTIVITY, MaskListActivity.class, "/im/immasklistactivity", "im", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    // This is the only PROVIDER in the group. Its key resolves to an ImProviderServiceImpl service
    // instance rather than a screen.
    atlas.put("/im/imProviderService", RouteMeta.build(RouteType.PROVIDER, ImProviderServiceImpl.class, "/im/improviderservice", "im", null, -1, -2147483648));
    // The settings screen declares no typed extras.
    atlas.put("/im/imSettingsActivity", RouteMeta.build(RouteType.ACTIVITY, ImSettingsActivity.class, "/im/imsettingsactivity", "im", null, -1, -2147483648));
  }
}
