/*
 * Variant of CertWarnDialog that overrides its text hooks and click handlers; its buttons only
 * dismiss, and the right one also fires the right listener. newInstance2 reuses
 * CertWarnDialog.createArguments so the parent's initView reads the same arguments. The overridden
 * texts appear only when that initView takes its code-3001 branch, while the overridden handlers
 * replace the parent's accept and replace logic for every code.
 */
package com.velrotia.app.login.ui.login;

import android.view.View;

import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.login.R;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.bean.CertStyle;

public class CertExpireWarnDialog extends CertWarnDialog {
    /**
     * 获取 CertExpireWarnDialog 实例
     *
     * @param certException 证书错误异常
     * @param certConfig    证书配置
     * @param certStyle     证书样式
     * @return {@link CertExpireWarnDialog }
     */
    public static CertExpireWarnDialog newInstance2(CertException certException, CertConfig certConfig, CertStyle certStyle) {
        CertExpireWarnDialog dialog = new CertExpireWarnDialog();
        dialog.setArguments(CertWarnDialog.createArguments(certException, certConfig, certStyle));
        return dialog;
    }

    @Override
    public String getMessageText() {
        return getString(R.string.uikit_device_cert_timeout);
    }

    @Override
    public String getLeftButtonText() {
        return getString(R.string.uikit_cancel);
    }

    @Override
    public String getRightButtonText() {
        return getString(R.string.uikit_ok);
    }

    @Override
    public void onClickLeftBtn(View v) {
        dismiss();
    }

    @Override
    public void onClickRightBtn(View v) {
        dismiss();
        if (mRightListener != null) {
            mRightListener.rightCallBack();
        }
    }
}
