/*
 * Fills ARouter's route map for the wyg group with the main and splash activity routes; both paths
 * are already lowercase, so the key and the second path match, and neither route declares extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavano.sy.MainActivity;
import com.quavano.sy.SplashActivity;

import java.util.Map;

/**
 * Route table for the "wyg" group.
 */
public class ARouter$$Group$$wyg implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wyg/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/wyg/main", "wyg", null, -1, -2147483648));
    atlas.put("/wyg/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/wyg/splash", "wyg", null, -1, -2147483648));
  }
}
