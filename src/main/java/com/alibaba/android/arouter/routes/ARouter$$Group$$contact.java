/*
 * Fills the router's path table with thirty-one activity routes in the contact group. Each entry
 * maps a mixed-case path to a RouteMeta holding the target class, the lowercased path, group
 * "contact", priority -1 and extra value Integer.MIN_VALUE. A route whose screen declares extras
 * gets an anonymous HashMap that pairs each extra name with the integer type code the library uses
 * for it. Six routes pass null instead. Routes share no state, so each put is independent of the
 * others.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavano.im.contacts.ui.activity.AddFriendActivity;
import com.quavano.im.contacts.ui.activity.AddFriendMessageActivity;
import com.quavano.im.contacts.ui.activity.ArticleActivity;
import com.quavano.im.contacts.ui.activity.CardCompanyActivity;
import com.quavano.im.contacts.ui.activity.CardPersonActivity;
import com.quavano.im.contacts.ui.activity.CreateF2FGroupActivity;
import com.quavano.im.contacts.ui.activity.FriendInfoActivity;
import com.quavano.im.contacts.ui.activity.GroupInfoActivity;
import com.quavano.im.contacts.ui.activity.GroupInstructionActivity;
import com.quavano.im.contacts.ui.activity.GroupIntroActivity;
import com.quavano.im.contacts.ui.activity.GroupMemberActivity;
import com.quavano.im.contacts.ui.activity.IndustryGroupActivity;
import com.quavano.im.contacts.ui.activity.IndustryGroupSearchActivity;
import com.quavano.im.contacts.ui.activity.MobileFriendActivity;
import com.quavano.im.contacts.ui.activity.NewCreateAndAddActivity;
import com.quavano.im.contacts.ui.activity.NewForwardAndShareActivity;
import com.quavano.im.contacts.ui.activity.NewSearchCreateActivity;
import com.quavano.im.contacts.ui.activity.NewSearchForwardActivity;
import com.quavano.im.contacts.ui.activity.RemoveMemberActivity;
import com.quavano.im.contacts.ui.activity.RobotInfoActivity;
import com.quavano.im.contacts.ui.activity.RobotListActivity;
import com.quavano.im.contacts.ui.activity.RobotManagerActivity;
import com.quavano.im.contacts.ui.activity.SearchContactsNewActivity;
import com.quavano.im.contacts.ui.activity.SearchFriendActivity;
import com.quavano.im.contacts.ui.activity.SearchImAllActivity;
import com.quavano.im.contacts.ui.activity.SelectUserActivity;
import com.quavano.im.contacts.ui.activity.SystemInfoActivity;
import com.quavano.im.contacts.ui.activity.UserServiceInfoActivity;
import com.quavano.im.contacts.ui.activity.VerifyDetailActivity;
import com.quavano.im.contacts.ui.activity.VerifyMessageActivity;
import com.quavano.im.contacts.ui.activity.VideoAddMemberActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$contact implements IRouteGroup {
  /**
   * The method only writes into the given map and reads nothing back from it. A repeated call
   * replaces each of the 31 keys with a freshly built entry, and a key already present from
   * elsewhere is overwritten.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every path here starts with /contact/, matching the "contact" group argument passed on each
    // route in this method.
    atlas.put("/contact/AddFriendActivity", RouteMeta.build(RouteType.ACTIVITY, AddFriendActivity.class, "/contact/addfriendactivity", "contact", null, -1, Integer.MIN_VALUE));
    atlas.put("/contact/AddFriendMessageActivity", RouteMeta.build(RouteType.ACTIVITY, AddFriendMessageActivity.class, "/contact/addfriendmessageactivity", "contact", new HashMap<String, Integer>() {{put("friendId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/ArticleActivity", RouteMeta.build(RouteType.ACTIVITY, ArticleActivity.class, "/contact/articleactivity", "contact", new HashMap<String, Integer>() {{put("title", 8); put("content", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/CardCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, CardCompanyActivity.class, "/contact/cardcompanyactivity", "contact", new HashMap<String, Integer>() {{put("tenantId", 8); }}, -1, Integer.MIN_VALUE));
    // All six extras have code 8, among them both the imUserId/imGroupId pair and userId/tenantId,
    // so each is typed the same way.
    atlas.put("/contact/CardPersonActivity", RouteMeta.build(RouteType.ACTIVITY, CardPersonActivity.class, "/contact/cardpersonactivity", "contact", new HashMap<String, Integer>() {{put("imGroupId", 8); put("infoType", 8); put("imUserId", 8); put("channel", 8); put("tenantId", 8); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/CreateF2FGroupActivity", RouteMeta.build(RouteType.ACTIVITY, CreateF2FGroupActivity.class, "/contact/createf2fgroupactivity", "contact", null, -1, Integer.MIN_VALUE));
    // FriendInfoActivity and SystemInfoActivity declare the same two extras, imGroupId and
    // imUserId, both with code 8.
    atlas.put("/contact/FriendInfoActivity", RouteMeta.build(RouteType.ACTIVITY, FriendInfoActivity.class, "/contact/friendinfoactivity", "contact", new HashMap<String, Integer>() {{put("imGroupId", 8); put("imUserId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/GroupInfoActivity", RouteMeta.build(RouteType.ACTIVITY, GroupInfoActivity.class, "/contact/groupinfoactivity", "contact", new HashMap<String, Integer>() {{put("imGroupId", 8); }}, -1, Integer.MIN_VALUE));
    // This screen and the three robot screens name their group extra groupId, while most other
    // group screens here use imGroupId. The name must match the one this route lists.
    atlas.put("/contact/GroupInstructionActivity", RouteMeta.build(RouteType.ACTIVITY, GroupInstructionActivity.class, "/contact/groupinstructionactivity", "contact", new HashMap<String, Integer>() {{put("edit", 0); put("groupId", 8); put("desc", 8); }}, -1, Integer.MIN_VALUE));
    // isQrcode has code 0, as do edit, isRecord, isOuter and mode on the other contact routes that
    // declare them.
    atlas.put("/contact/GroupIntroActivity", RouteMeta.build(RouteType.ACTIVITY, GroupIntroActivity.class, "/contact/groupintroactivity", "contact", new HashMap<String, Integer>() {{put("imGroupId", 8); put("isQrcode", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/GroupMemberActivity", RouteMeta.build(RouteType.ACTIVITY, GroupMemberActivity.class, "/contact/groupmemberactivity", "contact", new HashMap<String, Integer>() {{put("imGroupId", 8); put("isRecord", 0); put("isOuter", 0); }}, -1, Integer.MIN_VALUE));
    // lon and lat have code 7, which appears only on this route and on
    // IndustryGroupSearchActivity; address, provinceCode and cityCode use 8.
    atlas.put("/contact/IndustryGroupActivity", RouteMeta.build(RouteType.ACTIVITY, IndustryGroupActivity.class, "/contact/industrygroupactivity", "contact", new HashMap<String, Integer>() {{put("address", 8); put("lon", 7); put("lat", 7); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/IndustryGroupSearchActivity", RouteMeta.build(RouteType.ACTIVITY, IndustryGroupSearchActivity.class, "/contact/industrygroupsearchactivity", "contact", new HashMap<String, Integer>() {{put("provinceCode", 8); put("cityCode", 8); put("lon", 7); put("lat", 7); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/MobileFriendActivity", RouteMeta.build(RouteType.ACTIVITY, MobileFriendActivity.class, "/contact/mobilefriendactivity", "contact", null, -1, Integer.MIN_VALUE));
    // person has code 10 while imGroupId, company, companyAvatar and parentId use 8, so person is
    // typed differently from the other four.
    atlas.put("/contact/NewCreateAndAddActivity", RouteMeta.build(RouteType.ACTIVITY, NewCreateAndAddActivity.class, "/contact/newcreateandaddactivity", "contact", new HashMap<String, Integer>() {{put("imGroupId", 8); put("person", 10); put("company", 8); put("companyAvatar", 8); put("parentId", 8); }}, -1, Integer.MIN_VALUE));
    // forwardList has code 9 on all three routes that declare it, and forwardModel and trendResp
    // always have 10. The forwarding and selection screens therefore type these extras the same
    // way.
    atlas.put("/contact/NewForwardAndShareActivity", RouteMeta.build(RouteType.ACTIVITY, NewForwardAndShareActivity.class, "/contact/newforwardandshareactivity", "contact", new HashMap<String, Integer>() {{put("json_content", 8); put("forwardList", 9); put("forwardModel", 10); put("trendResp", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/NewSearchCreateActivity", RouteMeta.build(RouteType.ACTIVITY, NewSearchCreateActivity.class, "/contact/newsearchcreateactivity", "contact", new HashMap<String, Integer>() {{put("imGroupId", 8); put("company", 8); put("parentId", 8); }}, -1, Integer.MIN_VALUE));
    // Lists the same four forwarding extras as NewForwardAndShareActivity, plus imGroupId (8) and
    // selectModule (3).
    atlas.put("/contact/NewSearchForwardActivity", RouteMeta.build(RouteType.ACTIVITY, NewSearchForwardActivity.class, "/contact/newsearchforwardactivity", "contact", new HashMap<String, Integer>() {{put("imGroupId", 8); put("selectModule", 3); put("json_content", 8); put("forwardList", 9); put("forwardModel", 10); put("trendResp", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/RemoveMemberActivity", RouteMeta.build(RouteType.ACTIVITY, RemoveMemberActivity.class, "/contact/removememberactivity", "contact", new HashMap<String, Integer>() {{put("imGroupId", 8); }}, -1, Integer.MIN_VALUE));
    // Besides groupId, this robot screen takes mode with code 0 and robotId with code 8.
    atlas.put("/contact/RobotInfoActivity", RouteMeta.build(RouteType.ACTIVITY, RobotInfoActivity.class, "/contact/robotinfoactivity", "contact", new HashMap<String, Integer>() {{put("mode", 0); put("groupId", 8); put("robotId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/RobotListActivity", RouteMeta.build(RouteType.ACTIVITY, RobotListActivity.class, "/contact/robotlistactivity", "contact", new HashMap<String, Integer>() {{put("groupId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/RobotManagerActivity", RouteMeta.build(RouteType.ACTIVITY, RobotManagerActivity.class, "/contact/robotmanageractivity", "contact", new HashMap<String, Integer>() {{put("groupId", 8); put("isRecord", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/SearchContactsNewActivity", RouteMeta.build(RouteType.ACTIVITY, SearchContactsNewActivity.class, "/contact/searchcontactsnewactivity", "contact", null, -1, Integer.MIN_VALUE));
    atlas.put("/contact/SearchFriendActivity", RouteMeta.build(RouteType.ACTIVITY, SearchFriendActivity.class, "/contact/searchfriendactivity", "contact", new HashMap<String, Integer>() {{put("imGroupId", 8); put("source", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/SearchImAllActivity", RouteMeta.build(RouteType.ACTIVITY, SearchImAllActivity.class, "/contact/searchimallactivity", "contact", null, -1, Integer.MIN_VALUE));
    // With nine extras, this route declares the most of any in this method. It combines the
    // forwarding extras with title, subtitle, tenantId, parentId and imGroupId.
    atlas.put("/contact/SelectUserActivity", RouteMeta.build(RouteType.ACTIVITY, SelectUserActivity.class, "/contact/selectuseractivity", "contact", new HashMap<String, Integer>() {{put("imGroupId", 8); put("selectModule", 3); put("forwardList", 9); put("forwardModel", 10); put("subtitle", 8); put("trendResp", 10); put("tenantId", 8); put("title", 8); put("parentId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/SystemInfoActivity", RouteMeta.build(RouteType.ACTIVITY, SystemInfoActivity.class, "/contact/systeminfoactivity", "contact", new HashMap<String, Integer>() {{put("imGroupId", 8); put("imUserId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/UserServiceInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserServiceInfoActivity.class, "/contact/userserviceinfoactivity", "contact", new HashMap<String, Integer>() {{put("circleInfo", 10); }}, -1, Integer.MIN_VALUE));
    // title has code 3 here but code 8 on ArticleActivity and SelectUserActivity, so the same
    // extra name is typed differently depending on the target route.
    atlas.put("/contact/VerifyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyDetailActivity.class, "/contact/verifydetailactivity", "contact", new HashMap<String, Integer>() {{put("requestId", 8); put("title", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/VerifyMessageActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyMessageActivity.class, "/contact/verifymessageactivity", "contact", null, -1, Integer.MIN_VALUE));
    // The key VideoSearchAddMemberActivity differs from the target class name
    // VideoAddMemberActivity. Lookups must use the key as written, and the lowercased stored path
    // follows the key, not the class. metingUserIds has code 9, the same as forwardList.
    atlas.put("/contact/VideoSearchAddMemberActivity", RouteMeta.build(RouteType.ACTIVITY, VideoAddMemberActivity.class, "/contact/videosearchaddmemberactivity", "contact", new HashMap<String, Integer>() {{put("imGroupId", 8); put("metingUserIds", 9); put("type", 8); put("roomId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
