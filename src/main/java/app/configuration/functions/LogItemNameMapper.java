/*
 * A raw Function that casts its argument to LogItemInfo and returns the result of
 * LogDownloadActivity.uncheckLogItem; other types throw ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.ui.LogDownloadActivity;
import com.velrotia.app.platform.generalmanager.bean.LogItemInfo;

import java.util.function.Function;

public final class LogItemNameMapper implements Function {
    public LogItemNameMapper() {
    }

    @Override
    public Object apply(Object log) {
        return LogDownloadActivity.uncheckLogItem((LogItemInfo) log);
    }
}
