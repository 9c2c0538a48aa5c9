/*
 * RxJava mapping function that turns each emitted FileDownloadItem into the result of
 * LiveBinMonitorService.toElabelList.
 */
package app.charger3;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import io.reactivex.rxjava3.functions.Function;

public final class FileDownloadMapper2 implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiveBinMonitorService.toElabelList((FileDownloadItem) obj);
    }
}
