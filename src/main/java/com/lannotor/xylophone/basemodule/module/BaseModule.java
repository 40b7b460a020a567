package com.lannotor.xylophone.basemodule.module;

/**
 * The envelope of every server answer: {"success": bool, "msg": String, "t": payload}.
 */
public class BaseModule<T> {
    /** True when the server did what was asked. */
    public boolean success;
    /** The server's message; shown to the user on failure. */
    public String msg;
    /** The payload; null for answers that carry none. */
    public T t;
}
