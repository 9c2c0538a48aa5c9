/*
 * Lets an RxJava flatMap submit the captured UpgradePackageInfo through the FileManagerApi it
 * receives.
 */
package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;
import io.reactivex.rxjava3.functions.Function;

/**
 * 调用 FileManagerApi 的 submitUpgradePackage
 */
public final class UpgradePackageMapper implements Function {

    public final UpgradePackageInfo packageInfo;

    public UpgradePackageMapper(UpgradePackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    @Override
    public final Object apply(Object service) {
        UpgradePackageInfo info = this.packageInfo;
        return ((FileManagerApi) service).submitUpgradePackage(info);
    }
}
