package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of the "enterprises" group: ARouter finds every ARouter$$Root$$* class in this package and loads a group on its
 * first use.
 */
public class ARouter$$Root$$enterprises implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("enterprises", ARouter$$Group$$enterprises.class);
    routes.put("enterprise", ARouter$$Group$$enterprise.class);
  }
}
