package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavano.personal.activity.AboutActivity;
import com.quavano.personal.activity.EntLoadingActivity;
import com.quavano.personal.activity.EnterpriseCertifiedActivity;
import com.quavano.personal.activity.EnterpriseCertifiedDetailActivity;
import com.quavano.personal.activity.EnterpriseInfoActivity;
import com.quavano.personal.activity.EnterpriseListActivity;
import com.quavano.personal.activity.MyEnterpriseInfoActivity;
import com.quavano.personal.activity.MyPersonalInfoActivity;
import com.quavano.personal.activity.OrgSettingActivity;
import com.quavano.personal.activity.PersonalCenterActivity;
import com.quavano.personal.activity.PersonalModifyActivity;
import com.quavano.personal.activity.PushActivity;
import com.quavano.personal.activity.QrCodeActivity;
import com.quavano.personal.activity.SettingActivity;
import com.quavano.personal.provider.PersonalServiceProvider;

import java.util.Map;

/**
 * Route table for the "personal" group.
 */
public class ARouter$$Group$$personal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/personal/personalService", RouteMeta.build(RouteType.PROVIDER, PersonalServiceProvider.class, "/personal/personalservice", "personal", null, -1, -2147483648));
    atlas.put("/personal/PushActivity", RouteMeta.build(RouteType.ACTIVITY, PushActivity.class, "/personal/pushactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/aboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/personal/aboutactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/center", RouteMeta.build(RouteType.ACTIVITY, PersonalCenterActivity.class, "/personal/center", "personal", new java.util.HashMap<String, Integer>(){{put("persionId", 8); }}, -1, -2147483648));
    atlas.put("/personal/entLoadingActivity", RouteMeta.build(RouteType.ACTIVITY, EntLoadingActivity.class, "/personal/entloadingactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/enterprise", RouteMeta.build(RouteType.ACTIVITY, EnterpriseListActivity.class, "/personal/enterprise", "personal", null, -1, -2147483648));
    atlas.put("/personal/enterpriseCertifiedActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseCertifiedActivity.class, "/personal/enterprisecertifiedactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/enterpriseCertifiedDetailActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseCertifiedDetailActivity.class, "/personal/enterprisecertifieddetailactivity", "personal", new java.util.HashMap<String, Integer>(){{put("name", 8); put("url", 8); put("number", 8); put("type", 8); put("legPerson", 8); }}, -1, -2147483648));
    atlas.put("/personal/enterpriseInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseInfoActivity.class, "/personal/enterpriseinfoactivity", "personal", new java.util.HashMap<String, Integer>(){{put("enterpriseId", 8); }}, -1, -2147483648));
    atlas.put("/personal/myEnterpriseInfoActivity", RouteMeta.build(RouteType.ACTIVITY, MyEnterpriseInfoActivity.class, "/personal/myenterpriseinfoactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/myPersonalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, MyPersonalInfoActivity.class, "/personal/mypersonalinfoactivity", "personal", new java.util.HashMap<String, Integer>(){{put("tenantId", 8); put("personId", 8); }}, -1, -2147483648));
    atlas.put("/personal/orgSetting", RouteMeta.build(RouteType.ACTIVITY, OrgSettingActivity.class, "/personal/orgsetting", "personal", new java.util.HashMap<String, Integer>(){{put("externalShow", 0); put("isCreate", 0); put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/personal/personalModifyActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalModifyActivity.class, "/personal/personalmodifyactivity", "personal", new java.util.HashMap<String, Integer>(){{put("typeId", 3); put("defaultText", 8); put("tenantId", 8); put("body", 11); }}, -1, -2147483648));
    atlas.put("/personal/qrCodeActivity", RouteMeta.build(RouteType.ACTIVITY, QrCodeActivity.class, "/personal/qrcodeactivity", "personal", new java.util.HashMap<String, Integer>(){{put("url", 8); put("companyName", 8); put("personalInfo", 8); put("username", 8); put("avatar", 8); }}, -1, -2147483648));
    atlas.put("/personal/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/personal/setting", "personal", null, -1, -2147483648));
  }
}
