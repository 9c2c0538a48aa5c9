package app.log;

import android.util.Pair;

/**
 * 日志格式化：由调用方设置后，AppLogger用它改写每条日志的标签和内容
 */
public interface LogFormatter {
    /**
     * @return the tag (first) and message (second) to log
     */
    Pair<String, String> format(String tag, String message);
}
