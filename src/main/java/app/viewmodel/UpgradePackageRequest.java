/*
 * Captures a package name and upgrade info so an RxJava chain can turn a FileManagerApi into its
 * upgradeWithProgress result. apply casts its argument, so that argument must be a FileManagerApi,
 * and passes both captured values through unchanged.
 */
package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;

import io.reactivex.rxjava3.functions.Function;

public final class UpgradePackageRequest implements Function {
    private final String packageName;
    private final UpgradePackageInfo packageInfo;

    public UpgradePackageRequest(String packageName, UpgradePackageInfo packageInfo) {
        this.packageName = packageName;
        this.packageInfo = packageInfo;
    }

    @Override
    public final Object apply(Object fileManager) {
        return ((FileManagerApi)fileManager).upgradeWithProgress(this.packageName, this.packageInfo);
    }
}
