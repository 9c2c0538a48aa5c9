/*
 * Shows a device's name and an icon on one text view, read from a DeviceIconWrapper.
 * setIconWrapper stores the wrapper and sets dirty bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings takes and clears both bits under the lock before reading the wrapper and writing
 * the text and the top drawable. Both view values are recomputed together on every pass.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.monitor.generated.MonitorCodes;

public class DeviceIconBindingImpl extends DeviceItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView0;

    public DeviceIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root text view is the only bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public DeviceIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Bit 0x2 forces a full rebind, so the first pass writes the view even before any
                // wrapper is set.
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
        // Only the item id is handled; any other id leaves the binding unchanged and returns
        // false. A value of another type fails the cast with a ClassCastException.
        if (MonitorCodes.item == variableId) {
            setIconWrapper((com.velrotia.app.monitor.bean.DeviceIconWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconWrapper(@Nullable com.velrotia.app.monitor.bean.DeviceIconWrapper iconWrapper) {
        this.iconWrapper = iconWrapper;
        // The bit is set under the same lock that executeBindings uses to snapshot and clear the
        // flags, so a change made during a rebind is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Reading and clearing in one locked step means a bit set after this point starts a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxDeviceIconWrapperIconResId = 0;
        java.lang.String deviceDeviceName = null;
        com.velrotia.app.monitor.bean.DeviceIconWrapper iconWrapper = this.iconWrapper;
        com.velrotia.app.platform.monitormanager.Device device = null;

        // Mask 0x3 covers the wrapper bit and the full-rebind bit; for example, after
        // setIconWrapper alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the view is
        // refreshed.
        if (((dirtyFlags & 0x3L) != 0)) {



                // read iconWrapper != null ? iconWrapper.device : null
                device = ((iconWrapper) != (null)) ? iconWrapper.getDevice() : null;
                // read iconWrapper != null ? iconWrapper.iconResId : 0
                androidxDatabindingViewDataBindingSafeUnboxDeviceIconWrapperIconResId = ((iconWrapper) != (null)) ? iconWrapper.getIconResId() : 0;


                // A null wrapper, or a wrapper with no device, leaves the name null and the icon
                // id 0, and both are still written below.
                if(device != null) {
                    // read device.deviceName
                    deviceDeviceName = device.getDeviceName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, deviceDeviceName);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableTop(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxDeviceIconWrapperIconResId, 0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iconWrapper
        flag 1 (0x2L): null
    flag mapping end*/
}
