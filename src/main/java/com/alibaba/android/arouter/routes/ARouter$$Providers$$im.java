package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import im.scan.ImProviderServiceImpl;

/**
 * Providers of the "im" module by the interface they implement, for navigation(ImProviderService.class);
 * ARouter finds every ARouter$$Providers$$* class in this package as it finds the root tables.
 */
public class ARouter$$Providers$$im implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.quavano.module.arouter.provider.im.ImProviderService", RouteMeta.build(RouteType.PROVIDER, ImProviderServiceImpl.class, "/im/imProviderService", "im", null, -1, -2147483648));
  }
}
