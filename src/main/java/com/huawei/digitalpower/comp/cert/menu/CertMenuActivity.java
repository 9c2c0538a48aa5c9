/*
 * Shows a list of certificate configurations, each with replace, revocation-list import and
 * trust-rollback actions, and passes a successful replacement back to whoever opened it. The
 * config list and style arrive in the launch Intent under KEY_CONFIG_LIST and KEY_STYLE, as the
 * styled turnCertManagerMain writes them, and go to CertMenuAdapter in initView. Results for
 * request code 2001 are checked in onActivityResult.
 */
package com.huawei.digitalpower.comp.cert.menu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.comp.cert.R;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.bean.CertStyle;

import cert.databinding.CertManagerBinding;

import java.util.ArrayList;

public class CertMenuActivity extends BaseDataBindingActivity<CertManagerBinding> {
    /**
     * 返回结果并关闭页面
     */
    private void backAndFinish(Intent data) {
        // Returns RESULT_OK with the child's own Intent, so the caller sees the same
        // CODE_CERT_REPLACE_SUCCESS extra.
        setResult(RESULT_OK, data);
        finish();
    }

    private void initRecycleView() {
        // Read from the launch Intent each time initView runs, so the list shown is always the one
        // the screen was opened with.
        ArrayList<CertConfig> certListBeans = getIntent().getParcelableArrayListExtra("KEY_CONFIG_LIST");
        CertStyle deviceType = getIntent().getParcelableExtra("KEY_STYLE");
        mDataBinding.certRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.certRecyclerView.setAdapter(new CertMenuAdapter(certListBeans, deviceType));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cert_activity_cert_manager;
    }

    @Override
    public void initView() {
        super.initView();
        initRecycleView();
        mDataBinding.titleBar.setTitle(Kits.getString(R.string.cmp_cert_cer_manage));
        mDataBinding.titleBar.setLeftIcon(R.drawable.back_black, v -> onBackPressed());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel or a missing or empty success code, leaves this
        // screen open.
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("CODE_CERT_REPLACE_SUCCESS"))) {
                // 证书更换成功时返回结果并关闭页面
                backAndFinish(data);
            }
        }
    }
}
