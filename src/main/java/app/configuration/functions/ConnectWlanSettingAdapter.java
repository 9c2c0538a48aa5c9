/*
 * Shows WLAN setting rows in a RecyclerView, binding each SignalSettingData into a
 * WlanSettingItemBinding as either a switch or an editable value with a clear button. Tapping a
 * row, its value or its clear button first records the row in selectedPosition. toggleSwitch and
 * onSettingChanged then act on items.get(selectedPosition), so that field must be set before they
 * run. The shared switchOn flag is written when a switch row binds or toggles, and it is read by
 * non-switch rows bound after that to lock or unlock their values. updateData replaces the list
 * with the items that CommonSettingPredicate2 keeps.
 */
package app.configuration.functions;

import app.communication.network.SignalSettingDataSupplier;
import com.velrotia.app.configuration.R;
import app.configuration.databinding.WlanSettingItemBinding;
import app.log.AppLogger;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import app.ui.settings.CommonSettingDialog;
import app.ui.settings.SettingCallback;
import domain.model.DomainParams;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 连接WLAN配置适配器
 */
public class ConnectWlanSettingAdapter<T extends ICommonSettingData> extends RecyclerView.Adapter<DataBindingViewHolder>
        implements SettingCallback {

    public static final String TAG = "ConnectWlanSettingAdapter";

    /**
     * Item value of a switch row that is on; bindSwitchState treats only this exact string as on.
     */
    public static final String SWITCH_ON = "1";

    /**
     * Value that toggleSwitch writes when a switch turns off; any value other than SWITCH_ON,
     * including an empty one, also shows as off.
     */
    public static final String SWITCH_OFF = "2";

    /**
     * Id of the master switch row: refreshDependentItems acts only for this id, and syncTempValue
     * leaves this row's temp value alone.
     */
    public static final int ID_SWITCH = 11400;

    /**
     * Security codes used as keys of getSecurityOptions, each turned into its decimal string; for
     * example, SEC_WPA2 becomes "4".
     */
    public static final int SEC_NONE = 0;

    public static final int SEC_WEP_OPEN = 1;

    public static final int SEC_WEP_SHARED = 2;

    public static final int SEC_WPA = 3;

    public static final int SEC_WPA2 = 4;

    public static final int SEC_WPA_WPA2_MIXED = 5;

    /**
     * Last switch state seen while binding or toggling, starting as on. It is shared by all rows,
     * so a non-switch row's clear button and editability follow whichever switch row last set it.
     */
    public boolean switchOn = true;

    /**
     * Backing list; updateData replaces the reference rather than mutating it, and getItems
     * returns this same list.
     */
    public List<T> items = new ArrayList<>();

    /**
     * Index of the last tapped row; toggleSwitch, the clear action and onSettingChanged all use
     * the item at this index.
     */
    public int selectedPosition;

    /**
     * Optional receiver of edits; when it is null, notifyValueChanged writes the value into the
     * item itself.
     */
    public SettingCallback valueListener;

    @NonNull
    @Override
    public DataBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A subclass may supply its own holder through createCustomViewHolder; null falls back to
        // the default WLAN row layout.
        DataBindingViewHolder holder = createCustomViewHolder(parent, viewType);
        if (holder != null) {
            return holder;
        }
        return new DataBindingViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cfg_item_connect_wlan_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        // Subclass hook, which always returns false here; returning true leaves the row's binding
        // to the subclass.
        if (shouldSkipBind(holder, position, getItemViewType(position), items.get(position))) {
            return;
        }
        WlanSettingItemBinding binding = holder.bindingAs(WlanSettingItemBinding.class);
        ICommonSettingData item = items.get(position);
        // Rows that are not SignalSettingData get no text, visibility or click listeners from this
        // method.
        if (!(item instanceof SignalSettingData)) {
            return;
        }
        SignalSettingData data = ClassCastUtils.cast(item, SignalSettingData.class)
                .orElse(new SignalSettingData());
        String itemValue = data.getItemValue();
        binding.nameView.setText(data.getName());
        // Values that StringUtils.isEmptySting flags are shown as blank text.
        binding.valueView.setText(StringUtils.isEmptySting(itemValue) ? "" : itemValue);
        // setStarDisplayStatus
        binding.starView.setVisibility(data.isShowStar() ? View.VISIBLE : View.GONE);
        // setSwitchButton
        binding.switchView.setImageResource(switchOn ? R.drawable.uikit_switch_on : R.drawable.uikit_switch_off);
        // For switch rows, this replaces the image set above using the row's own value; for other
        // rows, it shows or locks the value according to the current switchOn.
        bindSwitchState(data, binding, itemValue);

        // Each listener captures this row's position at bind time, so any change to items needs a
        // notify call to keep the positions current.
        binding.getRoot().setOnClickListener(v -> onRootClick(this, data, position, binding, item, v));
        // setClearBtn
        binding.clearButton.setOnClickListener(v -> onClearClick(this, position, data, v));
        // Opens the edit dialog; its result comes back through onSettingChanged for
        // selectedPosition.
        binding.valueView.setOnClickListener(v -> onEditClick(this, position, v));
    }

    /**
     * Records the tapped row for every row, but flips the switch and refreshes dependent rows only
     * when the row is a switch.
     */
    public static void onRootClick(ConnectWlanSettingAdapter<?> adapter, SignalSettingData data, int position,
            WlanSettingItemBinding binding, ICommonSettingData item, View view) {
        boolean switchView = data.isSwitch();
        adapter.selectedPosition = position;
        if (!switchView) {
            return; // 不是开关
        }
        adapter.toggleSwitch(binding);
        adapter.refreshDependentItems(item);
    }

    /**
     * Empties both the value and the temp value and rebinds only this row; unlike an edit, this
     * does not notify valueListener.
     */
    public static void onClearClick(ConnectWlanSettingAdapter<?> adapter, int position, SignalSettingData data,
            View view) {
        adapter.selectedPosition = position;
        data.setValue("");
        data.setTempValue("");
        adapter.notifyItemChanged(position);
    }

    public static void onEditClick(ConnectWlanSettingAdapter<?> adapter, int position, View view) {
        adapter.selectedPosition = position;
        adapter.showEditDialog(view, position);
    }

    /**
     * Subclass hook; returning true skips the default binding for this position.
     */
    public boolean shouldSkipBind(DataBindingViewHolder holder, int position, int commonxBeanType, T item) {
        return false;
    }

    /**
     * Subclass hook; a non-null holder replaces the default inflated layout.
     */
    public DataBindingViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public List<T> getItems() {
        return items;
    }

    public static boolean isItemVisible(ICommonSettingData data) {
        return isVisible(data);
    }

    /**
     * For a switch row, this hides the value and clear button and sets switchOn from the value:
     * "1" is on, and anything else, including empty, is off. For other rows, the clear button
     * shows and the value is tappable only while switchOn is false.
     */
    public final void bindSwitchState(SignalSettingData data, WlanSettingItemBinding binding, String itemValue) {
        if (data.isSwitch()) {
            AppLogger.info("ConnectWlanSettingAdapter", "setSwitchDisplayStatus itemValue = " + itemValue);
            binding.switchView.setVisibility(View.VISIBLE);
            binding.valueView.setVisibility(View.GONE);
            binding.clearButton.setVisibility(View.GONE);
            boolean value = !StringUtils.isEmptySting(itemValue) && SWITCH_ON.equals(itemValue);
            switchOn = value;
            binding.switchView.setImageResource(value ? R.drawable.uikit_switch_on : R.drawable.uikit_switch_off);
        } else {
            binding.switchView.setVisibility(View.GONE);
            binding.valueView.setVisibility(View.VISIBLE);
            binding.clearButton.setVisibility(switchOn ? View.GONE : View.VISIBLE);
            binding.itemLayout.setClickable(!switchOn);
            binding.itemLayout.setEnabled(!switchOn);
            binding.valueView.setClickable(!switchOn);
            binding.valueView.setEnabled(!switchOn);
        }
    }

    /**
     * Reads the stored item value rather than the field, so a value of "1" gives switchOn false
     * and writes "2". Any other value gives true and writes "1".
     */
    public final void toggleSwitch(WlanSettingItemBinding binding) {
        switchOn = !SWITCH_ON.equals(items.get(selectedPosition).getItemValue());
        binding.switchView.setImageResource(switchOn ? R.drawable.uikit_switch_on : R.drawable.uikit_switch_off);
        // 状态同步到数据模型
        items.get(selectedPosition).updateData(switchOn ? SWITCH_ON : SWITCH_OFF);
        // A full refresh is needed because every non-switch row's enabled state reads switchOn.
        notifyDataSetChanged();
    }

    /**
     * Acts only when the tapped row is the ID_SWITCH row and switchOn is now true, then applies
     * CommonSettingConsumer to every item.
     */
    private void refreshDependentItems(ICommonSettingData data) {
        SignalSettingData item = ClassCastUtils.cast(data, SignalSettingData.class)
                .orElse(new SignalSettingData());
        int id = item.getId();
        if (id != ID_SWITCH || !switchOn) {
            return;
        }
        items.forEach(new CommonSettingConsumer());
    }

    /**
     * Builds dialog parameters from the item's dialog type, adds the item's title and tips, and
     * shows the dialog with this adapter as its callback.
     */
    private void showEditDialog(View v, int position) {
        DomainParams dataBuilder;
        ICommonSettingData editData = items.get(position);
        IDialogRelatedData.DialogType dialogType = editData.getDialogType();
        AppLogger.info("ConnectWlanSettingAdapter", "showCorrespondingDialog dialogType = " + dialogType);
        // dialogType must not be null, because switching on a null enum throws
        // NullPointerException.
        switch (dialogType) {
            case IP :
                dataBuilder = CommonSettingDialog.createTextData().setHint(editData.getDefaultContentValue());
                break;
            case ENUM :
                dataBuilder = CommonSettingDialog.createEnumData().setHint(editData.getDefaultContentValue())
                        .setExtras(editData.getDialogEnumMap());
                break;
            case TIME :
                dataBuilder = CommonSettingDialog.createTimeData().setHint(editData.getDefaultContentValue())
                        .setSortField(editData.getDateFormat()).setPageNumber(editData.getInputMinYear())
                        .setPageSize(editData.getInputMaxYear());
                break;
            case NUMBER:
                dataBuilder = CommonSettingDialog.createNumberData()
                        .setHint(editData.getDefaultContentValue())
                        .setRanges(editData.getInputValueRange())
                        .setInputType(editData.getInputDecimalsCount())
                        .setRegex(editData.getInputRegex())
                        .setDigits(editData.getInputRegexMismatchTips());
                break;
            // Any other dialog type passes the item's minimum and maximum length, password flag,
            // Chinese-character support, regex and mismatch tip through the builder's setters.
            default:
                dataBuilder = CommonSettingDialog.createEditData().setHint(editData.getDefaultContentValue())
                        .setOffset(editData.getInputMinLength()).setLimit(editData.getInputMaxLength())
                        .setEnabled(editData.isPassword())
                        .setRequired(editData.isSupportChineseCharacters())
                        .setKeyword(editData.getInputRegex())
                        .setCategory(editData.getInputRegexMismatchTips());
                break;
        }
        CommonSettingDialog commonSettingDialog = dataBuilder.setValue(editData.getDialogTitle())
                .setLabel(editData.getDialogTips()).build();
        commonSettingDialog.setCallback(this);
        // The view's context must be a FragmentActivity, or this cast throws ClassCastException.
        commonSettingDialog.show(((FragmentActivity) v.getContext()).getSupportFragmentManager(),
                "showCorrespondingDialog");
    }

    /**
     * Dialog callback for the row at selectedPosition. Non-switch rows go through
     * notifyValueChanged, where a listener replaces the local update. Switch rows tell any
     * listener and then always store the value and rebind.
     */
    @Override
    public void onSettingChanged(String value) {
        ICommonSettingData data = items.get(selectedPosition);
        SignalSettingData signalSettingData = ClassCastUtils.cast(data, SignalSettingData.class)
                .orElseGet(new SignalSettingDataSupplier());
        if (!signalSettingData.isSwitch()) {
            notifyValueChanged(data, value);
            return;
        }

        if (valueListener != null) {
            valueListener.onSettingEdited(data, value);
        }
        data.updateData(value);
        notifyItemChanged(selectedPosition);
    }

    /**
     * When a listener is set, the item is left unchanged and not rebound, so the listener must
     * apply the value itself.
     */
    public final void notifyValueChanged(ICommonSettingData data, String value) {
        if (valueListener != null) {
            valueListener.onSettingEdited(data, value);
        } else {
            data.updateData(value);
            notifyItemChanged(selectedPosition);
        }
    }

    public void setValueChangeListener(SettingCallback valueChangeListener) {
        this.valueListener = valueChangeListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ordinal of the item's config type, so adding or reordering those
        // enum constants changes the view type numbers.
        return items.get(position).getConfigItemType().ordinal();
    }

    /**
     * LinkedHashMap keeps the options in insertion order, codes 0 through 5, with labels taken
     * from string resources.
     */
    public LinkedHashMap<String, String> getSecurityOptions() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put(String.valueOf(SEC_NONE), Kits.getString(R.string.uikit_wifi_sec_none));
        map.put(String.valueOf(SEC_WEP_OPEN), Kits.getString(R.string.uikit_wifi_sec_wep_open));
        map.put(String.valueOf(SEC_WEP_SHARED), Kits.getString(R.string.uikit_wifi_sec_wep_shared));
        map.put(String.valueOf(SEC_WPA), Kits.getString(R.string.uikit_wifi_sec_wpa));
        map.put(String.valueOf(SEC_WPA2), Kits.getString(R.string.uikit_wifi_sec_wpa2));
        map.put(String.valueOf(SEC_WPA_WPA2_MIXED), Kits.getString(R.string.uikit_wifi_sec_wpa_wpa2_mixed));
        return map;
    }

    /**
     * Only View.VISIBLE counts, so both INVISIBLE and GONE are treated as hidden.
     */
    public static boolean isVisible(ICommonSettingData data) {
        return data.getItemVisibility() == View.VISIBLE;
    }

    public static void restoreTempValue(ICommonSettingData data) {
        syncTempValue(data);
    }

    /**
     * 同步临时值
     *
     * @param data 信号配置项
     */
    public static void syncTempValue(ICommonSettingData data) {
        SignalSettingData signalSettingData = ClassCastUtils.cast(data, SignalSettingData.class)
                .orElse(new SignalSettingData());
        // Copies the committed value into the temp value, except for the master switch row.
        if (signalSettingData.getId() != ID_SWITCH) {
            signalSettingData.setTempValue(signalSettingData.getValue());
        }
    }

    /**
     * A null list is logged and ignored, keeping the current items; otherwise a new filtered list
     * replaces them and all rows rebind.
     */
    public void updateData(List<T> data) {
        if (data == null) {
            AppLogger.error(TAG, "updateData data = null.");
            return;
        }
        items = (List<T>) data.stream()
                .filter(new CommonSettingPredicate2())
                .collect(Collectors.toList());
        notifyDataSetChanged();
    }
}
