/*
 * Lets page JavaScript inside a WebView write into the app's log. The bridge method receives a
 * JSON string and parses it into a bean with level, tag and content. It then sends the content to
 * the debug, error or info channel of AppLogger. Forwarded entries carry "weblog_" in front of the
 * page's own tag.
 */
package app.jsbridge;

import android.webkit.JavascriptInterface;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.uikit.dpwebview.jscallback.H5LogBean;

import app.log.AppLogger;

/**
 * 允许h5端传递日志的接口方法
 */
public class WebLogJsCallback {
    /**
     * This tag marks only the entry line written on each call. Forwarded page entries use
     * "weblog_" plus the bean's tag instead.
     */
    public static final String TAG = "CommonJSCallback";

    public WebLogJsCallback() {}

    /**
     * 日志倒流
     *
     * @param json 日志内容的json字符串
     */
    @JavascriptInterface
    public void webLog(String json) {
        // Written before parsing, so even a payload that fails to parse leaves a trace.
        AppLogger.info(TAG, "writeWebLog");
        try {
            H5LogBean h5LogBean = JsonUtil.jsonToObject(H5LogBean.class, json);
            // A null result ends the call quietly and nothing is forwarded.
            if (h5LogBean == null) {
                return;
            }
            String level = h5LogBean.getLevel();
            // The match is exact and case-sensitive. "debug" or "ERROR" fall to the info branch. A
            // null level makes the String switch throw NullPointerException, and the catch below
            // absorbs it.
            switch (level) {
                case "Debug":
                    AppLogger.debug("weblog_" + h5LogBean.getTag(), h5LogBean.getContent());
                    break;
                case "Error":
                    AppLogger.error("weblog_" + h5LogBean.getTag(), h5LogBean.getContent());
                    break;
                default:
                    AppLogger.info("weblog_" + h5LogBean.getTag(), h5LogBean.getContent());

                    break;
            }
        } catch (Exception e) {
            // Any failure stops here, including parse errors and a null level. Nothing is rethrown
            // to the JavaScript caller.
            e.printStackTrace();
        }
    }
}
