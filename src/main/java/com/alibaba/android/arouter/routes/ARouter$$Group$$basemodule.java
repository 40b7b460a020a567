/*
 * Adds the scanning activity of the basemodule group to the caller's atlas map as a RouteMeta
 * keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lannotor.xylophone.basemodule.ui.base.ScanningActivity;

import java.util.Map;

public class ARouter$$Group$$basemodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passes null because this route records no parameter types.
    atlas.put("/basemodule/scanning", RouteMeta.build(RouteType.ACTIVITY, ScanningActivity.class, "/basemodule/scanning", "basemodule", null, -1, -2147483648));
  }
}
