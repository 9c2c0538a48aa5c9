package app.charger3;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import functions.ThrowingFunction;

public final class FileDownloadMapper2 implements ThrowingFunction {
    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a FileDownloadItem; throwables from the mapping propagate.
        return LiveBinMonitorService.toElabelList((FileDownloadItem) obj);
    }
}
