/*
 * Fetches a url's body through the CloudService obtained from ServiceFacade, blocking until the
 * first ResponseBody arrives, and wraps its stream and content type as a WebResourceResponse;
 * runtime failures return EMPTY_RESPONSE.
 */
package com.velrotia.app.uikit.web;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import cloud.CloudService;

import app.log.AppLogger;

import app.connect.ServiceFacade;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * Web使用默认dataloader
 *
 */
public class DefaultWebViewDataLoader implements WebViewDataLoader {
    public static final String TAG = "DefaultWebViewDataLoader";

    @Override
    public WebResourceResponse loadData(WebView webView, String url) {
        ResponseBody responseBody;

        try {
            // blockingFirst rethrows stream errors as RuntimeException, which the catch below
            // turns into EMPTY_RESPONSE.
            responseBody = (ResponseBody) ServiceFacade.getServiceAsync(CloudService.class)
                    .flatMap(new LoadDataFunction(url)).blockingFirst();
        } catch (RuntimeException e) {
            AppLogger.error(TAG, "loadDataBySelf OTHER IOException | RuntimeException");
            return EMPTY_RESPONSE;
        }

        // 响应流交给WebView读取，成功时不能提前关闭
        try {
            InputStream bodyStream = responseBody.byteStream();
            MediaType mediaType = responseBody.contentType();
            // No content type gives an empty MIME string, and the charset is always declared as
            // UTF-8.
            String mimeType = mediaType != null ? mediaType.toString() : "";
            return new WebResourceResponse(mimeType, StandardCharsets.UTF_8.name(), bodyStream);
        } catch (RuntimeException e) {
            AppLogger.error(TAG, "loadDataBySelf OTHER IOException | RuntimeException");
            // On failure WebView never gets the stream, so the body is closed here.
            responseBody.close();
            return EMPTY_RESPONSE;
        }
    }
}
