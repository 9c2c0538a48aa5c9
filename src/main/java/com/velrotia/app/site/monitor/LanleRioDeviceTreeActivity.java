/*
 * Shows the device tree in three columns, each level with its own HmDeviceTreeAdapter and
 * RecyclerView, all drawing the same item layout. Expanding a level-1 item fills level 2, and
 * expanding a level-2 item fills level 3. Picking a device at any level opens the LanleRio monitor
 * bench for it. initView builds the adapters before registerListener attaches their listeners. The
 * level-2 and level-3 lists are kept in fields because the listeners show or hide them.
 */
package com.velrotia.app.site.monitor;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.log.AppLogger;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.monitor.bean.DeviceSectionItemWrapper;
import com.velrotia.app.monitor.ui.activity.DeviceTreeActivity;
import com.velrotia.app.monitor.ui.activity.MonitorBenchActivity;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.adapter.DeviceTreeAdapter;

import java.util.List;

import app.lanlerio.HmDeviceTreeAdapter;

import app.monitor.model.ToolbarViewModel;

/**
 * 设备树界面
 *
 */
@Router(path = "/monitor/LanleRioDeviceTreeActivity")
public class LanleRioDeviceTreeActivity extends DeviceTreeActivity {
    public static final String TAG = "LanleRioDeviceTreeActivity";

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_device_tree;
    }

    /**
     * Returns no toolbar model, because the title bar inside the layout is set up by initTitleBar.
     */
    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void initView() {
        initTitleBar();
        initDeviceTreeAdapters();
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void initObserver() {
        super.initObserver();
    }

    @Override
    public void registerListener() {
        registerDeviceClickListeners();
    }

    private void initTitleBar() {
        // Looks the title bar up through the data binding's root view. Its left icon goes back,
        // and its subtitle is the device tree string.
        DPTitleBar pgTitleBar =
            mDataBinding.getRoot().findViewById(R.id.site_hm_device_tree_titleBar);
        pgTitleBar.setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, this::onTitleBarBackClicked).
            setSubTitle(Kits.getString(R.string.uikit_title_device_tree));
    }

    private void onTitleBarBackClicked(View view) {
        onBackPressed();
    }

    public final void initDeviceTreeAdapters() {
        AppLogger.info(TAG, "initDeviceTreeAdapter method create mLayoutResId.");
        @LayoutRes int itemLayout = R.layout.site_hm_device_tree_item;
        // The first argument matches the tree level each adapter serves, and all three adapters
        // share one item layout.
        level1Adapter = new HmDeviceTreeAdapter(1, itemLayout, 0);
        level2Adapter = new HmDeviceTreeAdapter(2, itemLayout, 0);
        level3Adapter = new HmDeviceTreeAdapter(3, itemLayout, 0);

        // Level 1 is held only in a local variable, since no listener changes its visibility; the
        // other two lists are stored for onScrollTo.
        RecyclerView level1RecyclerView = findViewById(R.id.site_hm_device_tree_level_1_rv);
        level2RecyclerView = findViewById(R.id.site_hm_device_tree_level_2_rv);
        level3RecyclerView = findViewById(R.id.site_hm_device_tree_level_3_rv);

        level1RecyclerView.setAdapter(level1Adapter);
        level2RecyclerView.setAdapter(level2Adapter);
        level3RecyclerView.setAdapter(level3Adapter);

        // 关闭条目变化动画
        level1RecyclerView.setItemAnimator(null);
        level2RecyclerView.setItemAnimator(null);
        level3RecyclerView.setItemAnimator(null);
    }

    /**
     * Must run after initDeviceTreeAdapters, which assigns the adapters and lists used here. Every
     * level routes a selected device to the same monitor bench path, so only the log text tells
     * the levels apart.
     */
    public final void registerDeviceClickListeners() {
        level1Adapter.setListener(new DeviceTreeAdapter.EmptyTreeActionListener() {
            @Override
            public void onDeviceSelected(Device device) {
                AppLogger.info(TAG, "initAdapterClickListener onItemClicked start first monitor bench activity.");
                MonitorBenchActivity.startWithDevice(device, "/monitor/LanleRioMonitorBenchActivity");
            }

            @Override
            public void onChildrenExpanded(@NonNull List<DeviceSectionItemWrapper> groups) {
                // A level-1 expansion replaces the level-2 items with the children of the chosen
                // group.
                level2Adapter.setItems(groups);
            }

            @Override
            public void onScrollTo(int bottomOffset) {
                // A level-1 change affects both lower levels, so both reset their selection with
                // the offset. Each list is then shown only while it has items; for example, a
                // level-3 adapter with zero items sets the third column to GONE.
                level2Adapter.resetSelection(bottomOffset);
                level3Adapter.resetSelection(bottomOffset);
                level2RecyclerView.setVisibility(level2Adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                level3RecyclerView.setVisibility(level3Adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        level2Adapter.setListener(new DeviceTreeAdapter.EmptyTreeActionListener() {
            @Override
            public void onDeviceSelected(Device device) {
                AppLogger.info(TAG, "initAdapterClickListener onItemClicked start second monitor bench activity.");
                MonitorBenchActivity.startWithDevice(device, "/monitor/LanleRioMonitorBenchActivity");
            }

            @Override
            public void onChildrenExpanded(@NonNull List<DeviceSectionItemWrapper> headers) {
                level3Adapter.setItems(headers);
            }

            @Override
            public void onScrollTo(int bottomOffset) {
                // Level 2 only influences level 3, so only that column is reset and shown or
                // hidden.
                level3Adapter.resetSelection(bottomOffset);
                level3RecyclerView.setVisibility(level3Adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        level3Adapter.setListener(new DeviceTreeAdapter.EmptyTreeActionListener() {
            // Level 3 is the leaf level, so its listener overrides only device selection.
            @Override
            public void onDeviceSelected(Device device) {
                AppLogger.info(TAG, "initAdapterClickListener onItemClicked start third monitor bench activity.");
                MonitorBenchActivity.startWithDevice(device, "/monitor/LanleRioMonitorBenchActivity");
            }
        });
    }
}
