/*
 * Registers seven office-attendance screens in the oa group: sign-in, clock-in, trajectory views
 * and employee search. Three routes declare typed extras, all at code 8, and the rest pass null.
 * Keys and class names do not always match. For example, /oa/clockInTrajectory opens
 * OATrackActivity and /oa/employeeTrajectory opens EmployeeDepartActivity, so callers must route
 * by key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavano.oa.activity.AttendanceTrackActivity;
import com.quavano.oa.activity.EmployeeDepartActivity;
import com.quavano.oa.activity.EmployeeSearchActivity;
import com.quavano.oa.activity.EmployeeTrackActivity;
import com.quavano.oa.activity.OATrackActivity;
import com.quavano.oa.activity.SignInActivity;
import com.quavano.oa.attendance.OaAttendanceClockInActivity;

import java.util.Map;

public class ARouter$$Group$$oa implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Four keys, all at code 8, including distanceStr alongside the business id, name and type.
    atlas.put("/oa/SignInActivity", RouteMeta.build(RouteType.ACTIVITY, SignInActivity.class, "/oa/signinactivity", "oa", new java.util.HashMap<String, Integer>(){{put("distanceStr", 8); put("businessId", 8); put("businessName", 8); put("businessType", 8); }}, -1, -2147483648));
    atlas.put("/oa/attendanceTrackActivity", RouteMeta.build(RouteType.ACTIVITY, AttendanceTrackActivity.class, "/oa/attendancetrackactivity", "oa", null, -1, -2147483648));
    // The clock-in key opens OaAttendanceClockInActivity, which comes from a different package
    // from the other oa screens.
    atlas.put("/oa/clockIn", RouteMeta.build(RouteType.ACTIVITY, OaAttendanceClockInActivity.class, "/oa/clockin", "oa", null, -1, -2147483648));
    atlas.put("/oa/clockInTrajectory", RouteMeta.build(RouteType.ACTIVITY, OATrackActivity.class, "/oa/clockintrajectory", "oa", null, -1, -2147483648));
    atlas.put("/oa/employeeSearchActivity", RouteMeta.build(RouteType.ACTIVITY, EmployeeSearchActivity.class, "/oa/employeesearchactivity", "oa", null, -1, -2147483648));
    // postName, name and employeeId are all declared at code 8.
    atlas.put("/oa/employeeTrackActivity", RouteMeta.build(RouteType.ACTIVITY, EmployeeTrackActivity.class, "/oa/employeetrackactivity", "oa", new java.util.HashMap<String, Integer>(){{put("postName", 8); put("name", 8); put("employeeId", 8); }}, -1, -2147483648));
    // deptId and deptCode are both at code 8, and this key differs from its class name
    // EmployeeDepartActivity.
    atlas.put("/oa/employeeTrajectory", RouteMeta.build(RouteType.ACTIVITY, EmployeeDepartActivity.class, "/oa/employeetrajectory", "oa", new java.util.HashMap<String, Integer>(){{put("deptId", 8); put("deptCode", 8); }}, -1, -2147483648));
  }
}
