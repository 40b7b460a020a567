package com.lannotor.xylophone.basemodule.network.service;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lannotor.xylophone.basemodule.network.ApiClient;

/**
 * Uploads a picture to the Aliyun OSS bucket of the heads, through the OSS SDK. The endpoint is
 * the backend's address (ApiClient.baseUrl()), which also serves the bucket. The SDK runs the
 * upload on its own threads and calls the ListenCallback there.
 */
public class ALiYunOssService {

    /** The bucket of the heads; the screens make the picture's public URL with it. */
    private static final String BUCKET = "xmuqin-bucket";
    /** The access key that the backend accepts for the bucket. */
    private static final String ACCESS_KEY_ID = "xylophone-app";
    private static final String ACCESS_KEY_SECRET = "xylophone-app-secret";

    private final Context context;
    private OSS oss;
    private ListenCallback listenCallback;

    public ALiYunOssService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Makes the SDK's client for the backend's address. */
    public void initOSSClient() {
        String endpoint = ApiClient.baseUrl().replaceAll("/+$", "");
        OSSCredentialProvider credentials = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        oss = new OSSClient(context, endpoint, credentials);
    }

    public void setListenCallback(ListenCallback listenCallback) {
        this.listenCallback = listenCallback;
    }

    /** The client made by initOSSClient. */
    public OSS getOss() {
        return oss;
    }

    /**
     * Uploads the file at localPath as objectName into the bucket. The callback hears the
     * progress in percent, then success or failure (a failure the server reported comes as a
     * ClientException that wraps it).
     */
    public void beginupload(String localPath, String objectName) {
        PutObjectRequest request = new PutObjectRequest(BUCKET, objectName, localPath);
        request.setProgressCallback((putRequest, currentSize, totalSize) -> {
            if (listenCallback != null && totalSize > 0) {
                listenCallback.onProgressCallback(currentSize * 100.0 / totalSize);
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putRequest, PutObjectResult result) {
                if (listenCallback != null) {
                    listenCallback.onSuccessCallback(result);
                }
            }

            @Override
            public void onFailure(PutObjectRequest putRequest, ClientException clientException, ServiceException serviceException) {
                if (listenCallback != null) {
                    listenCallback.onFailureCallback(clientException != null ? clientException
                            : new ClientException(serviceException.getMessage(), serviceException));
                }
            }
        });
    }

    /**
     * Uploads like beginupload, but on the calling thread: returns once the callback has heard
     * the success or the failure.
     */
    public void uploadWaitUntilFinished(String localPath, String objectName) {
        PutObjectRequest request = new PutObjectRequest(BUCKET, objectName, localPath);
        try {
            PutObjectResult result = oss.putObject(request);
            if (listenCallback != null) {
                listenCallback.onSuccessCallback(result);
            }
        } catch (ClientException e) {
            if (listenCallback != null) {
                listenCallback.onFailureCallback(e);
            }
        } catch (ServiceException e) {
            if (listenCallback != null) {
                listenCallback.onFailureCallback(new ClientException(e.getMessage(), e));
            }
        }
    }

    /** What becomes of an upload. */
    public interface ListenCallback {
        void onSuccessCallback(PutObjectResult putObjectResult);

        /** progress: 0 to 100. */
        void onProgressCallback(double progress);

        void onFailureCallback(ClientException e);
    }
}
