/*
 * Specializes the monitor home page with its own layout, item layouts and a toolbar that has a
 * device-tree menu, caps KPIs at PAGE_SIZE before loading, and adds observers. The SOH tip
 * LiveData rewrites the toolbar title, the SOH icon LiveData opens a one-button upgrading dialog
 * on true, and MessageHolder messages go to a MapObserver. Static helpers read the
 * notify_jump_upgrade_page entry of a notice map; when it is true, they open the charge host
 * upgrade activity and remove the entry so the jump happens once.
 */
package app.monitor.fragment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import app.dialog2.TextContentDialog;
import app.functions.MonitorHomeViewModel;
import app.log.AppLogger;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.DeviceIconWrapper;
import app.monitor.databinding.MonitorHomeBinding;
import app.monitor.model.ToolbarViewModel;
import app.platform.monitor.MessageHolder;
import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.button.DPCombineButton;

import java.util.Map;
import java.util.Optional;

@Router(path = "/monitor/MonitorHomeV2Fragment")
public class MonitorHomeV2Fragment extends MonitorHomeFragment {
    public static final String TAG = "MonitorHomeV2Fragment";
    /**
     * Passed to setMaxKpiCount before every load.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Set in getToolBarInfo and used by refreshDevice, so SOH tip updates must arrive after the
     * toolbar has been built.
     */
    public ToolbarViewModel toolBarInfo;

    public static void handleNotifyJump(Map map) {
        jumpToUpgradePage(map);
    }

    public static void jumpToUpgradePage(Map noticeMap) {
        // A null map or a missing key both give false; a value that is present must be a Boolean,
        // e.g. {notify_jump_upgrade_page=true} leads to the jump.
        boolean hasFound = Optional.ofNullable(noticeMap)
                .map(map -> (Boolean) map.get("notify_jump_upgrade_page"))
                .orElse(false);
        if (hasFound) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("found device activate", true);
            RouterUtils.startActivity("/upgrade/ChargeHostUpgradeActivity", bundle);
            AppLogger.info(TAG, "from homepage and jump to upgrade page");
            // Removing the entry after starting the activity keeps the same map from triggering
            // the jump again; the map must therefore be mutable.
            noticeMap.remove("notify_jump_upgrade_page");
        }
    }

    private void onUpgradeStateChanged(Boolean isSohUpgradeState) {
        if (isSohUpgradeState) {
            showUpgradingDialog();
        }
    }

    private void refreshDevice(String mSsnSohContent) {
        // Sets the title text and calls notifyChange so bound views show the new title.
        toolBarInfo.setTitleSequence(mSsnSohContent).notifyChange();
    }

    public final void showUpgradingDialog() {
        // The dialog has an empty title, with the upgrading message as its content.
        TextContentDialog textContentDialog =
                TextContentDialog.ofTitleAndContent("", Kits.getString(R.string.mon_charge_host_device_upgrading_dialog_content));
        // buttonSetting hands over the dialog's DPCombineButton, where consumeButtons adds the
        // confirm button.
        textContentDialog.buttonSetting(combineButton -> consumeButtons(textContentDialog, combineButton));
        textContentDialog.show(getParentFragmentManager());
    }

    public static void consumeButtons(TextContentDialog textContentDialog, DPCombineButton combineButton) {
        // Adds a single flat confirm button whose only action is closing the dialog; 2 is passed
        // to appendFlatButton as given.
        combineButton.appendFlatButton(2, Kits.getString(R.string.confirm), v -> {
            dismissDialog(textContentDialog, v);
        });
    }

    public static void dismissDialog(TextContentDialog textContentDialog, View v) {
        textContentDialog.dismiss();
    }

    /**
     * Returns the raw value without the Boolean handling of jumpToUpgradePage; a null map throws.
     */
    public static Object getUpgradeJumpValue(Map noticeMap) {
        return noticeMap.get("notify_jump_upgrade_page");
    }

    /**
     * Performs the same lookup as getUpgradeJumpValue.
     */
    public static Object getUpgradeJumpFlag(Map noticeMap) {
        return noticeMap.get("notify_jump_upgrade_page");
    }

    @Override
    public SimpleListAdapter<DeviceIconWrapper> createDeviceAdapter() {
        // Reuses the parent's DeviceIconAdapter with this page's row layout.
        return new MonitorHomeFragment.DeviceIconAdapter(R.layout.mon_item_device_row);
    }

    @Override
    public SimpleListAdapter<KpiInfo> createKpiAdapter() {
        return new MonitorHomeFragment.KpiInfoAdapter(R.layout.mon_item_kpi_home);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mon_fragment_monitor_home;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Stores the toolbar model in the field so refreshDevice can update its title later; a
        // click on any menu item opens DeviceTreeV2Activity and reports it as handled.
        toolBarInfo = ToolbarViewModel.fromActivity(requireActivity())
                .setEnabled(false)
                .setRoundBottom(false)
                .setMenuRes(R.menu.mon_menu_device_tree).setMenuItemClickListener(new ToolbarViewModel.MenuItemDebounceListener() {
                    @Override
                    public boolean onItemSelected(MenuItem item) {
                        RouterUtils.startActivity("/monitor/DeviceTreeV2Activity");
                        return true;
                    }
                });
        return toolBarInfo;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Only a MonitorHomeBinding gets the view model bound as homeState; other binding types
        // skip this step.
        if (mDataBinding instanceof MonitorHomeBinding) {
            ((MonitorHomeBinding) mDataBinding).setHomeState(mViewModel);
        }
        MonitorHomeViewModel vm = this.mViewModel;
        vm.getSohTipLiveData().observe(getViewLifecycleOwner(), this::refreshDevice);
        // Registered with the fragment as owner, not the view lifecycle owner, so it follows the
        // fragment's lifecycle rather than the view's.
        MessageHolder.getInstance().getMessages().observe(this, new MapObserver());
        vm.getSohAboutIconLiveData().observe(getViewLifecycleOwner(), this::onUpgradeStateChanged);
    }

    @Override
    public void loadData() {
        // The cap is set before the parent loadData runs, so the first load already uses it.
        mViewModel.setMaxKpiCount(PAGE_SIZE);
        super.loadData();
    }
}
