/*
 * Function that casts its input to FileDownloadItem and returns its device id; any other input
 * type throws ClassCastException.
 */
package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import java.util.function.Function;

public final class FileDownloadDeviceIdMapper implements Function {
    public FileDownloadDeviceIdMapper() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object fileDownloadItem) {
        String deviceId;
        deviceId = ((FileDownloadItem) fileDownloadItem).getDeviceId();
        return deviceId;
    }
}
