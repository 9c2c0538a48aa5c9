/*
 * Binds each row of item_display_config from one DisplayConfigItemBean. onBindViewHolder fills
 * seven DPGeneralListCell rows, all through bindCell: one multi-select pay-way cell, two enum
 * cells, two editable cells and two route cells. A cell whose signal is null, or whose condition
 * is false, is hidden. Each cell's click is wired to the matching Callback method with the device
 * and signal it needs, so the adapter only displays and the page performs every action.
 */
package app.alarm.ui;

import android.view.View;

import androidx.annotation.NonNull;

import app.configuration.databinding.ItemDisplayConfigBinding;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.DisplayConfigItemBean;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.list.DPGeneralListCell;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 屏显配置的列表：每台设备一张卡片，列出支付方式、币种、语言、左右枪二维码，以及枪号和枪二维码配置入口
 */
public class SignalAdapter extends SimpleListAdapter<DisplayConfigItemBean> {
    /**
     * The sixth and seventh cells pass these route strings to Callback.onRouteClick.
     */
    public static final String GUN_NUMBER_CONFIG_ROUTE = "/ui/GunNumberConfigActivity";

    public static final String GUN_QRCODE_CONFIG_ROUTE = "/ui/GunQrcodeConfigActivity";

    /**
     * Receives every cell click; the click lambdas capture it together with the row's own device
     * and signal.
     */
    public final Callback callback;

    public SignalAdapter(Callback callback) {
        super(R.layout.item_display_config);
        this.callback = callback;
    }

    /**
     * Replaces the shown rows with the given list through the base class's updateData.
     */
    public void submitList(List<DisplayConfigItemBean> list) {
        updateData(list);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DisplayConfigItemBean item = getItem(position);
        Device device = item.getDevice();
        ItemDisplayConfigBinding binding = holder.bindingAs(ItemDisplayConfigBinding.class);
        binding.titleText.setText(device.getDeviceName());
        // Only the pay ways that the support value switches on are listed, and those set to "1" shown.
        List<LiveSignalInfo> payWays = Optional.ofNullable(item.getPayWayEnableSignalInfoList()).orElse(List.of());
        // Example: pay ways A="1", B="0", C="1" give the text "A, C"; with none at "1" the cell is
        // still shown, with empty text.
        String enabledPayWays = payWays.stream().filter(signal -> "1".equals(signal.getSigValue()))
                .map(SignalAdapter::getSignalName).collect(Collectors.joining(", "));
        // The cell shows whenever the list is non-empty, and a click passes the whole list,
        // including the pay ways set to "0".
        bindCell(binding.cellFirst, Kits.getString(R.string.cfg_pay_way_support), enabledPayWays,
                !payWays.isEmpty(), v -> callback.onMultiSelectClick(device, payWays));
        bindEnumCell(binding.cellSecond, device, item.getCurrencyTypeSignalInfo());
        bindEnumCell(binding.cellThird, device, item.getLanguageSignalInfo());
        bindEditCell(binding.cellFourth, item.getLeftGunQrCodeSignalInfo());
        bindEditCell(binding.cellFifth, item.getRightGunQrCodeSignalInfo());
        // The two route cells share the isSupportEurGunConfig condition and show only a title,
        // with empty right-hand text.
        bindCell(binding.cellSixth, Kits.getString(R.string.cfg_custom_gun_number), "",
                item.isSupportEurGunConfig(), v -> callback.onRouteClick(GUN_NUMBER_CONFIG_ROUTE));
        bindCell(binding.cellSeventh, Kits.getString(R.string.cfg_gun_qr_code_setting), "",
                item.isSupportEurGunConfig(), v -> callback.onRouteClick(GUN_QRCODE_CONFIG_ROUTE));
    }

    /**
     * Example: with the enum map {"0"→"A"}, value "0" shows "A"; value "2" has no entry, so get
     * returns null and the raw "2" is shown. A null map also shows the raw value.
     */
    public final void bindEnumCell(DPGeneralListCell cell, Device device, LiveSignalInfo signal) {
        if (signal == null) {
            cell.setVisibility(View.GONE);
            return;
        }
        // A value with no name in the enum map is shown as it is.
        String value = Optional.ofNullable(signal.getEnumNameRes()).map(names -> names.get(signal.getSigValue()))
                .orElse(signal.getSigValue());
        bindCell(cell, getSignalName(signal), value, true, v -> callback.onEnumClick(device, signal));
    }

    /**
     * Shows the signal's raw value; unlike enum cells, the click passes only the signal and no
     * device.
     */
    public final void bindEditCell(DPGeneralListCell cell, LiveSignalInfo signal) {
        if (signal == null) {
            cell.setVisibility(View.GONE);
            return;
        }
        bindCell(cell, getSignalName(signal), signal.getSigValue(), true, v -> callback.onEditClick(signal));
    }

    /**
     * Sets visibility first. Title and text are written only when the cell is shown, so a hidden
     * cell keeps its stale text until a later bind shows it again and overwrites both.
     */
    public static void bindCell(DPGeneralListCell cell, String title, String value, boolean isShow,
        View.OnClickListener listener) {
        cell.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            cell.setTitle(title);
            cell.setRightText("", value, listener);
        }
    }

    /**
     * True exactly when the cell is visible, which is the case when bindCell ran with isShow true.
     */
    public static boolean isSelectableCell(DPGeneralListCell cell) {
        return cell.getVisibility() == View.VISIBLE;
    }

    /**
     * Uses the Chinese name when LanguageUtil reports a Chinese locale and the English name
     * otherwise; the other language is never used as a fallback.
     */
    public static String getSignalName(LiveSignalInfo signal) {
        return LanguageUtil.isChinese() ? signal.getSigIdNameZhRes() : signal.getSigIdNameEnRes();
    }

    /**
     * What a click on a row asks of the page.
     */
    public interface Callback {
        void onRouteClick(String route);

        void onMultiSelectClick(Device device, List<LiveSignalInfo> list);

        void onEditClick(LiveSignalInfo signal);

        void onEnumClick(Device device, LiveSignalInfo signal);
    }
}
