/*
 * The constructor captures the root ConstraintLayout and typeText and schedules a full first pass.
 * setDevice stores the device and sets dirty bit 0x1. executeBindings writes
 * device.getOrgDevName() into typeText whenever the device bit or the full-rebind bit 0x2 is set.
 * Bits are read and cleared under the binding's lock, so a device set during a pass is applied in
 * the next one.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.monitor.generated.BR;

import com.velrotia.app.platform.monitormanager.Device;

/**
 * 设备类型
 */
public class MonItemDeviceTypeV2BindingImpl extends MonItemDeviceTypeV2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;


    public MonItemDeviceTypeV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root and 1 is typeText, both found through binding tags because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public MonItemDeviceTypeV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0, (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The tags used to locate these views are cleared once captured, and setRootTag stores
        // this binding on the root.
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with only the full-rebind bit.
            mDirtyFlags = 0x2L;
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
        // Only BR.device is accepted. Any other id returns false and
        // changes nothing.
        if (BR.device == variableId) {
            setDevice((Device) variable);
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
        // Listeners registered for BR.device are notified before the rebind is requested.
        notifyPropertyChanged(BR.device);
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
            mDirtyFlags = 0;
        }
        Device device = mDevice;
        String orgDevNameGetOrgDevName = null;

        // 0x3 covers both bits. With a null device the text stays null and setText still receives
        // it, replacing any name shown earlier.
        if ((dirtyFlags & 0x3L) != 0) {

            if (device != null) {
                // read device.orgDevName
                orgDevNameGetOrgDevName = device.getOrgDevName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.typeText, orgDevNameGetOrgDevName);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
    flag mapping end*/
}
