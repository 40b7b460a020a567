package com.lannotor.xylophone.basemodule.network.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.network.ApiClient;
import com.lannotor.xylophone.basemodule.network.contract.BaseView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests for the presenters: showLoading, the request on the shared background thread,
 * then on the main thread dismissLoading and either the success or the failure callback.
 */
public abstract class BasePresenter {
    /**
     * One thread for all requests, so answers arrive in the order they were asked.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "backend-requests");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * A callback with one value.
     */
    public interface Result<T> {
        void on(T value);
    }

    /** The payload type of answers that carry none, or whose payload nobody reads. */
    protected static final TypeToken<Object> NONE = TypeToken.get(Object.class);

    /**
     * POSTs params to path; payload is the type of the answer's t. success gets the answer when
     * the server reports success; failure gets the server's msg, or the exception's message when
     * the server was not reached or its answer was unreadable.
     */
    protected static <T> void request(final BaseView view, final String path, final Object params, final TypeToken<T> payload,
                                      final Result<BaseModule<T>> success, final Result<String> failure) {
        view.showLoading();
        EXECUTOR.execute(() -> {
            BaseModule<T> module = null;
            String error;
            try {
                module = ApiClient.post(path, params, payload.getType());
                error = module.success ? null : (module.msg == null || module.msg.isEmpty() ? "请求失败" : module.msg);
            } catch (Exception e) {
                error = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            final BaseModule<T> answer = module;
            final String message = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (view instanceof Fragment && ((Fragment) view).getView() == null
                        || view instanceof Activity && ((Activity) view).isDestroyed()) {
                    return; // the screen is gone: its bound views are too
                }
                view.dismissLoading();
                if (message == null) {
                    success.on(answer);
                } else {
                    failure.on(message);
                }
            });
        });
    }
}
