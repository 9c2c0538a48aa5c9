/*
 * Binds a single text view to a DeviceIconWrapper, showing the device name as text and the icon
 * resource as a top drawable. setDeviceIcon and invalidateAll each set their own dirty bit and
 * request a rebind. executeBindings then reads the wrapper once and pushes both values whenever
 * either bit is set.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

import com.velrotia.app.monitor.bean.DeviceIconWrapper;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class DeviceIconBinding extends DeviceHomeItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    @NonNull
    public final AppCompatTextView nameText;
    // 初始化/数据状态标志类似 c++的bit位置操作
    public long dirtyFlags = -1L;

    public DeviceIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot: the root itself, which is the text view. viewIdMap is null because no
        // views are looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    public DeviceIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 0);
        this.nameText = (AppCompatTextView) bindings[0];
        // Clears the binding tag the layout placed on the view once the view has been found.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDeviceIcon(@Nullable DeviceIconWrapper deviceIcon) {
        this.deviceIcon = deviceIcon;
        synchronized (this) {
            // Bit 1 marks a new wrapper and bit 2 belongs to invalidateAll; executeBindings tests
            // both with mask 3.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and reset happen under the lock, so a setter running at the same time sets
            // its bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeviceIconWrapper deviceIcon = this.deviceIcon;
        int deviceIconIconResId = 0;
        Device deviceIconDevice = null;
        String deviceIconDeviceDeviceName = null;
        if ((dirtyFlags & 3) != 0) {
            if (deviceIcon != null) {
                // read deviceIcon.device
                deviceIconDevice = deviceIcon.getDevice();
                // read deviceIcon.iconResId
                deviceIconIconResId = deviceIcon.getIconResId();
            }
            // A null wrapper or a null device leaves the name null and the icon id 0. For example,
            // right after construction the flags are 2, and 2 & 3 is nonzero, so the text is set
            // to null and icon id 0 is passed to bindDrawableTop.
            if (deviceIconDevice != null) {
                // read deviceIcon.device.deviceName
                deviceIconDeviceDeviceName = deviceIconDevice.getDeviceName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, deviceIconDeviceDeviceName);
            AppBindingAdapter.bindDrawableTop(this.nameText, deviceIconIconResId, 0);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted. The value is cast to DeviceIconWrapper, so a non-null value of
        // another type throws ClassCastException.
        if (BR.item == variableId) {
            setDeviceIcon((DeviceIconWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
