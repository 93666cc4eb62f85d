package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavano.enterprise.create.EntCreateOrJoinEnterpriseActivity;

import java.util.Map;

/**
 * Route table for the "enterprise" group.
 */
public class ARouter$$Group$$enterprise implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/enterprise/join", RouteMeta.build(RouteType.ACTIVITY, EntCreateOrJoinEnterpriseActivity.class, "/enterprise/join", "enterprise", null, -1, -2147483648));
  }
}
