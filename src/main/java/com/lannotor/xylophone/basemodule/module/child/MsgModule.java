package com.lannotor.xylophone.basemodule.module.child;

import java.io.Serializable;

/**
 * One message of the student's inbox; passed between screens as an extra.
 */
public class MsgModule implements Serializable {
    private static final long serialVersionUID = 1L;

    private int messageID;
    private String messageTitle;
    /** HTML. */
    private String messageContent;
    /** "yyyy-MM-dd HH:mm:ss". */
    private String messageTime;
    private boolean read;

    public int getMessageID() {
        return messageID;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public boolean isRead() {
        return read;
    }
}
