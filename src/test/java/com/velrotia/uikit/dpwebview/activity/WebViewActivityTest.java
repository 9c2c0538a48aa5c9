package com.velrotia.uikit.dpwebview.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web page screen, started with a URL, opens that page in its web view; a bundled page is
 * always allowed, while a host outside the white list is not loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void startedWithAUrlLoadsThatPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.start(host, "file:///android_asset/privacyInfo_en.html");
        Intent started = shadowOf(host).getNextStartedActivity();

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();

        assertEquals("file:///android_asset/privacyInfo_en.html", shadowOf(activity.webView).getLastLoadedUrl());
        activity.webView.loadUrl("https://unknown.example.org/page");
        assertEquals("", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
