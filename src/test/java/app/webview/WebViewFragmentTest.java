/*
 * Adds the web fragment to a themed test activity, finds its WebView by walking the view tree, and
 * plays the page's part by calling the recorded WebChromeClient's onReceivedTitle. The second
 * title looks like an address, so the toolbar is expected to keep the earlier one.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The generic web page: it loads the (bundled) address it is given and shows the page's title in
 * its toolbar, unless the title is only an address.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {
    @Test
    public void loadsItsAddressAndShowsThePageTitle() {
        AppCompatActivity page = Robolectric.buildActivity(Page.class).setup().get();
        WebViewFragment fragment = WebViewFragment.newInstance("file:///android_asset/help/index.html");
        // commitNow attaches the fragment at once, and the looper run then performs anything the
        // fragment posted while creating its views.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = findWebView(fragment.requireView());
        // Robolectric records the last URL handed to loadUrl instead of loading it, so the check
        // reads that record.
        assertEquals("file:///android_asset/help/index.html", shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Help");
        assertEquals("Help", fragment.toolBar.getTitleObservable().get().toString());
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "https://localhost/help");
        assertEquals("Help", fragment.toolBar.getTitleObservable().get().toString());
    }

    /**
     * Depth-first search that returns the first WebView met, or null when the tree holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A plain page with an AppCompat theme.
     */
    public static class Page extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the views the fragment inflates under this
            // activity find an AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }
}
