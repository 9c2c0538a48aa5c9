/*
 * Binds one Bluetooth scan result to a list row: a name text, and a status text that shows either
 * a connecting string or the device MAC address. A caller hands over the item through setVariable
 * or setBluetoothScanItem, which sets a dirty bit and asks for a rebind. Later, executeBindings
 * reads and clears those bits, pulls the name, connecting state and MAC from the item, and writes
 * both texts. The setters and executeBindings share dirtyFlags and change it only under the
 * object's lock.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.base.bean.BluetoothScanItem;
import com.velrotia.app.uikit.R;

public class BluetoothScanItemBinding extends BluetoothDeviceItemBinding {
    // Included layouts
    @Nullable
    public static final IncludedLayouts includes = null;
    // Sparse view indices
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1;

    public BluetoothScanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public BluetoothScanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.Guideline) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone forces a full refresh, because executeBindings tests against mask 3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setBluetoothScanItem((BluetoothScanItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBluetoothScanItem(@Nullable BluetoothScanItem BluetoothScanItem) {
        this.mBluetoothScanItem = BluetoothScanItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BluetoothScanItem scanItem = this.mBluetoothScanItem;
        long dirtyFlagsAll = dirtyFlags & 3;
        String connectingOrMac = null;
        boolean scanItemIsConnecting = false;
        String scanItemName;
        // Example: a connecting item sets bit 1, so mask 3 is non-zero. isConnecting is true, so
        // bit 8 is added and bit 4 stays clear. The MAC is never read, and the status shows the
        // connecting string.
        if (dirtyFlagsAll != 0) {
            if (scanItem != null) {
                // read bluetoothScanItem.name
                scanItemName = scanItem.getName();
                // read bluetoothScanItem.isConnecting()
                scanItemIsConnecting = scanItem.isConnecting();
            } else {
                // With a null item the connecting state stays false, so bit 4 is set below. The
                // MAC read is still skipped because the item is null, and both texts become null.
                scanItemName = null;
            }
            // flag 0x8: connecting text is shown, flag 0x4: the MAC address is shown
            if (dirtyFlagsAll != 0) {
                if (scanItemIsConnecting) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        } else {
            scanItemName = null;
        }
        // Reads the MAC only when bit 4 marks the not-connecting case and an item exists.
        String scanItemMac = (dirtyFlags & 4) != 0 && scanItem != null ? scanItem.getMac() : null;
        long dirtyFlagsText = dirtyFlags & 3;
        if (dirtyFlagsText != 0) {
            connectingOrMac = scanItemIsConnecting
                    ? nameText.getResources().getString(R.string.uikit_connecting) : scanItemMac;
        }
        if (dirtyFlagsText != 0) {
            TextViewBindingAdapter.setText(this.nameText, scanItemName);
            TextViewBindingAdapter.setText(this.statusText, connectingOrMac);
        }
    }

    static {
        viewsWithIds.put(R.id.guide_line, 3);
        viewsWithIds.put(R.id.indicator_iv, 4);
    }
}
