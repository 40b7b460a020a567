/*
 * Fills the caller's atlas map with two activity routes for the app group, each a RouteMeta keyed
 * by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lannotor.xylophone.ui.LoginActivity;
import com.lannotor.xylophone.ui.SetPasswordActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map key and stored path are identical here; put replaces any earlier entry under the same
    // key.
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", null, -1, -2147483648));
    atlas.put("/app/setpassword", RouteMeta.build(RouteType.ACTIVITY, SetPasswordActivity.class, "/app/setpassword", "app", null, -1, -2147483648));
  }
}
