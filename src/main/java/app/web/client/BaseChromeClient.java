package app.web.client;

import android.webkit.WebChromeClient;

/**
 * The int argument is ignored, so both constructors behave the same.
 */
public class BaseChromeClient extends WebChromeClient {
    public BaseChromeClient() {
    }

    /**
     * The value passed in is not stored or used.
     */
    public BaseChromeClient(int i) {
    }
}
