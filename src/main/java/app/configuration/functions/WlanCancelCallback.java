/*
 * Cancel callback for BaseDialogFragment2 whose single action, when cancelCallBack fires, is
 * calling the static ConnectWlanSettingActivity.cancelEncryptionSelection.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.ui.ConnectWlanSettingActivity;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

/**
 * 取消按钮的回调
 */
public final class WlanCancelCallback implements BaseDialogFragment2.CancelCallBack {
    @Override
    public void cancelCallBack() {
        ConnectWlanSettingActivity.cancelEncryptionSelection();
    }
}
