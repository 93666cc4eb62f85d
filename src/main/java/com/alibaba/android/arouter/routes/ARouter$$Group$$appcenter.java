/*
 * Adds the three appcenter activity routes to the path table passed into loadInto. None of these
 * screens declares typed extras, so each RouteMeta gets null in place of a name-to-type map. Each
 * also gets the same priority, -1, and the same extra value, Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavano.appcenter.activity.AppAddActivity;
import com.quavano.appcenter.activity.AppSearchActivity;
import com.quavano.appcenter.activity.AppSettingActivity;

import java.util.Map;

public class ARouter$$Group$$appcenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the path's mixed case, but the RouteMeta stores the lowercased form, so a
    // direct lookup in this map must use the key's exact spelling.
    atlas.put("/appcenter/addApplicationActivity", RouteMeta.build(RouteType.ACTIVITY, AppAddActivity.class, "/appcenter/addapplicationactivity", "appcenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/appcenter/appSearchActivity", RouteMeta.build(RouteType.ACTIVITY, AppSearchActivity.class, "/appcenter/appsearchactivity", "appcenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/appcenter/appSettingActivity", RouteMeta.build(RouteType.ACTIVITY, AppSettingActivity.class, "/appcenter/appsettingactivity", "appcenter", null, -1, Integer.MIN_VALUE));
  }
}
