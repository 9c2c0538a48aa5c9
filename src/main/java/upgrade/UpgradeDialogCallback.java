/*
 * UpgradeHelper callback that passes the received ApkUpgradeInfo straight to
 * UpgradeHelper.showUpdateDialog; it holds no state, so one instance can be reused.
 */
package upgrade;

import com.velrotia.app.base.helper.UpgradeHelper;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

/**
 * 升级弹窗显示回调
 */
public final class UpgradeDialogCallback implements UpgradeHelper.UpdateCallBack {
    public UpgradeDialogCallback() {
    }

    @Override
    public void onUpdateCallBack(ApkUpgradeInfo apkUpgradeInfo) {
        UpgradeHelper.showUpdateDialog(apkUpgradeInfo);
    }
}
