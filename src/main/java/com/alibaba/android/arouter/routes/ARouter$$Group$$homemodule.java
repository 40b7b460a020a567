/*
 * Adds four activity routes of the homemodule group to the caller's atlas map. Each key keeps the
 * route path in its written case, while the path stored inside RouteMeta is all lowercase, so
 * lookups in this map must use the key's exact case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lannotor.xylophone.homemodule.ui.activity.ClassRoomActivity;
import com.lannotor.xylophone.homemodule.ui.activity.CurriculumActivity;
import com.lannotor.xylophone.homemodule.ui.activity.ReportDateilActivity;
import com.lannotor.xylophone.homemodule.ui.activity.TaskWeekActivity;

import java.util.Map;

public class ARouter$$Group$$homemodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For example, key "/homemodule/classRoom" finds a RouteMeta whose path reads
    // "/homemodule/classroom"; a lookup by the lowercase string misses.
    atlas.put("/homemodule/classRoom", RouteMeta.build(RouteType.ACTIVITY, ClassRoomActivity.class, "/homemodule/classroom", "homemodule", null, -1, -2147483648));
    atlas.put("/homemodule/curriculum", RouteMeta.build(RouteType.ACTIVITY, CurriculumActivity.class, "/homemodule/curriculum", "homemodule", null, -1, -2147483648));
    atlas.put("/homemodule/reportDetail", RouteMeta.build(RouteType.ACTIVITY, ReportDateilActivity.class, "/homemodule/reportdetail", "homemodule", null, -1, -2147483648));
    atlas.put("/homemodule/taskweek", RouteMeta.build(RouteType.ACTIVITY, TaskWeekActivity.class, "/homemodule/taskweek", "homemodule", null, -1, -2147483648));
  }
}
