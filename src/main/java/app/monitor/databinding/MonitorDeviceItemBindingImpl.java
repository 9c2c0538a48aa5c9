/*
 * Shows a Device's name on the root text view. setDevice stores the device, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under a lock and writes the name, or null when no device is set.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.monitor.generated.MonitorCodes;

public class MonitorDeviceItemBindingImpl extends MonitorDeviceItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView0;

    public MonitorDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public MonitorDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No child views are passed because the root is the only bound view.
        super(bindingComponent, root, 0, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind, so the text is written on the first pass even with
                // no device set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item id maps to setDevice; any other id returns false without change, and a
        // value of another type fails the cast with a ClassCastException.
        if (MonitorCodes.item == variableId) {
            setDevice((com.velrotia.app.platform.monitormanager.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.velrotia.app.platform.monitormanager.Device Device) {
        this.mDevice = Device;
        // Set under the lock that executeBindings uses to snapshot and clear the flags, so a
        // change made during a rebind is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for the item id are told the property changed before the rebind is
        // requested.
        notifyPropertyChanged(MonitorCodes.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrotia.app.platform.monitormanager.Device Device = mDevice;
        java.lang.String deviceDeviceName = null;

        // Mask 0x3 matches either the device bit or the full-rebind bit; for example, flags 0x2
        // after invalidateAll give 0x2 & 0x3 = 0x2, so the name is read.
        if (((dirtyFlags & 0x3L) != 0)) {

                if (Device != null) {
                    // read Device.deviceName
                    deviceDeviceName = Device.getDeviceName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null name is still written, so the view drops any text left from a previous
            // device.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, deviceDeviceName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Device
        flag 1 (0x2L): null
    flag mapping end*/
}
