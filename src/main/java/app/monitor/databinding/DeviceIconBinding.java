/*
 * Shows one device as a single AppCompatTextView whose text is the device name and whose top
 * drawable is an icon resource, both taken from a DeviceIconWrapper. setDevice stores the wrapper,
 * sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. Under either bit,
 * executeBindings clears the flags, reads the wrapper and applies the text and the icon together.
 * No observable fields are registered, so updates arrive only through setDevice or invalidateAll.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.monitor.bean.DeviceIconWrapper;
import app.monitor.generated.MonitorCodes;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class DeviceIconBinding extends MonItemDeviceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final AppCompatTextView deviceText;

    public long mDirtyFlags = -1L;

    public DeviceIconBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public DeviceIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, 0);
        // mapBindings was asked for 1 view, so the root itself is the only mapped view and is the
        // text view at index 0.
        this.deviceText = (AppCompatTextView) bindings[0];
        this.deviceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDevice(@Nullable DeviceIconWrapper device) {
        this.mDevice = device;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(MonitorCodes.device);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String txtBind = null;
        DeviceIconWrapper deviceBind = this.mDevice;
        // These defaults apply when the wrapper is null: no text and icon id 0.
        int iconResBind = 0;

        if (((dirtyFlags & 3) != 0)) {
            if (deviceBind != null) {
                // read device.device
                final Device device = deviceBind.getDevice();

                // read device.iconResId
                iconResBind = deviceBind.getIconResId();

                // read device.getDevice().getDeviceName()
                if (device != null) {
                    // A wrapper without a Device still supplies its icon id, leaving the text
                    // null.
                    txtBind = device.getDeviceName();
                }
            }
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.deviceText, txtBind);
            // Text and icon are always applied together, so a change in either one re-applies
            // both.
            AppBindingAdapter.bindDrawableTop(this.deviceText, iconResBind, 0);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 alone is enough, because mask 3 in executeBindings covers both bits.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no change notification ever schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than MonitorCodes.device is rejected with false. A matching value that is
        // not a DeviceIconWrapper throws ClassCastException.
        boolean isRought = true;
        if (MonitorCodes.device == variableId) {
            setDevice((DeviceIconWrapper) variable);
        } else {
            isRought = false;
        }
        return isRought;
    }
}
