package app.charger3;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

public final class FileDownloadMapper implements kj.o_2 {
    public FileDownloadMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Argument must be a FileDownloadItem; delegates to
        // LiveBinMonitorService.toArrayList.
        return LiveBinMonitorService.toArrayList((FileDownloadItem) obj);
    }

    // 参数未使用
    public FileDownloadMapper(int i) {}
}
