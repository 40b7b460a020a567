package com.lannotor.xylophone.basemodule.module;

/**
 * Model class handed to the auto-update library; the app gives the library its download info
 * itself (data source type 10), so the library never fills it.
 */
public class UpdateModel {
}
