package com.lannotor.xylophone.basemodule.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Talks to the backend: POSTs a request map as JSON and reads the {"success","msg","t"} answer.
 * Blocking; presenters call it on their background thread.
 */
public final class ApiClient {
    /** The system property that holds the backend's base address. */
    public static final String BASE_URL_PROPERTY = "backend.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8866/";
    /** The header that carries the login token. */
    public static final String TOKEN_HEADER = "token";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private ApiClient() {
    }

    /**
     * The backend's base address, ending in "/".
     */
    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * POSTs params (null sends {}) to path with the saved login token, and parses the answer
     * into a BaseModule whose t is of type payload. A failure the server reports comes back as
     * success false with its msg; only an unreachable server or an unreadable answer throws.
     */
    public static <T> BaseModule<T> post(String path, Object params, Type payload) throws IOException {
        String body = params == null ? "{}" : GSON.toJson(params);
        Request.Builder request = new Request.Builder()
                .url(baseUrl() + path)
                .post(RequestBody.create(JSON, body));
        String token = UserSP.getToken();
        if (token != null && !token.isEmpty()) {
            request.header(TOKEN_HEADER, token);
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            BaseModule<T> module = null;
            try {
                module = GSON.fromJson(text, TypeToken.getParameterized(BaseModule.class, payload).getType());
            } catch (JsonParseException e) {
                // falls through to the HTTP status below
            }
            if (module == null) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            return module;
        }
    }
}
