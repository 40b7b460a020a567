package com.lannotor.xylophone.basemodule.module.teacher;

import java.io.Serializable;

/**
 * A song of the music library; passed between screens as an extra.
 */
public class MusicBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int songId;
    /** The song's name. */
    private String dataName;
    private String bookName;
    /** The song's place in its book, e.g. "第1首". */
    private String songIndexName;
    /** The address of the encrypted score. */
    private String songXmlUrl;
    /** The number of sections (bars). */
    private int dataCount;
    /** The addresses of the score's page images, comma-separated. */
    private String musicPhoto;

    public int getSongId() {
        return songId;
    }

    public String getDataName() {
        return dataName;
    }

    public String getBookName() {
        return bookName;
    }

    public String getSongIndexName() {
        return songIndexName;
    }

    public String getSongXmlUrl() {
        return songXmlUrl;
    }

    public int getDataCount() {
        return dataCount;
    }

    public String getMusicPhoto() {
        return musicPhoto;
    }
}
