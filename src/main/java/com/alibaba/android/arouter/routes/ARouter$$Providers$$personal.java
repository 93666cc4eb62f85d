package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import com.quavano.personal.provider.PersonalServiceProvider;

/**
 * Providers of the "personal" module by the interface they implement, for navigation(PersonalService.class);
 * ARouter finds every ARouter$$Providers$$* class in this package as it finds the root tables.
 */
public class ARouter$$Providers$$personal implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.quavano.module.arouter.provider.personal.PersonalService", RouteMeta.build(RouteType.PROVIDER, PersonalServiceProvider.class, "/personal/personalService", "personal", null, -1, -2147483648));
  }
}
