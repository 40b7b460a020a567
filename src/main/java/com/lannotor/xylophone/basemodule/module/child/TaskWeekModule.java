package com.lannotor.xylophone.basemodule.module.child;

import java.io.Serializable;

/**
 * A homework task: a song's sections to practise for a course, with the hands (mode), the target
 * (proficiency) and a message (expect). Passed to the edit screen as an extra.
 */
public class TaskWeekModule implements Serializable {
    private static final long serialVersionUID = 1L;

    private int taskId;
    private int coursesDateId;
    /** "yyyy-MM-dd" and "HH:mm:ss" of the course. */
    private String coursesStartDate;
    private String coursesStartTime;
    private String studentId;
    private int songId;
    private String songName;
    /** The book of the song. */
    private String songRepositoryName;
    private int startChapter;
    private int endChapter;
    /** 1 left hand, 2 right hand, 3 both hands. */
    private int mode;
    /** 1 会唱, 2 会弹, 3 熟练, 4 优美. */
    private int proficiency;
    private String expect;
    /** 1 set by the teacher, 2 by the parents. */
    private int createType;
    /** 1 xylophone. */
    private int musicalInstruments;

    public int getTaskId() {
        return taskId;
    }

    public void setCoursesDateId(int coursesDateId) {
        this.coursesDateId = coursesDateId;
    }

    public void setCoursesStartDate(String coursesStartDate) {
        this.coursesStartDate = coursesStartDate;
    }

    public void setCoursesStartTime(String coursesStartTime) {
        this.coursesStartTime = coursesStartTime;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setSongId(int songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public String getSongRepositoryName() {
        return songRepositoryName;
    }

    public int getStartChapter() {
        return startChapter;
    }

    public void setStartChapter(int startChapter) {
        this.startChapter = startChapter;
    }

    public int getEndChapter() {
        return endChapter;
    }

    public void setEndChapter(int endChapter) {
        this.endChapter = endChapter;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getProficiency() {
        return proficiency;
    }

    public void setProficiency(int proficiency) {
        this.proficiency = proficiency;
    }

    public String getExpect() {
        return expect;
    }

    public void setExpect(String expect) {
        this.expect = expect;
    }

    public int getCreateType() {
        return createType;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public void setMusicalInstruments(int musicalInstruments) {
        this.musicalInstruments = musicalInstruments;
    }
}
