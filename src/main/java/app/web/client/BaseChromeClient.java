/*
 * A WebChromeClient subclass that adds no behaviour, with an empty constructor.
 */
package app.web.client;

import android.webkit.WebChromeClient;

public class BaseChromeClient extends WebChromeClient {
    public BaseChromeClient() {
    }
}
