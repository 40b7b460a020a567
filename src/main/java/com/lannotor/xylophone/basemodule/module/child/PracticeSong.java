package com.lannotor.xylophone.basemodule.module.child;

/**
 * A song as the practice lists give it: the student, the song and its book, and where its
 * encrypted score is served.
 */
public class PracticeSong {
    private int studentId;
    private int songId;
    private String songName;
    private String bookName;
    private String songIndexName;
    /** Where the song's encrypted MusicXML is served. */
    private String songXmlUrl;

    public int getStudentId() {
        return studentId;
    }

    public int getSongId() {
        return songId;
    }

    public String getSongName() {
        return songName;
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
}
