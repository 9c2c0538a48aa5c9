package upgrade;

import com.velrotia.app.base.helper.UpgradeHelper;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

/**
 * 升级弹窗显示回调
 */
public final class UpgradeDialogCallback implements UpgradeHelper.UpdateCallBack {
    public UpgradeDialogCallback() {
    }

    /**
     * The int argument is ignored, so both constructors build the same stateless callback.
     */
    public UpgradeDialogCallback(int i) {
    }

    @Override
    public void onUpdateCallBack(ApkUpgradeInfo apkUpgradeInfo) {
        UpgradeHelper.showUpdateDialog(apkUpgradeInfo);
    }
}
