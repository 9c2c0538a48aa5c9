/*
 * Shows devices as a tree of up to three columns, one RecyclerView and one adapter per level. Root
 * devices come from the ViewModel's device list LiveData into the level-1 adapter. Selecting a
 * node in level 1 pushes its children into level 2, and level 2 does the same for level 3. Scroll
 * resets clear the deeper selections and hide empty columns, and choosing a device at any level
 * opens the monitor bench.
 */
package com.velrotia.app.monitor.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DeviceTreeAdapter;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.DeviceSectionItemWrapper;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import java.util.List;

import app.log.AppLogger;

import app.functions.DeviceTreeViewModel;

import app.monitor.model.ToolbarViewModel;

/**
 * 设备树界面
 */
@Router(path = "/monitor/DeviceTreeActivity")
public class DeviceTreeActivity extends MVVMLoadingActivity<DeviceTreeViewModel, ViewDataBinding> {
    public static final String LOG_TAG = "DeviceTreeActivity";

    /**
     * Each adapter is created with its level number and the current theme flag in initView.
     */
    public DeviceTreeAdapter level1Adapter;
    public DeviceTreeAdapter level2Adapter;
    public DeviceTreeAdapter level3Adapter;
    /**
     * Kept as fields so the listeners can show or hide the deeper columns; level 1 is always
     * visible and needs no field.
     */
    public RecyclerView level2RecyclerView;
    public RecyclerView level3RecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_tree;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Under the Ux2 theme the title goes into the title sequence and the plain title is left
        // empty; other themes do the reverse.
        boolean isAppVersionUx2 = isThemeUx2();
        return ToolbarViewModel.fromActivity(this)
                // 修改设备树的标题名称
                .setTitle(isAppVersionUx2 ? "" : getString(R.string.uikit_title_device_tree))
                .setTitleSequence(isAppVersionUx2 ? getString(R.string.uikit_title_device_tree) : "")
                .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public Class<DeviceTreeViewModel> getDefaultVMClass() {
        return DeviceTreeViewModel.class;
    }

    @Override
    public void initView() {
        boolean isAppVersionUx2 = isThemeUx2();

        // 为每个Level分配适配器
        level1Adapter = new DeviceTreeAdapter(1, isAppVersionUx2);
        level2Adapter = new DeviceTreeAdapter(2, isAppVersionUx2);
        level3Adapter = new DeviceTreeAdapter(3, isAppVersionUx2);

        // 获取Level对应的RecyclerView组件
        RecyclerView level1RecyclerView = findViewById(R.id.level_1_rv);
        level2RecyclerView = findViewById(R.id.level_2_rv);
        level3RecyclerView = findViewById(R.id.level_3_rv);

        // 为每个Level的RecyclerView设置Adapter
        level1RecyclerView.setAdapter(level1Adapter);
        level2RecyclerView.setAdapter(level2Adapter);
        level3RecyclerView.setAdapter(level3Adapter);

        // 关闭RecyclerView默认动画,关闭闪动效果
        level1RecyclerView.setItemAnimator(null);
        level2RecyclerView.setItemAnimator(null);
        level3RecyclerView.setItemAnimator(null);
    }

    @Override
    public void initObserver() {
        super.initObserver();

        // 监听数据更改通知
        mViewModel.getDeviceList().observe(this, this::updateRootData);
    }

    @Override
    public void loadData() {
        AppLogger.info(LOG_TAG, "loadData start request device tree data.");
        // The result comes back through the device list LiveData observed in initObserver.
        mViewModel.requestDeviceList();
    }

    @Override
    public void registerListener() {
        super.registerListener();

        // 绑定Adapter之间相关联的监听事件
        bindAdapterListeners();
    }

    /**
     * 获取监控工作台的路由地址
     *
     * @return 地址字符串
     */
    public String getMonitorBenchRoute() {
        return "/monitor/MonitorBenchActivity";
    }

    /**
     * Wires the levels in a chain: level 1 drives levels 2 and 3, level 2 drives level 3, and
     * every level opens the monitor bench for a chosen device.
     */
    public void bindAdapterListeners() {
        // Level1选择动作监听，将子节点列表推给Level2Adapter，加载Level2层
        level1Adapter.setListener(new DeviceTreeAdapter.EmptyTreeActionListener() {
            // 重写子节点展开监听回调
            @Override
            public void onChildrenExpanded(@NonNull List<DeviceSectionItemWrapper> childItems) {
                level2Adapter.setItems(childItems);
            }

            // 将Level1滚动范围重置到Level2/Level3Adapter，并按条目数显示或隐藏列表
            @Override
            public void onScrollTo(int range) {
                // Both deeper levels are reset with the same range, then each column is shown only
                // if it still has items, so an emptied level collapses with GONE.
                level2Adapter.resetSelection(range);
                level3Adapter.resetSelection(range);
                level2RecyclerView.setVisibility(level2Adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                level3RecyclerView.setVisibility(level3Adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }

            // 重写设备点击事件监听，启动监控工作台界面
            @Override
            public void onDeviceSelected(Device target) {
                // Opens the monitor bench for the chosen device using the route returned by
                // getMonitorBenchRoute.
                MonitorBenchActivity.startWithDevice(target, getMonitorBenchRoute());
            }
        });

        // Level2选择动作监听，将子节点列表推给Level3Adapter，加载Level3层
        level2Adapter.setListener(new DeviceTreeAdapter.EmptyTreeActionListener() {
            // 重写子节点展开监听回调
            @Override
            public void onChildrenExpanded(@NonNull List<DeviceSectionItemWrapper> childItems) {
                level3Adapter.setItems(childItems);
            }

            // 将Level2滚动范围重置到Level3Adapter，并按条目数显示或隐藏列表
            @Override
            public void onScrollTo(int range) {
                // Only level 3 sits below level 2, so only its selection and visibility are
                // updated here.
                level3Adapter.resetSelection(range);
                level3RecyclerView.setVisibility(level3Adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }

            // 重写设备点击事件监听，启动监控工作台界面
            @Override
            public void onDeviceSelected(Device target) {
                MonitorBenchActivity.startWithDevice(target, getMonitorBenchRoute());
            }
        });

        // Level3选择动作监听，选中设备之后直接启动监控工作台界面
        level3Adapter.setListener(new DeviceTreeAdapter.EmptyTreeActionListener() {
            // 重写设备点击事件监听，启动监控工作台界面
            @Override
            public void onDeviceSelected(Device target) {
                MonitorBenchActivity.startWithDevice(target, getMonitorBenchRoute());
            }
        });
    }

    /**
     * 更新树最顶层数据
     *
     * @param list 树最顶层设备节点列表
     */
    public void updateRootData(List<Device> list) {
        // Only null is rejected; an empty list is still passed to the level-1 adapter.
        if (list == null) {
            AppLogger.error(LOG_TAG, "updateData list is empty.");
            return;
        }
        AppLogger.info(LOG_TAG, "updateData root level data.");
        level1Adapter.setDevices(list);
    }
}
