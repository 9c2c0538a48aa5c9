/*
 * Extends BaseWebView by installing, in every constructor, a chrome client that forwards page-load
 * progress to whichever progress listener is currently set.
 */
package com.velrotia.app.uikit.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * NetEco项目通用 WebView
 */
public class ElvoMexWebView extends BaseWebView {
    public ElvoMexWebView(Context context) {
        super(context);
        setupProgressListener();
    }

    public ElvoMexWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupProgressListener();
    }

    public ElvoMexWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupProgressListener();
    }

    /**
     * The listener is looked up on each progress event, so one set later still receives updates;
     * replacing the chrome client, as clearWeb does with null, stops forwarding.
     */
    private void setupProgressListener() {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                OnProgressListener progressListener = getOnProgressListener();
                if (progressListener != null) {
                    progressListener.onProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
