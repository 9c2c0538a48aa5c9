/*
 * RxJava Function that starts an upgrade with progress on the FileManagerApi it receives, using
 * the device id and package info fixed at construction. It returns that call's result unchanged,
 * so it can serve as a stream mapping step.
 */
package app.functions;

import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;

import io.reactivex.rxjava3.functions.Function;

public final class UpgradePackageApplier implements Function<FileManagerApi, Object> {
    public final String deviceId;
    public final UpgradePackageInfo packageInfo;
    public UpgradePackageApplier(String deviceId, UpgradePackageInfo info) {
        this.deviceId = deviceId;
        this.packageInfo = info;
    }

    @Override
    public Object apply(FileManagerApi fileManagerApi) {
        String deviceId = this.deviceId;
        UpgradePackageInfo info = this.packageInfo;
        // Each apply call starts a new upgrade with the same device id and package info.
        return fileManagerApi.upgradeWithProgress(deviceId, info);
    }
}
