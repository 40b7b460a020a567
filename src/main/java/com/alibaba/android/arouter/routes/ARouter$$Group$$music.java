/*
 * Adds the music library activity to the caller's atlas map under "/music/library"; the music root
 * class points its "music" group at this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lannotor.xylophone.musicmodule.ui.activity.MusicLibraryActivity;

import java.util.Map;

public class ARouter$$Group$$music implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/music/library", RouteMeta.build(RouteType.ACTIVITY, MusicLibraryActivity.class, "/music/library", "music", null, -1, -2147483648));
  }
}
