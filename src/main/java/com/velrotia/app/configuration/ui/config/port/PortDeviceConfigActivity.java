/*
 * Port device configuration screen that lists serial ports and opens the port list when one is
 * tapped. initView adds a transparent 12dp spacer between rows and attaches an adapter whose row
 * count is fixed at five. Each row is labelled COM plus its one-based position. A row tap goes
 * through the static openPortList helper to navigateToPortList, which starts PortListActivity.
 */
package com.velrotia.app.configuration.ui.config.port;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import app.configuration.databinding.PortConfigBinding;
import app.configuration.databinding.PortDeviceItemBinding;

import java.util.ArrayList;

import portmodel.PortDeviceConfigViewModel;

import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

/**
 * 端口设备配置页面
 */
@Router(path = "/ui/config/port/PortDeviceConfigActivity")
public class PortDeviceConfigActivity extends MVVMLoadingActivity<PortDeviceConfigViewModel, PortConfigBinding> {
    /**
     * Created in initView, so it is null before that runs.
     */
    public SimpleListAdapter<ICommonSettingData> adapter;

    /**
     * Static bridge used by the adapter's row click; it only forwards to the private
     * navigateToPortList on the given activity.
     */
    public static void openPortList(PortDeviceConfigActivity activity) {
        activity.navigateToPortList();
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.cfg_om_port_config))
                .setLeftTitleClickListener(v -> onBackClick(v))
                .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }
    
    @Override
    public Class<PortDeviceConfigViewModel> getDefaultVMClass() {
        return PortDeviceConfigViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.co_om_activity_port_config;
    }

    @Override
    public void initView() {
        // The divider is transparent, so it acts as 12dp of vertical spacing between rows rather
        // than as a visible line.
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(this, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDividerSizeDp(12.0F);
        dividerDecoration.setDividerColorRes(android.R.color.transparent);
        mDataBinding.portList.addItemDecoration(dividerDecoration);
        adapter = new SimpleListAdapter<ICommonSettingData> (R.layout.co_om_item_port_device, new ArrayList<ICommonSettingData>() ) {
            @Override
            public int getItemCount() {
                // The row count comes from this constant, not from the list passed to the
                // constructor.
                return 5;
            }

            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                // super binds first, and then this row's own views are filled in.
                super.onBindViewHolder(holder, position);
                PortDeviceItemBinding binding = holder.bindingAs(PortDeviceItemBinding.class);
                // Labels are one-based: position 0 shows COM1 and position 4 shows COM5.
                binding.portText.setText("COM" + (position + 1));

                // The listener is set again on every bind, because recycled views are reused at
                // other positions.
                binding.getRoot().setOnClickListener(this::onPortClick);
            }

            private void onPortClick(View v) {
                PortDeviceConfigActivity.openPortList(PortDeviceConfigActivity.this);
            }
        };

        mDataBinding.portList.setAdapter(adapter);
    }


    @Override
    public void loadData() {
        onLoadStateChanged(LoadState.SUCCEED);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void navigateToPortList() {
        // An explicit intent with no extras, so PortListActivity gets no port data from this
        // screen.
        Intent intent = new Intent(this, PortListActivity.class);
        startActivity(intent);
    }
}
