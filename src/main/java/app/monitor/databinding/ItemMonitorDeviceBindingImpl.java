/*
 * Captures the name text and status indicator at construction, then records each changed bindable
 * value as a bit in mDirtyFlags. setDevice, setEnabled, and setVariable with BR.device or
 * BR.enabled each set their bit and request a rebind. executeBindings snapshots and clears the
 * bits, then updates only the views whose inputs changed. The name text follows the device or
 * full-rebind bit, and the indicator follows the enabled or full-rebind bit.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.monitor.generated.BR;

import com.velrotia.app.platform.monitormanager.Device;

/**
 * 监控页面item
 */
public class ItemMonitorDeviceBindingImpl extends ItemMonitorDeviceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view needs an id lookup; all three slots are found through their binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final View statusIndicator;


    public ItemMonitorDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root LinearLayout, 1 nameText, 2 statusIndicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemMonitorDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0, (LinearLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        this.statusIndicator = (View) bindings[2];
        this.statusIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, and both masks used in executeBindings (0x5 and 0x6)
            // include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.device == variableId) {
            setDevice((Device) variable);
        } else if (BR.enabled == variableId) {
            // The cast unboxes the value, so a null for BR.enabled throws NullPointerException and
            // a non-Boolean throws ClassCastException.
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable Device device) {
        this.mDevice = device;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the same lock the setters use, so a value set while
            // this pass runs keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        Device device = mDevice;
        boolean enabled = mEnabled;
        boolean enabledInverse = false;
        String deviceDeviceName = null;

        // 0x5 means device or full rebind; a null device leaves the name null, and that null is
        // still passed to setText.
        if ((dirtyFlags & 0x5L) != 0) {

            if (device != null) {
                // read device.deviceName
                deviceDeviceName = device.getDeviceName();
            }
        }
        // 0x6 means enabled or full rebind. Example: after only setEnabled(true) the bits are 0x2,
        // so 0x2 & 0x5 is 0 and the name text is left alone, while 0x2 & 0x6 is 2 and the
        // indicator receives false.
        if ((dirtyFlags & 0x6L) != 0) {

            if (!enabled) {
                enabledInverse = true;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, deviceDeviceName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.statusIndicator, enabledInverse);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): enabled
        flag 2 (0x4L): null
    flag mapping end*/
}
