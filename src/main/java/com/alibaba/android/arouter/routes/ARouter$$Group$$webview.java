/*
 * Fills ARouter's route map for the webview group: each put keys a path to a RouteMeta for an
 * activity, with the lowercased path, the group name and the extra names it declares.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavano.webview.FilePreviewWebViewActivity;
import com.quavano.webview.WygWebViewActivity;

import java.util.Map;

/**
 * Route table for the "webview" group.
 */
public class ARouter$$Group$$webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/webview/FilePreviewWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, FilePreviewWebViewActivity.class, "/webview/filepreviewwebviewactivity", "webview", new java.util.HashMap<String, Integer>(){{put("url", 8); put("file", 11); }}, -1, -2147483648));
    // The key names agentWebViewActivity but the target is WygWebViewActivity; only url is
    // declared.
    atlas.put("/webview/agentWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WygWebViewActivity.class, "/webview/agentwebviewactivity", "webview", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, -2147483648));
  }
}
