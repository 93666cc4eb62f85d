/*
 * Adds one PROVIDER route to the enterprises group, so /enterprises/popupService resolves to a
 * PopupServiceProvider service object rather than a screen to start, and it declares no typed
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import enterprises.PopupServiceProvider;

public class ARouter$$Group$$enterprises implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/enterprises/popupService", RouteMeta.build(RouteType.PROVIDER, PopupServiceProvider.class, "/enterprises/popupservice", "enterprises", null, -1, -2147483648));
  }
}
