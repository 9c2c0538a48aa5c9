/*
 * Opens the local web page through its route with a ProfileInfo whose URL is an asset file. It
 * then calls the page's WebViewClient directly with hand-built requests to check which links get
 * loaded. link() wraps a URL in a main-frame GET request that has a gesture and no headers. An
 * outside https link is claimed by the client and leaves the last loaded URL unchanged, while the
 * collection link makes the web view load the app's collection path string.
 */
package com.velrotia.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/**
 * The local web page loads its given file, keeps file links inside (the collection link goes to the
 * app's own list) and loads no other link.
 */
@RunWith(RobolectricTestRunner.class)
public class WebLocalActivityTest {
    /**
     * Only getUrl varies between requests; the fixed answers make each request look like a tap in
     * the main frame, not a redirect.
     */
    private static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void loadsLocalFilesOnly() {
        ProfileInfo info = new ProfileInfo();
        info.setUrl("file:///android_asset/terms.html");
        Bundle extras = new Bundle();
        // The entry travels as a Serializable under "profile_info", the same key the FAQ page
        // reads.
        extras.putSerializable("profile_info", info);
        RouterUtils.startActivity("/profile/WebLocalActivity", extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebLocalActivity page = Robolectric.buildActivity(WebLocalActivity.class, intent).setup().get();
        WebView web = page.getWebView();
        assertEquals("file:///android_asset/terms.html", shadowOf(web).getLastLoadedUrl());

        // A return of true means the client handled the link itself. The unchanged last URL shows
        // that nothing else was loaded in its place.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link("https://example.org/")));
        assertEquals("file:///android_asset/terms.html", shadowOf(web).getLastLoadedUrl());
        // The return value is not checked here; only the URL the client loads in reply is
        // asserted.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link(WebLocalActivity.COLLECT_PAGE_URL));
        assertEquals(page.getString(R.string.default_collection_path_site), shadowOf(web).getLastLoadedUrl());
    }
}
