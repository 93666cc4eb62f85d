/*
 * Fills ARouter's route map for the workbenches group with four activity routes, each keyed by its
 * mixed-case path and carrying the lowercased path and the group name; none declares extras, so
 * each passes null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavano.workbench.apply.WorkBenchApplyActivity;
import com.quavano.workbench.common.WorkBenchCommonActivity;
import com.quavano.workbench.common.WorkBenchCommonEditActivity;
import com.quavano.workbench.todo.WorkBenchTodoActivity;

import java.util.Map;

/**
 * Route table for the "workbenches" group.
 */
public class ARouter$$Group$$workbenches implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any entry with the same key, so each path here must be unique within the
    // group.
    atlas.put("/workbenches/WorkBenchApplyActivity", RouteMeta.build(RouteType.ACTIVITY, WorkBenchApplyActivity.class, "/workbenches/workbenchapplyactivity", "workbenches", null, -1, -2147483648));
    atlas.put("/workbenches/WorkBenchCommonActivity", RouteMeta.build(RouteType.ACTIVITY, WorkBenchCommonActivity.class, "/workbenches/workbenchcommonactivity", "workbenches", null, -1, -2147483648));
    atlas.put("/workbenches/WorkBenchCommonEditActivity", RouteMeta.build(RouteType.ACTIVITY, WorkBenchCommonEditActivity.class, "/workbenches/workbenchcommoneditactivity", "workbenches", null, -1, -2147483648));
    // The path waitToDo opens WorkBenchTodoActivity; navigation must use this key, not a name
    // taken from the class.
    atlas.put("/workbenches/waitToDo", RouteMeta.build(RouteType.ACTIVITY, WorkBenchTodoActivity.class, "/workbenches/waittodo", "workbenches", null, -1, -2147483648));
  }
}
