package com.lannotor.xylophone.basemodule.module.teacher;

/**
 * The live classroom of a lesson, as createRoom answers it: the whiteboard room (uuid and token),
 * the video room's record and this student's id in the video room.
 */
public class ClassRommModule {
    private int roomId;
    private int courseDateId;
    private String roomUuid;
    private String roomToken;
    private String videoAccount;
    private String studentUuid;

    public int getRoomId() {
        return roomId;
    }

    public int getCourseDateId() {
        return courseDateId;
    }

    public String getRoomUuid() {
        return roomUuid;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public String getVideoAccount() {
        return videoAccount;
    }

    public String getStudentUuid() {
        return studentUuid;
    }
}
