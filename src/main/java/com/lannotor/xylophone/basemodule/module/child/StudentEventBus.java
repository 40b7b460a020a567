package com.lannotor.xylophone.basemodule.module.child;

import com.lannotor.xylophone.basemodule.module.teacher.MusicBean;

/**
 * EventBus event: the song the student picked in the music tab.
 */
public class StudentEventBus {
    public MusicBean musicBean;

    public StudentEventBus(MusicBean musicBean) {
        this.musicBean = musicBean;
    }
}
