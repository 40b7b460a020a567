package com.lannotor.xylophone.basemodule.module.teacher;

/**
 * The latest version of the app.
 */
public class VersionModule {
    private String version;
    /** HTML; lines split by "<br/>". */
    private String content;
    private String downUrl;
    /** Size in bytes, as a number string. */
    private String dataSize;
    /** Version code, as a number string. */
    private String versionCode;
    /** 1 when the update must be installed. */
    private int forceUpdate;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getDataSize() {
        return dataSize;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }
}
