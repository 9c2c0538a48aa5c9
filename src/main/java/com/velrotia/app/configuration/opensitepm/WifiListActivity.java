/*
 * Lets the user pick a Wi-Fi network from a list and hands it back to the caller. loadData asks
 * the view model for the list. The observer registered in initObserver pushes each list it
 * receives into the adapter, which initView attaches to the recycler view. Tapping a row sets
 * RESULT_OK with the chosen LiveWifiInfo under the extra "config" and closes the screen.
 */
package com.velrotia.app.configuration.opensitepm;

import app.configuration.databinding.WifiInfoItemBinding;
import app.configuration.databinding.RecyclerFragmentBinding;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.signalmanager.bean.LiveWifiInfo;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.views.custom.SignalStrengthIndicator;

import app.communication.network.WifiListViewModel;

import app.monitor.model.ToolbarViewModel;

@Router(path = "/configuration/WifiListActivity")
public class WifiListActivity extends MVVMLoadingActivity<WifiListViewModel,
        RecyclerFragmentBinding> {

    public final SimpleListAdapter<LiveWifiInfo> wifiAdapter = new SimpleListAdapter<LiveWifiInfo>(
            R.layout.cfg_item_wifi_info) {
        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            WifiInfoItemBinding binding = holder.bindingAs(WifiInfoItemBinding.class);
            LiveWifiInfo item = getItem(position);
            // A fresh indicator drawable is created on every bind and set to this row's signal
            // strength, so recycled rows never keep an old value.
            SignalStrengthIndicator drawable = new SignalStrengthIndicator(
                    WifiListActivity.this);
            drawable.setSignalStrength(item.getSignalStrength());
            binding.imageView.setImageDrawable(drawable);
            // The listener captures the item for this bind, and rebinding the holder installs a
            // new one, so a click always reports the row currently shown.
            binding.getRoot().setOnClickListener(v -> onWifiSelected(item, v));
            binding.setWifiInfo(item);
        }

        public final void onWifiSelected(LiveWifiInfo wifiInfo, View view) {
            // putExtra accepting a LiveWifiInfo means the type is Parcelable or Serializable; a
            // caller that started this screen for a result reads it under "config".
            WifiListActivity.this.setResult(RESULT_OK, new Intent().putExtra("config", wifiInfo));
            WifiListActivity.this.finish();
        }
    };

    @Override
    public Class<WifiListViewModel> getDefaultVMClass() {
        return WifiListViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_open_site_pm_wifi_list;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.cfg_wifi_list));
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getWifiList().observe(this, wifiAdapter::updateData);
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.rvCommonModule.setAdapter(wifiAdapter);
    }

    @Override
    public void loadData() {
        // The list is not returned here; it arrives through the observer set up in initObserver.
        mViewModel.requestWifiList();
    }
}
