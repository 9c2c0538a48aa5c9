/*
 * RxJava Function that turns each FileDownloadItem in a stream into the list LiveBinMonitorService
 * builds from it; it holds no state, so one instance can be shared.
 */
package app.charger3;

import com.velrotia.app.platform.filemanager.FileDownloadItem;
import io.reactivex.rxjava3.functions.Function;

public final class FileDownloadMapper implements Function {
    public FileDownloadMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Argument must be a FileDownloadItem; delegates to
        // LiveBinMonitorService.toArrayList.
        return LiveBinMonitorService.toArrayList((FileDownloadItem) obj);
    }
}
