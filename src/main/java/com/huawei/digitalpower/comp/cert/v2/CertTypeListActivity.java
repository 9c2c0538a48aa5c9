/*
 * Shows one row per CertConfig passed in the KEY_CONFIG_LIST extra, with each row bound to its
 * item layout through data binding. Suppose a child activity started with request code 2001
 * returns RESULT_OK with a non-empty CODE_CERT_REPLACE_SUCCESS extra. The same intent is then
 * passed back as this activity's result and the activity finishes.
 */
package com.huawei.digitalpower.comp.cert.v2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.comp.cert.R;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;

import databinding.CertActivityTypeListBinding;
import databinding.CertItemTypeListBinding;

import java.util.ArrayList;
import java.util.List;

import app.monitor.model.ToolbarViewModel;

public class CertTypeListActivity extends BaseDataBindingActivity<CertActivityTypeListBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.cert_activity_type_list;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.cmp_cert_cer_manage))
                .setRoundBottom(false);
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        ArrayList<CertConfig> parcelableArrayListExtra = intent.getParcelableArrayListExtra("KEY_CONFIG_LIST");
        CertTypeListAdapter adapter = new CertTypeListAdapter(R.layout.cert_item_type_list, parcelableArrayListExtra);
        mDataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancel, or a result without the success extra leaves this
        // screen open.
        if (requestCode != 2001
                || resultCode != Activity.RESULT_OK
                || data == null
                || TextUtils.isEmpty(data.getStringExtra("CODE_CERT_REPLACE_SUCCESS"))) {
            return;
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public static class CertTypeListAdapter extends SimpleListAdapter<CertConfig> {

        public CertTypeListAdapter(int layoutId, List<CertConfig> data) {
            super(layoutId, data);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            CertItemTypeListBinding bind = holder.bindingAs(CertItemTypeListBinding.class);
            // All row content comes from the layout's binding to the config; no views are set
            // directly here.
            bind.setConfig(getItem(position));
        }
    }
}
