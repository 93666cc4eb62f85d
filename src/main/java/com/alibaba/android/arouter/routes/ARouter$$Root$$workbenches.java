package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of the "workbenches" group: ARouter finds every ARouter$$Root$$* class in this package and loads a group on its
 * first use.
 */
public class ARouter$$Root$$workbenches implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("workbenches", ARouter$$Group$$workbenches.class);
  }
}
