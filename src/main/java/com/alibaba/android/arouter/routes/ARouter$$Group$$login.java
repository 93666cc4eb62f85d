/*
 * Fills the login group's route table with five screens: choice of use, enterprise use, password
 * login, one-key login and password reset. Only the reset route declares typed extras. The other
 * four pass null, so the router holds no type codes for extras sent to them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavano.login.activity.ChooseUseActivity;
import com.quavano.login.activity.EntUseActivity;
import com.quavano.login.activity.LoginActivity;
import com.quavano.login.activity.OneKeyLoginActivity;
import com.quavano.login.newforget.NewForgetPwdActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/chooseUseActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseUseActivity.class, "/login/chooseuseactivity", "login", null, -1, -2147483648));
    atlas.put("/login/entUseActivity", RouteMeta.build(RouteType.ACTIVITY, EntUseActivity.class, "/login/entuseactivity", "login", null, -1, -2147483648));
    atlas.put("/login/loginPage", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginpage", "login", null, -1, -2147483648));
    // phone uses code 8 and editable uses code 0, so the two extras are declared with different
    // types.
    atlas.put("/login/newForgetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, NewForgetPwdActivity.class, "/login/newforgetpwdactivity", "login", new java.util.HashMap<String, Integer>(){{put("phone", 8); put("editable", 0); }}, -1, -2147483648));
    atlas.put("/login/oneKeyLoginPage", RouteMeta.build(RouteType.ACTIVITY, OneKeyLoginActivity.class, "/login/onekeyloginpage", "login", null, -1, -2147483648));
  }
}
