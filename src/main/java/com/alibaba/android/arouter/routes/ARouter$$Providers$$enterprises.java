package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import enterprises.PopupServiceProvider;

/**
 * Providers of the "enterprises" module by the interface they implement, for navigation(PopupService.class);
 * ARouter finds every ARouter$$Providers$$* class in this package as it finds the root tables.
 */
public class ARouter$$Providers$$enterprises implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.quavano.module.arouter.enterprise.PopupService", RouteMeta.build(RouteType.PROVIDER, PopupServiceProvider.class, "/enterprises/popupService", "enterprises", null, -1, -2147483648));
  }
}
