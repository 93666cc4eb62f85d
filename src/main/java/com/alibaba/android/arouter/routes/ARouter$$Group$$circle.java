/*
 * Fills the router's path table with fourteen activity routes in the circle group. Each put pairs
 * a mixed-case path key with a RouteMeta. That RouteMeta holds the target class, the lowercased
 * path, the group name "circle", the priority -1 and the extra value Integer.MIN_VALUE. Screens
 * that declare extras also get a map from each extra name to its integer type code, while the rest
 * pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavano.im.circle.ui.activity.AddTrendActivity;
import com.quavano.im.circle.ui.activity.MyCollectActivity;
import com.quavano.im.circle.ui.activity.MyTrendActivity;
import com.quavano.im.circle.ui.activity.SendGroupActivity;
import com.quavano.im.circle.ui.activity.ServiceAddTrendActivity;
import com.quavano.im.circle.ui.activity.ServiceInfoActivity;
import com.quavano.im.circle.ui.activity.ServiceLinkActivity;
import com.quavano.im.circle.ui.activity.ServiceMainTrendActivity;
import com.quavano.im.circle.ui.activity.TrendAttentionActivity;
import com.quavano.im.circle.ui.activity.TrendDetailActivity;
import com.quavano.im.circle.ui.activity.TrendNoticeActivity;
import com.quavano.im.circle.ui.activity.TrendVisitorActivity;
import com.quavano.im.circle.ui.activity.UserTrendActivity;
import com.quavano.im.circle.ui.activity.WatchAuthActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$circle implements IRouteGroup {
  /**
   * Each call builds new RouteMeta objects and new anonymous HashMap subclasses and keeps no state
   * of its own. Calling it again on the same map overwrites the fourteen keys with freshly built
   * entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // json_content, sendToOfficialUserId and text share code 8, while attachment and mediaInfo
    // share code 10, so the two sets are typed as different kinds of value.
    atlas.put("/circle/AddTrendActivity", RouteMeta.build(RouteType.ACTIVITY, AddTrendActivity.class, "/circle/addtrendactivity", "circle", new HashMap<String, Integer>() {{put("json_content", 8); put("attachment", 10); put("sendToOfficialUserId", 8); put("text", 8); put("mediaInfo", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/circle/MyCollectActivity", RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity.class, "/circle/mycollectactivity", "circle", null, -1, Integer.MIN_VALUE));
    atlas.put("/circle/MyTrendActivity", RouteMeta.build(RouteType.ACTIVITY, MyTrendActivity.class, "/circle/mytrendactivity", "circle", null, -1, Integer.MIN_VALUE));
    atlas.put("/circle/SendGroupActivity", RouteMeta.build(RouteType.ACTIVITY, SendGroupActivity.class, "/circle/sendgroupactivity", "circle", null, -1, Integer.MIN_VALUE));
    // userId has code 8 on every circle route that lists it: here, on TrendDetailActivity and on
    // UserTrendActivity.
    atlas.put("/circle/ServiceAddTrendActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceAddTrendActivity.class, "/circle/serviceaddtrendactivity", "circle", new HashMap<String, Integer>() {{put("userId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/circle/ServiceInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceInfoActivity.class, "/circle/serviceinfoactivity", "circle", null, -1, Integer.MIN_VALUE));
    atlas.put("/circle/ServiceLinkActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceLinkActivity.class, "/circle/servicelinkactivity", "circle", null, -1, Integer.MIN_VALUE));
    // info has code 10 both here and on UserTrendActivity, so the same extra is typed the same way
    // on both screens.
    atlas.put("/circle/ServiceMainTrendActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceMainTrendActivity.class, "/circle/servicemaintrendactivity", "circle", new HashMap<String, Integer>() {{put("info", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/circle/TrendAttentionActivity", RouteMeta.build(RouteType.ACTIVITY, TrendAttentionActivity.class, "/circle/trendattentionactivity", "circle", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    // current has code 3, send has 0, and trendId, source and userId have 8, giving five extras,
    // as many as AddTrendActivity declares.
    atlas.put("/circle/TrendDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TrendDetailActivity.class, "/circle/trenddetailactivity", "circle", new HashMap<String, Integer>() {{put("current", 3); put("trendId", 8); put("source", 8); put("userId", 8); put("send", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/circle/TrendNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, TrendNoticeActivity.class, "/circle/trendnoticeactivity", "circle", null, -1, Integer.MIN_VALUE));
    // This route spells its user extra user_id, unlike the userId used by other circle routes. An
    // extra supplied under the other spelling does not match this route's entry.
    atlas.put("/circle/TrendVisitorActivity", RouteMeta.build(RouteType.ACTIVITY, TrendVisitorActivity.class, "/circle/trendvisitoractivity", "circle", new HashMap<String, Integer>() {{put("user_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/circle/UserTrendActivity", RouteMeta.build(RouteType.ACTIVITY, UserTrendActivity.class, "/circle/usertrendactivity", "circle", new HashMap<String, Integer>() {{put("form_work", 0); put("userId", 8); put("info", 10); }}, -1, Integer.MIN_VALUE));
    // visibleType has code 3, the same code that current has on TrendDetailActivity.
    atlas.put("/circle/WatchAuthActivity", RouteMeta.build(RouteType.ACTIVITY, WatchAuthActivity.class, "/circle/watchauthactivity", "circle", new HashMap<String, Integer>() {{put("visibleType", 3); }}, -1, Integer.MIN_VALUE));
  }
}
