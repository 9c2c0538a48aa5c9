package com.velrotia.app.login.ui.bluetooth;

import android.view.View;

import androidx.annotation.NonNull;

import com.velrotia.app.base.bean.BluetoothScanItem;
import com.velrotia.app.login.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import app.uikit.databinding.BluetoothDeviceItemBinding;

import java.util.List;
import java.util.function.Consumer;

/**
 * 蓝牙设备列表适配器: one row per found device (name, and MAC or "connecting"). A tap marks the
 * device as connecting and hands it to the click listener; reset clears that mark after a failed
 * connection so that another device can be picked.
 */
public abstract class BaseBluetoothAdapter extends SimpleListAdapter<BluetoothScanItem> {
    private Consumer<BluetoothScanItem> deviceClickListener;

    public BaseBluetoothAdapter() {
        super(R.layout.uikit_item_bluetooth_device);
    }

    /**
     * Shows the given devices; null shows none.
     */
    public void submitList(List<BluetoothScanItem> devices) {
        updateData(devices);
    }

    /**
     * No device is connecting any more.
     */
    public void reset() {
        for (BluetoothScanItem item : getData()) {
            item.setConnecting(false);
        }
        notifyDataSetChanged();
    }

    public void setOnDeviceClickListener(Consumer<BluetoothScanItem> listener) {
        this.deviceClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        BluetoothScanItem item = getItem(position);
        BluetoothDeviceItemBinding binding = holder.bindingAs(BluetoothDeviceItemBinding.class);
        binding.setBluetoothScanItem(item);
        binding.executePendingBindings();
        holder.itemView.setOnClickListener(view -> onDeviceClick(item, view));
        onBindDevice(new DeviceItem(binding, item));
    }

    private void onDeviceClick(BluetoothScanItem item, View view) {
        if (item == null) {
            return;
        }
        item.setConnecting(true);
        notifyDataSetChanged();
        if (deviceClickListener != null) {
            deviceClickListener.accept(item);
        }
    }

    /**
     * Called after a row is bound, for what a screen shows beyond name and address.
     *
     * @param deviceItem the row's binding and its device
     */
    public abstract void onBindDevice(DeviceItem deviceItem);

    /**
     * 列表行: a row's binding and the device it shows.
     */
    public static class DeviceItem {
        public final BluetoothDeviceItemBinding binding;

        public final BluetoothScanItem device;

        public DeviceItem(BluetoothDeviceItemBinding binding, BluetoothScanItem device) {
            this.binding = binding;
            this.device = device;
        }
    }
}
