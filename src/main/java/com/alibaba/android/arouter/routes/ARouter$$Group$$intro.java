/*
 * Registers one screen, NewUserStartupIntroActivity, in the intro group under
 * /intro/newUserStartup, with no typed extras, priority -1 and an extras flag of
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavano.intro.startup.activity.NewUserStartupIntroActivity;

import java.util.Map;

public class ARouter$$Group$$intro implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/intro/newUserStartup", RouteMeta.build(RouteType.ACTIVITY, NewUserStartupIntroActivity.class, "/intro/newuserstartup", "intro", null, -1, -2147483648));
  }
}
