package com.lannotor.xylophone.basemodule.utils;

import com.lannotor.xylophone.basemodule.BaseApp;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Fetches the scores and keeps them in the app's folder on the SD card (external storage), as
 * fileName.xml.
 */
public class DownXMLUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The text at url, or null when it cannot be had. Blocks; call it off the main thread. */
    public static String getURLContent(String url) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.e("not fetched: " + url + " " + e);
            return null;
        }
    }

    /** Saves content as fileName. type is the kind of file; the app saves only scores (1). */
    public static void saveToSDCard(String fileName, String content, int type) {
        try (BufferedSink sink = Okio.buffer(Okio.sink(file(fileName)))) {
            sink.writeUtf8(content);
        } catch (IOException e) {
            LogUtils.e("not saved: " + fileName + " " + e);
        }
    }

    /** The text saveToSDCard saved as fileName, or null when there is none. */
    public static String readFromSDCard(String fileName) {
        try (BufferedSource source = Okio.buffer(Okio.source(file(fileName)))) {
            return source.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }

    private static File file(String fileName) {
        return new File(BaseApp.getInstance().getExternalFilesDir(null), fileName + ".xml");
    }
}
