/*
 * Device port settings list screen: it reuses the shared device port list activity but swaps in
 * its own adapter, toolbar, background and detail screen. Beans reach processList, which reorders
 * them with ConfigUtils.arrangeSettingList and casts each one back to DevicePortMainListBean.
 * Tapping an item opens SiteSetDevicePortDetailHMActivity with that item's port info.
 */
package com.velrotia.app.site.business;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.lanlerio.HmCommonSettingAdapter;
import app.configuration.support.ConfigUtils;
import app.ui.settings.CommonSettingAdapter;
import app.monitor.model.ToolbarViewModel;

import com.velrotia.app.configuration.bean.DevicePortMainListBean;
import com.velrotia.app.configuration.ui.SiteSetDevicePortMainActivity;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.site.R;
import com.velrotia.app.site.configuration.setdeviceport.SiteSetDevicePortDetailHMActivity;

import java.util.ArrayList;
import java.util.List;

public class LanleRioDevicePortMainActivity extends SiteSetDevicePortMainActivity {
    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The title is set through setTitleSequence and the toolbar keeps square bottom corners.
        return ToolbarViewModel.fromActivity(this).setTitleSequence(getString(R.string.cfg_device_port_set)).setRoundBottom(
            false);
    }

    @Override
    public CommonSettingAdapter<DevicePortMainListBean> createListAdapter() {
        return new HmCommonSettingAdapter<>();
    }

    @Override
    public void openDetail(@NonNull DevicePortMainListBean item) {
        // The detail screen gets only the port info bean, under the "PARAM_KEY_1" key, and not the
        // whole list item.
        Intent intent = new Intent(this, SiteSetDevicePortDetailHMActivity.class);
        intent.putExtra("PARAM_KEY_1", item.getPortInfoEleBean());
        startActivity(intent);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Returning null means no divider or spacing decoration is supplied for the list.
        return null;
    }

    @Override
    public List<DevicePortMainListBean> processList(@NonNull List<DevicePortMainListBean> beans) {
        // The beans are copied into a new list first, so arrangeSettingList never works on the
        // caller's list.
        Iterable<ICommonSettingData> list = ConfigUtils.arrangeSettingList(new ArrayList<>(beans));
        List<DevicePortMainListBean> result = new ArrayList<>();
        list.forEach(data -> addPortBean(result, data));
        return result;
    }

    public static void addPortBean(List<DevicePortMainListBean> result, ICommonSettingData d) {
        // The cast needs every element from arrangeSettingList to be a DevicePortMainListBean, or
        // it throws ClassCastException.
        result.add((DevicePortMainListBean) d);
    }

    @Override
    public void setBackgrounds() {
        RecyclerView recyclerView = findViewById(R.id.rvConfigItem);
        // The list background is made transparent so the screen background shows behind the rows.
        recyclerView.setBackground(ContextCompat.getDrawable(this, R.color.transparent));
    }
}
