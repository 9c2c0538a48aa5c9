/*
 * Adapts an inherited port name settings screen. It supplies its own layout, toolbar menu and row
 * layout, and turns off the parent's list decoration and background setup. It also replaces the
 * confirm dialog with one that has a single debounced Confirm button. That button shows loading,
 * asks the view model to reload port data for portInfo, and then dismisses the dialog.
 */
package com.velrotia.app.site.business;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.ui.SiteSetDevicePortDetailActivity;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPCombineButton;

import app.monitor.model.DebouncedClickListener;

import app.dialog2.TextContentDialog;

/**
 * 端口名称设置Activity
 */
public class LanleRioDevicePortDetailActivity extends SiteSetDevicePortDetailActivity {
    @Override
    public int getToolBarMenuId() {
        return R.menu.site_hm_menu_add_port;
    }

    @Override
    public void addListDecoration(RecyclerView recyclerView) {
        // no need for hm
    }

    @Override
    public void setBackgrounds() {
        // no need for hm
    }

    /**
     * confirm dialog show
     */
    @Override
    public void showConfirmDialog() {
        // Uses an empty title, with the MQTT parameter notice string as the body.
        TextContentDialog contentDialog = TextContentDialog.ofTitleAndContent("",
                Kits.getString(R.string.cfg_mqtt_param_mention));
        contentDialog.buttonSetting(combinedButton -> setupDialogButtons(contentDialog, combinedButton));
        contentDialog.show(getSupportFragmentManager());
    }

    public final void refreshPortList(TextContentDialog contentDialog, View view) {
        // Loading is shown before the reload is requested; nothing in this method hides it again.
        showLoading();
        mViewModel.loadPortData(portInfo);
        contentDialog.dismiss();
    }

    public final void setupDialogButtons(final TextContentDialog contentDialog, DPCombineButton combinedButton) {
        combinedButton.appendBottomRightButton(3, Kits.getString(R.string.confirm),
                new DebouncedClickListener(v -> refreshPortList(contentDialog, v)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_device_port_detail;
    }

    @Override
    public DevicePortAdapter createAdapter() {
        // Gives the inherited port adapter the hm row layout; binding stays with the parent
        // adapter.
        return new PortItemAdapter();
    }

    public class PortItemAdapter extends DevicePortAdapter {
        public PortItemAdapter() {
            super(R.layout.site_hm_item_site_set_device_port_item);
        }
    }
}
