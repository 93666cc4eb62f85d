/*
 * Registers seven shared base screens in one group: three map screens, PC authorisation,
 * storage-permission request, PDF viewing and QR scanning. Keys use /moduleBase/, while every
 * RouteMeta stores its path under /modulebase/ and its group as modulebase. Lookups in atlas go by
 * the key, so callers must use the mixed-case form.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavano.module.authorization.PCAuthActivity;
import com.quavano.module.common.PDFViewActivity;
import com.quavano.module.map.MapActivity;
import com.quavano.module.map.MapNavigationActivity;
import com.quavano.module.map.MapSearchActivity;
import com.quavano.module.permission.GrantStoragePermissionActivity;
import com.quavano.module.util.qrcode.QrCodeScanActivity;

import java.util.Map;

public class ARouter$$Group$$moduleBase implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // lat and lng share code 7, distinct from the 8 used for title, so coordinates are declared
    // with a different type from text.
    atlas.put("/moduleBase/MapActivity", RouteMeta.build(RouteType.ACTIVITY, MapActivity.class, "/modulebase/mapactivity", "modulebase", new java.util.HashMap<String, Integer>(){{put("lng", 7); put("title", 8); put("lat", 7); }}, -1, -2147483648));
    // Adds address at code 8 to the keys MapActivity declares, with the same codes, so one set of
    // lat, lng and title extras fits both routes.
    atlas.put("/moduleBase/MapNavigationActivity", RouteMeta.build(RouteType.ACTIVITY, MapNavigationActivity.class, "/modulebase/mapnavigationactivity", "modulebase", new java.util.HashMap<String, Integer>(){{put("address", 8); put("lng", 7); put("title", 8); put("lat", 7); }}, -1, -2147483648));
    // Six keys give the widest spread of codes in this group: lat and lng at 7, scope and source
    // at 3, canDrag at 0 and address at 8.
    atlas.put("/moduleBase/MapSearchActivity", RouteMeta.build(RouteType.ACTIVITY, MapSearchActivity.class, "/modulebase/mapsearchactivity", "modulebase", new java.util.HashMap<String, Integer>(){{put("address", 8); put("lng", 7); put("scope", 3); put("canDrag", 0); put("source", 3); put("lat", 7); }}, -1, -2147483648));
    // token is the only declared extra, at code 8.
    atlas.put("/moduleBase/PCAuthActivity", RouteMeta.build(RouteType.ACTIVITY, PCAuthActivity.class, "/modulebase/pcauthactivity", "modulebase", new java.util.HashMap<String, Integer>(){{put("token", 8); }}, -1, -2147483648));
    // The remaining three routes pass null and declare no typed extras.
    atlas.put("/moduleBase/grantStoragePermissionActivity", RouteMeta.build(RouteType.ACTIVITY, GrantStoragePermissionActivity.class, "/modulebase/grantstoragepermissionactivity", "modulebase", null, -1, -2147483648));
    atlas.put("/moduleBase/pdfView", RouteMeta.build(RouteType.ACTIVITY, PDFViewActivity.class, "/modulebase/pdfview", "modulebase", null, -1, -2147483648));
    atlas.put("/moduleBase/qrcodeScanActivity", RouteMeta.build(RouteType.ACTIVITY, QrCodeScanActivity.class, "/modulebase/qrcodescanactivity", "modulebase", null, -1, -2147483648));
  }
}
