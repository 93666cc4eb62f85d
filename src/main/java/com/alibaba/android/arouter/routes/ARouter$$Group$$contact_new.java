/*
 * Registers the six contact screens of the contact_new group by filling the route table the router
 * passes into loadInto. Each entry maps a mixed-case lookup key to a RouteMeta. The RouteMeta
 * holds the screen class, a lowercased path, the group name, and either a map of extra names to
 * integer type codes or null when no extras are declared. It also holds priority -1 and an extras
 * flag equal to Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavano.im.contacts_new.ui.activity.MyCompanyInfoNewActivity;
import com.quavano.im.contacts_new.ui.activity.MyCompanyNewActivity;
import com.quavano.im.contacts_new.ui.activity.MyCompanySearchNewActivity;
import com.quavano.im.contacts_new.ui.activity.MyGroupNewActivity;
import com.quavano.im.contacts_new.ui.activity.MyProjectInfoNewActivity;
import com.quavano.im.contacts_new.ui.activity.MyProjectNewActivity;

import java.util.Map;

public class ARouter$$Group$$contact_new implements IRouteGroup {
  /**
   * loadInto only adds entries, and Map.put overwrites, so any key already in atlas is replaced by
   * the entry built here.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Double-brace initialisation builds an anonymous HashMap subclass. Here companyName and
    // parentId share code 8, so the router treats both extras alike.
    atlas.put("/contact_new/MyCompanyInfoNewActivity", RouteMeta.build(RouteType.ACTIVITY, MyCompanyInfoNewActivity.class, "/contact_new/mycompanyinfonewactivity", "contact_new", new java.util.HashMap<String, Integer>(){{put("companyName", 8); put("parentId", 8); }}, -1, -2147483648));
    // A null parameter map means this screen declares no typed extras.
    atlas.put("/contact_new/MyCompanyNewActivity", RouteMeta.build(RouteType.ACTIVITY, MyCompanyNewActivity.class, "/contact_new/mycompanynewactivity", "contact_new", null, -1, -2147483648));
    atlas.put("/contact_new/MyCompanySearchNewActivity", RouteMeta.build(RouteType.ACTIVITY, MyCompanySearchNewActivity.class, "/contact_new/mycompanysearchnewactivity", "contact_new", new java.util.HashMap<String, Integer>(){{put("tenantId", 8); }}, -1, -2147483648));
    atlas.put("/contact_new/MyGroupNewActivity", RouteMeta.build(RouteType.ACTIVITY, MyGroupNewActivity.class, "/contact_new/mygroupnewactivity", "contact_new", null, -1, -2147483648));
    atlas.put("/contact_new/MyProjectInfoNewActivity", RouteMeta.build(RouteType.ACTIVITY, MyProjectInfoNewActivity.class, "/contact_new/myprojectinfonewactivity", "contact_new", new java.util.HashMap<String, Integer>(){{put("projectName", 8); put("projectId", 8); }}, -1, -2147483648));
    atlas.put("/contact_new/MyProjectNewActivity", RouteMeta.build(RouteType.ACTIVITY, MyProjectNewActivity.class, "/contact_new/myprojectnewactivity", "contact_new", null, -1, -2147483648));
  }
}
