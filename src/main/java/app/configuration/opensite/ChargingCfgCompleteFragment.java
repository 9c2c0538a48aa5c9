/*
 * Shows the final step of the charging host setup: connection, startup, self-check and device
 * discovery results, plus a finish button. Each time the page is shown, and on each
 * pull-to-refresh, it asks ChargingConfigCompleteViewModel for connection status, signal strength
 * and discovered devices. The LiveData observers registered in initObserver then update the icons,
 * cells and device list. The step-level OpenSiteChargingHostViewModel supplies the current step
 * and the inherit flag that is passed to the completion screen. A discovery result and a discovery
 * failure both end the loading dialog and the refresh animation.
 */
package app.configuration.opensite;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import app.configuration.databinding.DevItemBinding;
import app.configuration.databinding.FragmentChargingCfgCompleteBinding;
import com.velrotia.app.configuration.opensitecharginghost.StationOpenSiteCompletedActivity;
import app.configuration.support.RecordStepManager;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationDevBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.util.AppToastUtils;
import com.velrotia.app.uikit.views.step.StepController;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import java.util.List;

import com.velrotia.app.uikit.base.BaseVmFragment;

/**
 * 充电主机配置完成步骤页面
 */
public class ChargingCfgCompleteFragment extends BaseVmFragment<OpenSiteChargingHostViewModel,
        ChargingConfigCompleteViewModel, FragmentChargingCfgCompleteBinding> implements DPRefreshView.OnRefreshListener {
    public ChargingCfgCompleteFragment() {
    }

    public static void launchCompletedActivity(ChargingCfgCompleteFragment chargingCfgCompleteFragment) {
        chargingCfgCompleteFragment.openCompletedActivity();
    }

    /**
     * The Boolean is never read, so any emitted value, false included, ends loading and refresh
     * and shows the failure toast.
     */
    private void onFailureChanged(Boolean isFailed) {
        dismissLoading();
        mDataBinding.refreshView.finishRefresh();
        showRequestFailed();
    }

    /**
     * While the list is expanded this returns the down arrow, and while it is collapsed the up
     * arrow.
     */
    public final int getArrowIconRes() {
        return isExpanded() ? R.drawable.dp_arrow_short_down_lined : R.drawable.dp_arrow_short_up_lined;
    }

    public final int getStatusIconRes(boolean isSuccess) {
        return isSuccess ? R.drawable.dp_alert_no_filled : R.drawable.dp_close_circle_filled;
    }

    /**
     * Levels 1 to 4 each get their own icon; any other value, such as 0 or 7, gets the level-0
     * icon. The argument must not be null, because switching on an Integer unboxes it.
     */
    public final int getDeviceIconRes(Integer signalStrength) {
        switch (signalStrength) {
            case 1:
                return R.drawable.cfg_ic_digital_collection_dev_1;
            case 2:
                return R.drawable.cfg_ic_digital_collection_dev_2;
            case 3:
                return R.drawable.cfg_ic_digital_collection_dev_3;
            case 4:
                return R.drawable.cfg_ic_digital_collection_dev_4;
            default:
                return R.drawable.cfg_ic_digital_collection_dev_0;
        }
    }

    /**
     * A null or FALSE toggle flag reads as collapsed, but a null view model reads as expanded.
     */
    public final boolean isExpanded() {
        return viewModel == null || Boolean.TRUE.equals(viewModel.getToggleFlag().getValue());
    }

    public final void updateDeviceIcon(Integer signalStrength) {
        int iconRes = getDeviceIconRes(signalStrength);
        mDataBinding.secondIcon.setImageResource(iconRes);
    }

    /**
     * Handles clicks on both the discovery cell and its arrow. The flag is toggled first, so the
     * icon and divider show the new state; the divider is visible only while collapsed.
     */
    public final void onArrowClicked(View ignore) {
        viewModel.toggleFlag();
        boolean isExpanded = isExpanded();
        ((ImageView) mDataBinding.firstCell.findRightView(9)).setImageResource(getArrowIconRes());
        mDataBinding.firstCell.setDividerVisible(!isExpanded);
    }

    /**
     * Puts the step model's inherit flag under PARAM_KEY, then finishes the host activity so that
     * back navigation does not return to it.
     */
    public final void openCompletedActivity() {
        Intent intent = new Intent(mActivity, StationOpenSiteCompletedActivity.class);
        intent.putExtra("PARAM_KEY", stepViewModel.isInheritEnabled());
        startActivity(intent);
        mActivity.finish();
    }

    /**
     * Runs for each discovery result: it wires both the arrow and the whole cell to toggle
     * expansion, and it builds a new DevAdapter from the response's device list every time.
     */
    public final void showDevices(OpenSiteStationRespBean respBean) {
        dismissLoading();
        mDataBinding.refreshView.finishRefresh();
        mDataBinding.firstCell.setRightImage(getArrowIconRes(), this::onArrowClicked);
        mDataBinding.firstCell.setOnClickListener(this::onArrowClicked);

        DevAdapter devAdapter = new DevAdapter(respBean.getDevList());
        mDataBinding.listView.setAdapter(devAdapter);
    }

    public final void updateStartupStatus(boolean isSuccess) {
        mDataBinding.thirdCell.setRightImage(getStatusIconRes(isSuccess), null);
    }

    /**
     * The content area is visible only when connected; the second-level title is set on every
     * update whatever the value.
     */
    public final void updateConnectedStatus(boolean isSuccess) {
        mDataBinding.contentLayout.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
        mDataBinding.titleView.setTitleWithLevel(2, getString(R.string.cfg_open_site_configuration_backtrack));
    }

    public final void updateSelfCheckingStatus(boolean isSelfCheckPassed) {
        mDataBinding.secondCell.setRightImage(getStatusIconRes(isSelfCheckPassed), null);
    }

    public final void showRequestFailed() {
        AppToastUtils.show(R.string.request_fail);
    }

    @Override
    public Class<ChargingConfigCompleteViewModel> getDefaultVMClass() {
        return ChargingConfigCompleteViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_fragment_charging_cfg_complete;
    }

    /**
     * Binds the view model to the layout and routes each LiveData to its handler. The
     * start-enabled observer uses the fragment as its owner; the others use the view lifecycle.
     */
    @Override
    public void initObserver() {
        super.initObserver();
        mDataBinding.setItem(viewModel);
        viewModel.getSignalStrength().observe(getViewLifecycleOwner(), this::updateDeviceIcon);
        viewModel.getStartEnabled().observe(this, this::updateConnectedStatus);
        viewModel.getSecondStepDone().observe(getViewLifecycleOwner(), this::updateStartupStatus);
        viewModel.getThirdStepDone().observe(getViewLifecycleOwner(), this::updateSelfCheckingStatus);
        viewModel.getDiscoverInfo().observe(getViewLifecycleOwner(), this::showDevices);
        viewModel.getDiscoverFailed().observe(getViewLifecycleOwner(), this::onFailureChanged);
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.secondTitleView.setTitleWithLevel(2, getString(R.string.cfg_topology_system_connected));
        mDataBinding.thirdCell.setTitle(getString(R.string.cfg_system_startup)).setDividerVisible(false);
        mDataBinding.secondCell.setTitle(getString(R.string.cfg_system_self_checking)).setDividerVisible(false);
        mDataBinding.firstCell.setTitle(getString(R.string.cfg_device_discovering)).setDividerVisible(false);
        mDataBinding.refreshView.setOnRefreshListener(this);
    }

    /**
     * Repeats the three requests without the loading dialog; showDevices or onFailureChanged ends
     * the refresh animation.
     */
    @Override
    public void onRefresh() {
        viewModel.requestConnectionStatus();
        viewModel.requestSignalStrength();
        viewModel.requestDeviceDiscoverInfo();
    }

    @NonNull
    @Override
    public Class<OpenSiteChargingHostViewModel> getStepClass() {
        return OpenSiteChargingHostViewModel.class;
    }

    @Override
    public void initStepController(StepController stepController) {
        stepController.setForwardText(getString(R.string.uikit_completion));
        stepController.setForwardMarkShows(false);
        // Pressing forward marks the operation in the content provider, clears the recorded steps
        // and opens the completion screen, then returns false to report the press as not
        // intercepted.
        stepController.observe(getViewLifecycleOwner(), new StepController.StepInterceptor() {
            @Override
            public boolean isForwardIntercepted() {
                ContProviderUtils.put("operation", Boolean.TRUE);
                RecordStepManager.clearRecordStep();
                launchCompletedActivity(ChargingCfgCompleteFragment.this);
                return false;
            }
        });
    }

    /**
     * Runs each time the step becomes visible: it requests connection, signal and discovery data
     * and reports the current step to the step model. It then shows the loading dialog, which
     * showDevices or onFailureChanged dismisses.
     */
    @Override
    public void onViewShown() {
        viewModel.requestConnectionStatus();
        viewModel.requestSignalStrength();
        stepViewModel.onStepChanged(stepViewModel.getCurrentStep(), true);
        viewModel.requestDeviceDiscoverInfo();
        showLoading("");
    }

    /**
     * One row per OpenSiteStationDevBean, showing the type name, the current count and any count
     * warning.
     */
    public static class DevAdapter extends SimpleListAdapter<OpenSiteStationDevBean> {
        public DevAdapter(List<OpenSiteStationDevBean> dataList) {
            super(R.layout.cfg_item_sub_modbus_config, dataList);
        }

        /**
         * Maps seven known numeric type codes to localized names; any other code shows as "--".
         */
        public String getDevTypeName(int devType) {
            String devTypeName;
            switch (devType) {
                case 45581:
                    devTypeName = Kits.getString(R.string.cfg_charging_gun);
                    break;
                case 45583:
                    devTypeName = Kits.getString(R.string.cfg_dev_switching_control_module);
                    break;
                case 45638:
                    devTypeName = Kits.getString(R.string.cfg_dev_acdc);
                    break;
                case 45640:
                    devTypeName = Kits.getString(R.string.cfg_dev_dcdc);
                    break;
                case 45642:
                    devTypeName = Kits.getString(R.string.cfg_dev_power_distribution_unit);
                    break;
                case 45663:
                    devTypeName = Kits.getString(R.string.cfg_dev_temperature_control_unit);
                    break;
                case 36900:
                    devTypeName = Kits.getString(R.string.cfg_dev_initial_module);
                    break;
                default:
                    devTypeName = "--";
                    break;
            }
            return devTypeName;
        }

        /**
         * The minimum is checked before the recommended count. Example: curr 2, min 3, rec 5 gives
         * the minimum hint with 3; curr 4 gives the recommended hint with 5; curr 5 gives an empty
         * string.
         */
        public String getMismatchHint(OpenSiteStationDevBean bean) {
            String content;
            if (bean.getCurrNum() < bean.getMinNum()) {
                content = Kits.getString(R.string.cfg_mismatched_of_device_number_and_min_required, bean.getMinNum());
            } else if (bean.getCurrNum() < bean.getRecNum()) {
                content = Kits.getString(R.string.cfg_mismatched_of_device_number_and_rec_required, bean.getRecNum());
            } else {
                content = "";
            }
            return content;
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            DevItemBinding binding = holder.bindingAs(DevItemBinding.class);
            OpenSiteStationDevBean item = getItem(position);
            String devName = getDevTypeName(item.getEquipType());
            String mismatchHint = getMismatchHint(item);
            if (!Kits.isEmptySting(mismatchHint)) {
                binding.listCell.setDescription(mismatchHint);
                binding.listCell.getBinding().summaryText.setTextColor(
                        Kits.getColor(R.color.dp_color_semantic_warning));
            }
            binding.listCell.setTitle(devName);
            binding.listCell.setRightText("", String.valueOf(item.getCurrNum()), null);
            // 最后一项不显示分割线
            binding.listCell.setDividerVisible(position != getItemCount() - 1);
        }
    }
}
