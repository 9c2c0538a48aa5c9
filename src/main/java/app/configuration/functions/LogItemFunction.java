/*
 * Function that casts its input to LogItemInfo and returns LogDownloadActivity.markLogItemChecked
 * for it, so the call fits map steps typed on Object.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.ui.LogDownloadActivity;
import com.velrotia.app.platform.generalmanager.bean.LogItemInfo;

import java.util.function.Function;

public final class LogItemFunction implements Function<Object, Object> {

    @Override
    public Object apply(Object o) {
        return LogDownloadActivity.markLogItemChecked((LogItemInfo) o);
    }
}
