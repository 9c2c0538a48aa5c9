package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import kj.ThrowingFunction;

/**
 * Download the file conversion wifidata package
 */
public final class FileDownloadMapper implements ThrowingFunction<FileDownloadItem, WifiDataPackage> {
    @Override
    public final WifiDataPackage apply(FileDownloadItem item) throws Throwable {
        // The conversion rule lives in ConfigViewModel.parseWifiResponse. Anything it throws
        // propagates, as ThrowingFunction allows.
        return ConfigViewModel.parseWifiResponse(item);
    }
}
