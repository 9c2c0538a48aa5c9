/*
 * Robolectric tests that drive WebViewActivity through its static start method. A plain host
 * activity calls start, and the intent it fires is taken from the host's shadow and used to build
 * the web screen; the web view's shadow then reports the last URL it loaded. One test checks the
 * first load and the refusal of an unknown host. One feeds a main-frame error through the screen's
 * WebViewClient. One sets up a live connector whose address and port replace the "{baseUrl}"
 * prefix. tearDown destroys the connector after every test, so a connector made in one test cannot
 * reach the next.
 */
package com.velrotia.uikit.dpwebview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebViewClient;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.huawei.torrevia.ui.TorreviaActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web page screen, started with a URL, opens that page in its web view; a bundled page is
 * always allowed, while a host outside the white list is not loaded; a page of the connected server
 * ("{baseUrl}/...", as an agreement's) opens at the server's address.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void startedWithAUrlLoadsThatPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.start(host, "file:///android_asset/privacyInfo_en.html");
        // getNextStartedActivity hands back the intent the host fired without running it, so the
        // screen built from it gets exactly the extras that start put in.
        Intent started = shadowOf(host).getNextStartedActivity();

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();

        assertEquals("file:///android_asset/privacyInfo_en.html", shadowOf(activity.webView).getLastLoadedUrl());
        activity.webView.loadUrl("https://unknown.example.org/page");
        // Loading a host the web view does not accept must not be recorded: the shadow's
        // last-loaded URL is expected to be empty, not the requested address.
        assertEquals("", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void aPageWhoseMainFrameFailedKeepsShowingTheError() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.start(host, "file:///android_asset/privacyInfo_en.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
            shadowOf(host).getNextStartedActivity()).setup().get();
        // The client comes from the shadow so the test can call its callbacks directly, the way
        // the web view would after a failed load.
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();

        // The error is reported for the page's own URL, which makes it a main-frame failure, with
        // ERROR_HOST_LOOKUP as its code.
        client.onReceivedError(activity.webView,
            TorreviaActivityTest.request("file:///android_asset/privacyInfo_en.html"), new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        // onPageFinished comes after the error, in the order a real web view sends them; the
        // assertions check that this finish neither dismisses the loading layout nor hides its
        // error view.
        client.onPageFinished(activity.webView, "file:///android_asset/privacyInfo_en.html");

        assertFalse(activity.loadingLayout.isDismissed());
        assertEquals(View.VISIBLE, activity.loadingLayout.getErrorView().getVisibility());
    }

    @After
    public void tearDown() {
        // Runs after every test, including the two that never create a connector.
        ServiceFacade.destroyConnector();
    }

    @Test
    public void aPageOfTheServerOpensAtTheConnectedServersAddress() {
        ServiceFacade.createConnector(SystemType.LIVE);
        ServiceFacade.getConnector().setConnParam(
                ConnectParam.newBuilder().withAddress("http://localhost").withPort(18080).build());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.start(host, "{baseUrl}/agreements/usage-statement.html");
        Intent started = shadowOf(host).getNextStartedActivity();

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();

        assertEquals("http://localhost:18080/agreements/usage-statement.html",
                shadowOf(activity.webView).getLastLoadedUrl());
    }
}
