package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;

/**
 * 调用 FileManagerApi 的 submitUpgradePackage
 */
public final class UpgradePackageMapper implements kj.o_2 {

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
