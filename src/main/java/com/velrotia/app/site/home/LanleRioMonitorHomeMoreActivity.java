/*
 * Real-time data screen that reuses MonitorHomeMoreActivity, giving it its own layout and wiring
 * the title bar, the refresh layout and the KPI list in initView.
 */
package com.velrotia.app.site.home;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.monitor.ui.activity.MonitorHomeMoreActivity;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.lanlerio.HomeMoreAdapter;

import app.monitor.model.ToolbarViewModel;

/**
 * 实时数据
 *
 */
@Router(path = "/home/LanleRioMonitorHomeMoreActivity")
public class LanleRioMonitorHomeMoreActivity extends MonitorHomeMoreActivity {
    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_monitor_home_more;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Returns null because the title bar is set directly from the layout in initView.
        return null;
    }

    @Override
    public void initView() {
        DPTitleBar ttb = findViewById(R.id.site_hm_home_more_titleBar);
        ttb.setSubTitle(Kits.getString(R.string.realtime_info))
                .setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, v -> {
                    onBackPressed();
                });
        // refreshView and adapter are assigned to inherited fields and are not declared here.
        refreshView = findViewById(R.id.site_hm_home_more_swipe_refresh_layout);
        adapter = new HomeMoreAdapter();
        RecyclerView rv = findViewById(R.id.site_hm_home_more_rv_kpi);
        rv.setAdapter(adapter);
    }
}
