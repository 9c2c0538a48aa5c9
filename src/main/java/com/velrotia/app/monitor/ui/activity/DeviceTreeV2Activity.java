/*
 * Extends the device tree screen with a different layout and pull-to-refresh. A refresh
 * re-requests the device list, and a second observer on the same LiveData ends the refresh
 * animation when data arrives. Each level list asks the enclosing ScrollView not to intercept
 * touches.
 */
package com.velrotia.app.monitor.ui.activity;

import android.widget.ScrollView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.views.NestedRecyclerView;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import java.util.List;

/**
 * 设备树V2界面
 */
@Router(path = "/monitor/DeviceTreeV2Activity")
public class DeviceTreeV2Activity extends DeviceTreeActivity {
    public DPRefreshView refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_tree_v2;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // 监听数据更改通知
        mViewModel.getDeviceList().observe(this, this::finishRefresh);
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.refresh_layout);
        // Pulling to refresh repeats the same request that loadData makes.
        refreshLayout.setOnRefreshListener(this::refreshData);
        // 列表滚动时禁止外层ScrollView拦截触摸事件
        NestedRecyclerView rv1 = findViewById(R.id.level_1_rv);
        ScrollView scroll = findViewById(R.id.device_tree_scroll);
        // The NestedRecyclerView runs this runnable, and the runnable asks the ScrollView not to
        // take over the touch gesture so the inner list can scroll.
        rv1.setRunnable(() -> scroll.requestDisallowInterceptTouchEvent(true));

        NestedRecyclerView rv2 = findViewById(R.id.level_2_rv);
        rv2.setRunnable(() -> scroll.requestDisallowInterceptTouchEvent(true));
        NestedRecyclerView rv3 = findViewById(R.id.level_3_rv);
        rv3.setRunnable(() -> scroll.requestDisallowInterceptTouchEvent(true));
    }

    public final void refreshData() {
        mViewModel.requestDeviceList();
    }

    /**
     * The list itself is ignored here; the parent's observer already applies it to the tree.
     */
    private void finishRefresh(List<Device> list) {
        refreshLayout.finishRefresh();
    }
}
