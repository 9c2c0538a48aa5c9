/*
 * Exposes number formatting to WebView JavaScript by delegating to DecimalUtil. formatNumber
 * passes -1 as the scale, and formatNumberWithScale takes separator before scale and swaps them
 * for formatValue.
 */
package app.jsbridge2;

import android.webkit.JavascriptInterface;

import com.velrotia.app.base.util.DecimalUtil;

public class JsNumberFormatter {
    public JsNumberFormatter() {
    }

    @JavascriptInterface
    public String formatNumber(String value, String separator) {
        return DecimalUtil.formatValue(value,-1, separator);
    }

    @JavascriptInterface
    public String formatNumberWithScale(String value,String separator, int scale) {
        return DecimalUtil.formatValue(value, scale, separator);
    }

    @JavascriptInterface
    public String getCurrentLanguageSeparator() {
        return DecimalUtil.getCurrentDecimalSeparator();
    }
}
