/*
 * Shows a profile entry's content in a WebView, with the entry's name as the toolbar title.
 * getToolBarInfo reads the ProfileInfo from the launching intent's extras into the shared
 * profileInfo field. initView then uses that field to set up the WebView and load the content, so
 * the toolbar step must run first for anything to load. Back presses walk back through the
 * WebView's history before the activity is left.
 */
package com.velrotia.app.profile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import app.monitor.model.ToolbarViewModel;

/**
 * 显示 WebView 的Activity
 *
 **/
@Router(path = "/profile/WebViewActivity")
public class WebViewActivity extends BaseDataBindingActivity<ViewDataBinding> {
    public WebView webView;
    public ProfileInfo profileInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        loadProfileInfo();
        // An empty ProfileInfo stands in when no valid extra was found, so the toolbar is still
        // built, using whatever name a fresh ProfileInfo returns.
        return buildToolBarInfo(Optional.ofNullable(profileInfo).orElseGet(ProfileInfo::new), isThemeUx2());
    }

    @Override
    public void initView() {
        // Without a ProfileInfo the WebView is never looked up or configured, so webView stays
        // null; onBackPressed checks for that.
        if (profileInfo == null) {
            return;
        }
        initWebView();
        loadContent(profileInfo);
    }

    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onBackPressed() {
        if (webView == null || !webView.canGoBack()) {
            super.onBackPressed();
            return;
        }
        webView.goBack();
    }

    public void loadProfileInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("profile_info");
            // A missing key or an object of another type leaves profileInfo unchanged.
            if (serializable instanceof ProfileInfo) {
                profileInfo = (ProfileInfo) serializable;
            }
        }
    }

    public void initWebView() {
        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName(StandardCharsets.UTF_8.name());
        webSettings.setGeolocationEnabled(false);
        // Scripts, geolocation, content-provider access and file access are all turned off for
        // every page loaded here.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
    }

    public void loadContent(@NonNull ProfileInfo profileInfo) {
        // The content string is passed as a URL, so it must be a loadable address; webView must
        // already have been set by initWebView.
        webView.loadUrl(profileInfo.getContent());
    }

    public final ToolbarViewModel buildToolBarInfo(ProfileInfo profileInfo, boolean enableNewUxStyle) {
        // The two styles differ only in which toolbar setter receives the name.
        if (enableNewUxStyle) {
            return ToolbarViewModel.fromActivity(this).setTitleSequence(profileInfo.getName());
        }
        return ToolbarViewModel.fromActivity(this).setTitle(profileInfo.getName());
    }
}
