/*
 * Starts TorreviaActivity from a host with a domain config and request code 5, replays the
 * captured intent, and checks that the WebView loads the login URL passed in the
 * TORREVIA_LOGIN_URL extra. It then feeds a request for the redirect address to the WebView
 * client. The page must finish with RESULT_OK and with the code and state query values in the
 * result extras. A second test calls TorreviaUtils.getLoginRes directly with the query parameters
 * swapped.
 */
package com.huawei.torrevia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.platimpl.serviceconnector.live.bean.DoMainConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/**
 * The Uniportal login page as the upgrade screens start it: it loads the login address (its host is
 * in the web pages' white list), and when the page goes on to the redirect address it finishes with
 * the code and state found there.
 */
@RunWith(RobolectricTestRunner.class)
public class TorreviaActivityTest {
    @Test
    public void redirectFinishesWithCodeAndState() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // betaUrl and publishUrl are equal, so the prefix check holds whichever one the activity
        // picks. Every address points at localhost.
        DoMainConfigBean domain = JsonUtil.jsonToObject(DoMainConfigBean.class,
                "{\"betaUrl\":\"http://localhost/login?t=\",\"publishUrl\":\"http://localhost/login?t=\","
                        + "\"redirectUrl\":\"http://localhost/back\",\"url\":\"http://localhost/rewrite\","
                        + "\"regex\":\"rewrite\",\"replacement\":\"back\"}");
        TorreviaActivity.startActivity(host, domain, 5);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The request code given to startActivity must reach the started-for-result record
        // unchanged.
        assertEquals(5, started.requestCode);

        TorreviaActivity page = Robolectric.buildActivity(TorreviaActivity.class, started.intent).setup().get();
        // The WebView is found by position, as the second child of the first view under the
        // content frame, so a layout change would move it.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        WebView web = (WebView) root.getChildAt(1);
        assertEquals(started.intent.getStringExtra("TORREVIA_LOGIN_URL"), shadowOf(web).getLastLoadedUrl());
        // Only the prefix is checked, because the loaded URL may carry more after the "t="
        // parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://localhost/login?t="));

        // The host and path match redirectUrl, so the client is expected to intercept this load
        // and finish the page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                request("http://localhost/back?code=A1&state=S2"));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("A1", result.getStringExtra("TORREVIA_AUTH_CODE"));
        assertEquals("S2", result.getStringExtra("TORREVIA_STATE"));
    }

    @Test
    public void redirectGivesCodeAndStateInEitherOrder() {
        // Here state comes before code, the reverse of the first test, so parsing must go by
        // parameter name and not by position.
        TorreviaLoginResBean result = TorreviaUtils.getLoginRes("http://localhost/back?state=S2&code=A1");
        assertEquals("A1", result.getAuthCode());
        assertEquals("S2", result.getState());
    }

    /**
     * Minimal WebResourceRequest for a main-frame GET that wraps the parsed URL, with no headers,
     * no gesture and no redirect flag.
     */
    public static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }
}
