package com.lannotor.xylophone.basemodule.module.teacher;

/**
 * The score (MusicXML) last downloaded and decrypted, handed from the screen that fetched it to
 * the play-along screen.
 */
public class XmlContentBean {
    public static String xmlContent;
}
