package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavano.open.ui.OpenCertifyActivity;
import com.quavano.open.ui.OpenCertifyNoActivity;

import java.util.Map;

/**
 * Route table for the "open" group.
 */
public class ARouter$$Group$$open implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/open/OpenCertifyActivity", RouteMeta.build(RouteType.ACTIVITY, OpenCertifyActivity.class, "/open/opencertifyactivity", "open", null, -1, -2147483648));
    atlas.put("/open/OpenCertifyNoActivity", RouteMeta.build(RouteType.ACTIVITY, OpenCertifyNoActivity.class, "/open/opencertifynoactivity", "open", null, -1, -2147483648));
  }
}
