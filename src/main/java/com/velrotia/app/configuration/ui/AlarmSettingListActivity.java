/*
 * Lists the alarm setting items of one device and opens the parameter screen for the tapped item.
 * initData reads the device name, type id and id from intent extras and titles the toolbar.
 * loadData asks the view model for the list, and the list LiveData replaces the adapter contents.
 * A tap sends the item, under the route-path key, to the parameter activity that matches the theme
 * and waits for a result. A RESULT_OK return reloads the list.
 */
package com.velrotia.app.configuration.ui;

import app.alarm.ui.AlarmSettingAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import databinding.AlarmSettingListBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.monitor.model.ToolbarViewModel;

import app.viewmodel.AlarmSettingViewModel;

/**
 * 报警列表界面
 *
 */
@Router(path = "/configuration/AlarmSettingListActivity")
public class AlarmSettingListActivity extends MVVMLoadingActivity<AlarmSettingViewModel, AlarmSettingListBinding> {
    public static final String TAG = "AlarmSettingListActivity";

    /**
     * Matched in onActivityResult to recognise the return from the parameter screen.
     */
    public static final int REQUEST_CODE_SETTING = 0x1001;

    public BaseQuickAdapter<AlarmSettingItem, ?> adapter;
    public String deviceName;
    public String deviceTypeId;
    public String deviceId;

    public ToolbarViewModel toolBarInfo;

    /**
     * Passed to requestAlarmSettingList on each load, including the reload after a successful
     * save.
     */
    public boolean isFirstLoad = true;

    @Override
    public Class<AlarmSettingViewModel> getDefaultVMClass() {
        return AlarmSettingViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_setting_list;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        toolBarInfo = ToolbarViewModel.fromActivity(this);
        return toolBarInfo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        deviceName = getIntent().getStringExtra("device_name");
        deviceTypeId = getIntent().getStringExtra("device_type_id");
        deviceId = getIntent().getStringExtra("device_id");
        // The title is set only when getToolBarInfo has already stored toolBarInfo; otherwise the
        // device fields are still read but the title is left alone.
        if (toolBarInfo == null) {
            return;
        }
        if (isThemeUx2()) {
            toolBarInfo.setTitleSequence(deviceName).setRoundBottom(false);
        } else {
            toolBarInfo.setTitle(deviceName);
        }
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getSettingListLiveData()
                .observe(this, this::dealAlarmSettingList);
    }

    @Override
    public void initView() {
        super.initView();
        adapter = createAdapter();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.setAdapter(adapter);
        if (isThemeUx2()) {
            mDataBinding.rootLayout.setBackground(null);
        }
        isFirstLoad = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadData() {
        mViewModel.requestAlarmSettingList(deviceTypeId, deviceId, isFirstLoad);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        adapter.setOnItemClickListener(this::onItemClick);
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle params = new Bundle();
        // Same key that AlarmParamSettingActivity.initData reads. The item must be Serializable at
        // runtime or this cast throws.
        params.putSerializable("/configuration/AlarmParamSettingActivity", (Serializable) adapter.getItem(position));
        // The UX2 theme opens the V2 route and any other theme opens the classic screen, both with
        // the same bundle and request code.
        RouterUtils.startActivityForResult(this, isThemeUx2() ?
                "/configuration/AlarmParamSettingV2Activity" : "/configuration/AlarmParamSettingActivity",
                REQUEST_CODE_SETTING, params);
    }

    public void dealAlarmSettingList(List<AlarmSettingItem> alarmSettingItemList) {
        // A null list leaves the shown items unchanged; a non-null list replaces them completely.
        if (alarmSettingItemList == null) {
            AppLogger.error(TAG, "dealAlarmSettingListObserve alarmSettingItemList = null.");
            return;
        }
        AppLogger.info(TAG, "dealAlarmSettingListObserve alarmSettingItemList size = " + alarmSettingItemList.size());
        adapter.setList(alarmSettingItemList);
    }

    public BaseQuickAdapter<AlarmSettingItem, ?> createAdapter() {
        return new AlarmSettingAdapter(new ArrayList<>());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter screen returns RESULT_OK only after a successful save, so canceling does
        // not trigger a reload.
        if (requestCode == REQUEST_CODE_SETTING && resultCode == RESULT_OK) {
            loadData();
        }
    }
}
