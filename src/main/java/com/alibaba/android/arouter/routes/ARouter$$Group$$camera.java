/*
 * Adds the two camera activity routes. Each route has a map from extra name to the library's
 * integer type code, which tells the router how each named extra is typed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavano.im.camera.CameraManagerActivity;
import com.quavano.im.camera.CameraPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$camera implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/camera/CameraManagerActivity", RouteMeta.build(RouteType.ACTIVITY, CameraManagerActivity.class, "/camera/cameramanageractivity", "camera", new HashMap<String, Integer>() {{put("canVideo", 0); }}, -1, Integer.MIN_VALUE));
    // width, height and duration share code 3, filePath has 8 and isVideo has 0, so changing one
    // field's type in the target activity would leave its code here out of step.
    atlas.put("/camera/CameraPlayerActivity", RouteMeta.build(RouteType.ACTIVITY, CameraPlayerActivity.class, "/camera/cameraplayeractivity", "camera", new HashMap<String, Integer>() {{put("duration", 3); put("filePath", 8); put("width", 3); put("isVideo", 0); put("height", 3); }}, -1, Integer.MIN_VALUE));
  }
}
