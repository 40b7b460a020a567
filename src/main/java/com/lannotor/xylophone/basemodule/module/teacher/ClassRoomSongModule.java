package com.lannotor.xylophone.basemodule.module.teacher;

import java.util.List;

/**
 * The student's songs that a lesson can put on the whiteboard.
 */
public class ClassRoomSongModule {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One song; check is the song dialog's own choice flag.
     */
    public static class ListBean {
        private String bookName;
        private String songName;
        /** The addresses of the score's page pictures, comma separated. */
        private String songFormat;
        private boolean check;

        public String getBookName() {
            return bookName;
        }

        public String getSongName() {
            return songName;
        }

        public String getSongFormat() {
            return songFormat;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
