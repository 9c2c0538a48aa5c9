/*
 * Concrete binding for item_device_type that pushes the Device's original name into the name view.
 * Setting the device or invalidating sets bits in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the instance lock and, when either bit
 * is set, reads getOrgDevName and writes it with TextViewBindingAdapter. The arrow view is only
 * looked up and is never bound.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.Device;

import app.monitor.generated.MonitorCodes;

public class DeviceTypeItemBindingImpl extends DeviceTypeItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The arrow has an id and is found by it at slot 2; slot 0, the root, and slot 1, the name
        // view, are not in this map.
        sViewsWithIds.put(R.id.view_item_arrow, 2);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a new device and bit 0x2 a full invalidation; starting at -1 leaves every bit
     * set until the constructor's invalidateAll overwrites it.
     */
    public long dirtyFlags = -1L;

    public DeviceTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    public DeviceTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deviceNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 is replaced; both bits fall
            // inside the 0x3 mask, so the text is rebound either way.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (MonitorCodes.device == variableId) {
            setDevice((Device) variable);
        } else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable Device device) {
        this.mDevice = device;
        synchronized (this) {
            // Flags change under the same lock that executeBindings uses, so a set that lands
            // during a bind leaves a bit for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MonitorCodes.device);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Example: after construction the flags are 0x2, and setDevice makes them 0x3. This
            // pass copies 0x3, resets the field to 0 and, because 0x3 & 0x3 is nonzero, updates
            // the text.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Device device = mDevice;

        String deviceName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null device the name stays null, and the name view is given null text.
            if (device != null) {
                deviceName = device.getOrgDevName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.deviceNameView, deviceName);
        }
    }
}
