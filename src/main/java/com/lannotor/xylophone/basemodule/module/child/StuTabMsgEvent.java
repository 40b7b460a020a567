package com.lannotor.xylophone.basemodule.module.child;

/**
 * EventBus event posted whenever the mine tab shows.
 */
public class StuTabMsgEvent {
}
