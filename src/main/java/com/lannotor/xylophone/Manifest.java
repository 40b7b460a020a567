/*
 * Holds the custom permission name used for push messages as a constant.
 */
package com.lannotor.xylophone;

/**
 * Permission declarations.
 */
public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE="com.lannotor.xylophone.permission.JPUSH_MESSAGE";
  }
}
