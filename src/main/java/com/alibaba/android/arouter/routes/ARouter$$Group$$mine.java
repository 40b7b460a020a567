/*
 * Adds the mine group's password set-up activity to the caller's atlas map, with one declared
 * parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lannotor.xylophone.minemodule.ui.activity.PasswordSetUpActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap builds a fresh map on each call, holding EnterType with type code
    // 8.
    atlas.put("/mine/setpassword", RouteMeta.build(RouteType.ACTIVITY, PasswordSetUpActivity.class, "/mine/setpassword", "mine", new HashMap<String, Integer>() {{put("EnterType", 8); }}, -1, -2147483648));
  }
}
