/*
 * Open-site wireless step that lists each device signal with a switch the user can toggle. The
 * view model's device list fills a SimpleListAdapter. Tapping a row's divider view disables that
 * view and asks the view model for the inverted state. The toggle result, a position and a success
 * flag, re-enables the row's switch_mask view, then either redraws the row or shows a failure
 * toast. Tips and topology buttons open dialogs, and the help button flips a view-model flag whose
 * true value also opens the tips dialog.
 */
package app.opensite2;

import app.configuration.databinding.RelayControlItemBinding;
import app.configuration.databinding.WirelessSettingsFragmentBinding;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 开站无线设置页面，展示设备信号开关列表
 */
public class OpenSiteWirelessSettingsFragment extends BaseOpenSiteFragment<
        OpenSiteWirelessSettingsViewModel, ViewDataBinding> {
    public WirelessSettingsFragmentBinding binding;

    public final SimpleListAdapter<OpenSiteConfigSigDevInfo> adapter
            = new SimpleListAdapter<OpenSiteConfigSigDevInfo>(R.layout.item_i_relay_control) {
        @Override
        public void onBindViewHolder(@NonNull final DataBindingViewHolder holder, int position) {
            OpenSiteConfigSigDevInfo item = getItem(position);
            RelayControlItemBinding binding = holder.bindingAs(RelayControlItemBinding.class);
            bindDeviceName(binding.labelText, item);
            bindSwitch(binding.relaySwitch, item);
            // Each bind replaces the click listener, so a tap acts on the item currently bound to
            // this row.
            binding.divider.setOnClickListener(v ->
                    onItemSwitchClick(binding, item, holder, v));
        }

        // Sets the switch only when the current value appears among the enum values; the switch is
        // then on exactly when that value is "42405". Null enum info, or a value outside the enum,
        // leaves the switch state unchanged.
        public final void bindSwitch(SwitchCompat switchCompat, OpenSiteConfigSigDevInfo item) {
            String strValue = item.getSigValue();
            LinkedHashMap<String, String> enumInfo = item.getEnumInfo();
            if (enumInfo == null) {
                return;
            }
            Iterator<Map.Entry<String, String>> entryIterator = enumInfo.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry<String, String> next = entryIterator.next();
                if (!next.getValue().equals(strValue)) {
                    continue;
                }
                switchCompat.setChecked("42405".equals(strValue));
                return;
            }
        }

        /**
         * 设备名后拼接用全角括号包裹的信号名
         */
        public final void bindDeviceName(TextView textView, OpenSiteConfigSigDevInfo item) {
            // Example: device "A" and signal "B" give "A（B）"; with no device name the result is
            // "（B）"; with neither name the text is empty.
            String customLabel = "";
            String devName = item.getDevName();
            if (!TextUtils.isEmpty(devName)) {
                customLabel = customLabel + devName;
            }
            String signalName = item.getSigName();
            if (!TextUtils.isEmpty(signalName)) {
                customLabel = customLabel
                        + "（"
                        + signalName
                        + "）";
            }
            textView.setText(customLabel);
        }

        public final void onItemSwitchClick(RelayControlItemBinding binding, OpenSiteConfigSigDevInfo item,
                final DataBindingViewHolder holder, View v) {
            // The requested state is the inverse of what the switch shows; the switch itself is
            // not changed here.
            boolean isSwitchChecked = !binding.relaySwitch.isChecked();
            // The tapped view stays disabled while the request is pending, which blocks repeated
            // taps.
            binding.divider.setEnabled(false);
            OpenSiteWirelessSettingsViewModel
                    viewModel = OpenSiteWirelessSettingsFragment.this.mViewModel;
            // Sends the row's adapter position with the request; onSwitchResult treats the first
            // value of the returned pair as a position.
            viewModel.toggleIRelaySwitch(item, isSwitchChecked, holder.getAdapterPosition());
        }
    };

    @Override
    public Class<OpenSiteWirelessSettingsViewModel> getDefaultVMClass() {
        return OpenSiteWirelessSettingsViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_site_wireless_settings;
    }

    @Override
    public void registerListener() {
        // The buttons get listeners only if initView has already stored the binding.
        if (binding != null) {
            binding.tipsButton.setOnClickListener(this::onTipsClicked);
            binding.helpButton.setOnClickListener(this::onHelpClicked);
            binding.topologyButton.setOnClickListener(this::onTopologyClicked);
        }
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Without the binding nothing is observed, so the device list and toggle results are never
        // shown.
        if (binding == null) {
            return;
        }
        // Gives the layout's data-binding expressions access to the view model.
        binding.setViewModel(mViewModel);
        mViewModel.getWimSwitchLiveData().observe(getViewLifecycleOwner(), this::onTipsToggled);
        mViewModel.getDevicesLiveData().observe(getViewLifecycleOwner(), this::onDataLoaded);
        mViewModel.getToggleResultLiveData().observe(getViewLifecycleOwner(), this::onSwitchResult);
    }

    private void onDataLoaded(List<OpenSiteConfigSigDevInfo> infos) {
        // An empty result keeps the rows already shown.
        if (CollectionUtil.isNotEmpty(infos)) {
            updateList(infos);
        }
    }

    private void onSwitchResult(Pair<Integer, Boolean> pair) {
        if (pair == null) {
            return;
        }
        // The first value is used as an adapter position, both to find the row's view and for
        // notifyItemChanged.
        int devTypeDevId = pair.first;
        boolean success = pair.second;
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // The row's view is re-enabled whether the request succeeded or failed.
            enableSwitchAt(layoutManager, devTypeDevId);
        }
        if (success) {
            refreshItem(devTypeDevId);
        } else {
            String setting_failed = BaseApp.getContext().getString(R.string.setting_failed);
            ToastUtils.show(setting_failed);
        }
    }

    private void onTipsToggled(Boolean isVisible) {
        // A null value counts as false.
        if (isVisible != null && isVisible) {
            showTipsDialog();
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (mDataBinding instanceof WirelessSettingsFragmentBinding) {
            binding = (WirelessSettingsFragmentBinding) mDataBinding;
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void loadData() {
        // Devices are queried with the value of getSmuVersionCode from the step's check data.
        mViewModel.loadDevices(stepViewModel.getCheckData().getSmuVersionCode());
    }

    public void updateList(@NonNull List<OpenSiteConfigSigDevInfo> list) {
        adapter.updateData(list);
    }

    /**
     * Enable switch at.
     *
     * @param layoutManager the layout manager
     * @param position      the position
     */
    public void enableSwitchAt(@NonNull RecyclerView.LayoutManager layoutManager, int position) {
        // findViewByPosition returns null for a row that is not currently laid out; in that case
        // nothing is re-enabled here.
        View view = layoutManager.findViewByPosition(position);
        if (view != null) {
            view.findViewById(R.id.switch_mask).setEnabled(true);
        }
    }

    /**
     * Refresh item.
     *
     * @param position the position
     */
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    private void onHelpClicked(View v) {
        // Only flips the view-model flag; the tips dialog appears through onTipsToggled when the
        // flag becomes true.
        mViewModel.toggleWimSwitch();
    }

    private void onTipsClicked(View v) {
        showTipsDialog();
    }

    private void onTopologyClicked(View v) {
        showTopologyDialog();
    }

    private void showTopologyDialog() {
        showDialogFragment(new OpenSiteTopologyDialog(), "topology_dialog");
    }

    private void showTipsDialog() {
        showDialogFragment(new WirelessTipsDialog(), "tips_dialog");
    }
}
