/*
 * Wireless networking screen that lists device signals, each row with a switch. Flipping a switch
 * disables it and calls viewModel.toggleIRelaySwitch with the inverse of the new checked state and
 * the row position. enableSwitchAt and refreshItem let the caller turn a row's switch back on or
 * redraw the row. The title row toggles the WIM switch through the view model, and two other rows
 * open a text tips dialog and a topology dialog. initView must find a
 * WirelessSettingsFragmentBinding; otherwise settingsBinding stays null and registerListener and
 * initObserver do nothing.
 */
package app.site.business;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.switchwidget.DPSwitch;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import app.opensite2.OpenSiteWirelessSettingsFragment;
import app.site.databinding.CellBaseBinding;
import app.site.databinding.WirelessSettingsFragmentBinding;
import app.dialog2.TextContentDialog;
import app.site.hm.SiteTopologyDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 开局 无线组网
 */
public class OpenSiteWirelessFragment extends OpenSiteWirelessSettingsFragment {
    /**
     * Anonymous adapter that builds each row's title and switch state from one
     * OpenSiteConfigSigDevInfo.
     */
    public final SimpleListAdapter<OpenSiteConfigSigDevInfo> deviceAdapter = new SimpleListAdapter<OpenSiteConfigSigDevInfo>(R.layout.site_hm_item_open_site_wireless) {

        // Device name, then the signal name wrapped in the localized brackets. With devName "D"
        // and sigName "S" the result is "D", left bracket, "S", right bracket. An empty device
        // name gives only the bracketed signal, and when both are empty the result is "".
        public final String buildItemTitle(OpenSiteConfigSigDevInfo signal) {
            String title = "";
            String deviceName = signal.getDevName();
            if (!TextUtils.isEmpty(deviceName)) {
                title = title + deviceName;
            }
            String signalName = signal.getSigName();
            if (!TextUtils.isEmpty(signalName)) {
                StringBuilder builder = new StringBuilder(title);
                builder.append(Kits.getString(R.string.uikit_brackets_left));
                builder.append(signalName);
                builder.append(Kits.getString(R.string.uikit_brackets_right));
                title = builder.toString();
            }
            return title;
        }

        // True only when the current value equals one of the enum map's values and is also the
        // literal "42405". A null map, or a value not found among the map's values, gives false.
        public final boolean isSwitchOn(OpenSiteConfigSigDevInfo device) {
            String enumValue = device.getSigValue();
            LinkedHashMap<String, String> enums = device.getEnumInfo();
            if (enums == null) {
                return false;
            }
            for (Map.Entry<String, String> entry : enums.entrySet()) {
                String e = entry.getValue();
                if (e.equals(enumValue)) {
                    return "42405".equals(enumValue);
                }
            }
            return false;
        }

        public final void onSwitchToggled(DPSwitch dpSwitch, OpenSiteConfigSigDevInfo device, DataBindingViewHolder holder, CompoundButton button, boolean isChecked) {
            // The switch stays disabled until enableSwitchAt or a later rebind turns it back on,
            // so a second flip cannot be sent in the meantime.
            dpSwitch.setEnabled(false);
            // Passes !isChecked, the opposite of the state the user just set, together with the
            // holder's current adapter position.
            viewModel.toggleIRelaySwitch(device, !isChecked, holder.getAdapterPosition());
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            OpenSiteConfigSigDevInfo device = getItem(position);
            CellBaseBinding baseBinding = holder.bindingAs(CellBaseBinding.class);
            baseBinding.cell.setTitle(buildItemTitle(device));
            DPSwitch dpSwitch = baseBinding.cell.getBinding().footer.rightSwitch.getRoot().findViewById(R.id.rightSwitch);
            // The old listener is removed before setRightSwitch. Otherwise setting the state in
            // code on a recycled view would fire onSwitchToggled for the wrong device.
            dpSwitch.setOnCheckedChangeListener(null);
            // Re-enabled on every bind, because a recycled view may still be disabled from an
            // earlier toggle.
            dpSwitch.setEnabled(true);
            baseBinding.cell.setRightSwitch(isSwitchOn(device));
            // Attached last, after the state is set, and captures this position's device and
            // holder.
            dpSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchToggled(dpSwitch, device, holder, buttonView, isChecked));
        }
    }; // 适配器

    /**
     * Set only when initView finds a WirelessSettingsFragmentBinding. registerListener and
     * initObserver skip their work while it is null.
     */
    public WirelessSettingsFragmentBinding settingsBinding;

    private void onTopologyClicked(View v) {
        // A click on the title row only asks the view model to toggle the WIM switch; the title
        // switch is not changed here.
        viewModel.toggleWimSwitch();
    }

    /**
     * 设备信号项发生了变更。
     *
     * @param position 被变更了内容的元素的索引
     */
    @Override
    public void refreshItem(int position) {
        // The position is forwarded unchanged, so it must be a valid adapter index.
        deviceAdapter.notifyItemChanged(position);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        WirelessSettingsFragmentBinding binding = settingsBinding;
        if (binding != null) {
            // Reads viewModel.switchOn once at observer setup. If settingsBinding is still null,
            // the title switch is not set here.
            binding.titleView.setRightSwitch(viewModel.switchOn.get());
        }
    }

    @Override
    public void registerListener() {
        WirelessSettingsFragmentBinding binding = settingsBinding;
        if (binding != null) {
            binding.titleView.setOnClickListener(this::onTopologyClicked);
            // Uses the field directly; it is the same non-null binding checked above.
            settingsBinding.settingsContainer.setOnClickListener(this::onNetworkConditionClick);
            settingsBinding.wirelessItem.setOnClickListener(this::onTopologyClick);
        }
    }

    @Override
    public void initView() {
        super.initView();
        ViewDataBinding dataBinding = mDataBinding;
        // Any other binding type returns before configuration, leaving the views untouched and
        // settingsBinding null.
        if (dataBinding instanceof WirelessSettingsFragmentBinding) {
            settingsBinding = (WirelessSettingsFragmentBinding) dataBinding;
        } else {
            return;
        }
        settingsBinding.hintText.setText(Kits.getString(R.string.wireless_node_network_switches_settings));
        settingsBinding.titleView.setTitleWithLevel(2, Kits.getString(R.string.wim_node_network_control));
        settingsBinding.titleView.getBinding().titleText.setTextColor(Kits.getColor(R.color.dp_color_primary));
        settingsBinding.deviceList.setAdapter(deviceAdapter);
        settingsBinding.wirelessItem.setTitle(Kits.getString(R.string.site_topology));
        settingsBinding.wirelessItem.setDividerVisible(false);
        // A colour value of 0 is fully transparent.
        settingsBinding.wirelessItem.getBinding().actionLayout.setBackgroundColor(0);
        settingsBinding.wirelessItem.setRightText("", Kits.getString(R.string.check_topology_out), null);
        HwTextView tvRight = settingsBinding.wirelessItem.getBinding().footer.rightGroup.getRoot().findViewById(R.id.tvRight);
        tvRight.setTextColor(Kits.getColor(R.color.colorAccent));
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_open_site_wire_less_settings;
    }

    /**
     * 更新设备列表
     *
     * @param deviceList 设备列表
     */
    @Override
    public void updateList(@NonNull List<OpenSiteConfigSigDevInfo> deviceList) {
        deviceAdapter.updateData(deviceList);
    }

    @Override
    public void enableSwitchAt(RecyclerView.LayoutManager layoutManager, int index) {
        // findViewByPosition returns null for a row that is not laid out. Such a row is skipped
        // here, and onBindViewHolder enables it when it is bound again.
        View itemView = layoutManager.findViewByPosition(index);
        if (itemView != null) {
            DPGeneralListCell cell = itemView.findViewById(R.id.cell);
            DPSwitch switchWidget = cell.getBinding().footer.rightSwitch.getRoot().findViewById(R.id.rightSwitch);
            switchWidget.setEnabled(true);
        }
    }

    private void onTopologyClick(View view) {
        showTopologyDialog();
    }

    public final void showTopologyDialog() {
        SiteTopologyDialog siteTopologyDialog = new SiteTopologyDialog();
        // The "topology_dialog" tag identifies the dialog fragment that showDialogFragment
        // displays.
        showDialogFragment(siteTopologyDialog, "topology_dialog"); // 显示拓扑图
    }

    private void onNetworkConditionClick(View view) {
        showTipsDialog();
    }

    private void showTipsDialog() {
        String wirelessNetwork = Kits.getString(R.string.cmp_cfg_station_site_wireless_network);
        String backgroundInfo = Kits.getString(R.string.cmp_cfg_background_information);
        String wirelessNetworkBackground = Kits.getString(R.string.cmp_cfg_wireless_network_background);

        StringBuilder content = new StringBuilder();
        // Content layout: three localized paragraphs separated by blank lines.
        content.append(wirelessNetwork)
                .append(System.lineSeparator())
                .append(System.lineSeparator())
                .append(backgroundInfo)
                .append(System.lineSeparator())
                .append(System.lineSeparator())
                .append(wirelessNetworkBackground);

        TextContentDialog dialog = TextContentDialog.ofTitleAndContent(
                Kits.getString(R.string.cmp_cfg_description_of_network_condition),
                content.toString()
        );
        dialog.buttonSetting(button -> setConfirmButton(dialog, button));
        dialog.show(getChildFragmentManager());
    }

    public static void dismissDialog(TextContentDialog dialog, View view) {
        dialog.dismiss(); // 取消关闭 Dialog
    }

    public static void setConfirmButton(TextContentDialog dialog, DPCombineButton button) {
        // The single confirm button only dismisses the dialog.
        button.appendFlatButton(2, Kits.getString(R.string.confirm), view -> dialog.dismiss());
    }
}
