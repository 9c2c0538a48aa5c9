/*
 * Lists a site's device port groups and opens the detail editor for the group that is tapped. The
 * view model's device list feeds a CommonSettingAdapter, and its load state drives a LoadingLayout
 * over the list area. Tapping an item passes its group to SiteSetDevicePortDetailActivity under
 * "PARAM_KEY_1", the key that screen reads. Going back returns RESULT_OK with an empty JSON map
 * under "OpenSiteSettingResult", and the view model's cache is cleared when the screen is
 * destroyed.
 */
package com.velrotia.app.configuration.ui;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.DevicePortMainListBean;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;

import app.configuration.deviceport.DevicePortMainViewModel;

import app.monitor.model.ListDividerDecoration;
import app.monitor.model.LoadingLayout;
import app.monitor.model.ToolbarViewModel;

import app.ui.settings.CommonSettingAdapter;
import app.ui.settings.SettingCallback;

import java.util.LinkedHashMap;
import java.util.List;

@Router(path = "/configuration/SetDevicePort")
public class SiteSetDevicePortMainActivity extends MVVMBaseActivity<DevicePortMainViewModel, ViewDataBinding> {
    public CommonSettingAdapter<DevicePortMainListBean> listAdapter;

    public LoadingLayout stateLayout;


    @Override
    public Class<DevicePortMainViewModel> getDefaultVMClass() {
        return DevicePortMainViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_device_port_main;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle((getString(R.string.cfg_device_port_set)))
                .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {

        // Uses stateLayout, which initView creates, so initView must already have run.
        stateLayout.showLoading();

        mViewModel.getDeviceListLiveData().observe(this, this::onListChanged);
        mViewModel.getLoadStateLiveData().observe(this, this::onLoadStateChanged);

        mViewModel.loadDeviceList();
    }

    @Override
    public void initView() {
        super.initView();
        listAdapter = createListAdapter();
        listAdapter.setListener(new SettingCallback() {
            @Override
            public boolean isDataAllowed(ICommonSettingData data) {
                // Every tap on a DevicePortMainListBean opens its detail, and the method returns
                // true for any data.
                if (data instanceof DevicePortMainListBean) {
                    openDetail((DevicePortMainListBean) data);
                }
                return true;
            }
        });
        RecyclerView recyclerView = mDataBinding.getRoot().findViewById(R.id.rvConfigItem);
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        // The decoration hook may return null to leave the list without dividers.
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(listAdapter);
        // Wraps the area around the list, so loading, empty and error states cover the list
        // itself.
        stateLayout = new LoadingLayout((ViewGroup) findViewById(R.id.logLayoutView));
        setBackgrounds();
    }

    @Override
    public void onBackPressed() {
        // Back always leaves with a result instead of the default back behaviour.
        finishWithResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewModel.clearCache();
    }

    public CommonSettingAdapter<DevicePortMainListBean> createListAdapter() {
        return new CommonSettingAdapter<>();
    }

    public void openDetail(@NonNull DevicePortMainListBean bean) {
        Intent intent = new Intent(this, SiteSetDevicePortDetailActivity.class);
        // Uses the same key that SiteSetDevicePortDetailActivity.readIntentParam reads.
        intent.putExtra("PARAM_KEY_1", bean.getPortInfoEleBean());
        startActivity(intent);
    }

    public final void onListChanged(List<DevicePortMainListBean> list) {
        listAdapter.updateData(processList(list));
    }

    public final void onLoadStateChanged(LoadState state) {
        stateLayout.showState(state);
    }

    /**
     * Hook for adjusting the list before it is shown; here it returns the list unchanged.
     */
    public List<DevicePortMainListBean> processList(@NonNull List<DevicePortMainListBean> list) {
        return list;
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return new ListDividerDecoration(this, DividerItemDecoration.VERTICAL);
    }

    public final void finishWithResult() {
        // The map is never filled, so the extra always holds the JSON of an empty map.
        LinkedHashMap<String, StringBuilder> linkedHashMap = new LinkedHashMap<>();
        Intent intent = new Intent();
        String configurationResult = JsonUtil.objectToJson(linkedHashMap);
        intent.putExtra("OpenSiteSettingResult", configurationResult);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void setBackgrounds() {
        findViewById(R.id.logLayoutView).setBackground(ContextCompat.getDrawable(this, R.color.color_f2f5f7));
        findViewById(R.id.rvConfigItem).setBackground(ContextCompat.getDrawable(this, R.color.white));
    }
}
