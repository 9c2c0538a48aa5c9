/*
 * Binds a device row: it shows the name of the device held by a DeviceIconWrapper and passes a
 * selected-based flag to the row divider. Each of the two setters stores its value, ORs a bit into
 * dirtyFlags (0x1 for selected, 0x2 for the wrapper) and requests a rebind; invalidateAll uses
 * 0x4. executeBindings takes and clears the bits and updates only the views whose masks overlap
 * them. No observable fields are registered, so changes inside a wrapper reach the row only when
 * setDeviceIcon is called again.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.monitor.generated.BR;

import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.DeviceIconWrapper;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class DeviceIconBinding2 extends ItemDeviceRowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The icon view has no binding expression, so it is reached through this id at slot 3.
        sViewsWithIds.put(R.id.icon_device, 3);
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deviceNameText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Replaced by 0x4 in the constructor's invalidateAll before any pass runs.
     */
    public long dirtyFlags = -1L;

    /**
     * Instantiates a new Device icon binding.
     *
     * @param bindingComponent the binding component
     * @param view             the root
     */
    public DeviceIconBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public DeviceIconBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 observable fields is why onFieldChange has no cases. Slot 3 holds the icon,
        // slot 2 the divider, slot 1 the name text and slot 0 the root.
        super(bindingComponent, root, 0, (ImageView) bindings[3],
                (android.view.View) bindings[2]
        );
        this.rowDivider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deviceNameText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.deviceNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 设置是否被选中
     *
     * @param selected 是否选中
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 0x1 feeds only the divider mask 0x5.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    /**
     * 设置device数据包装类
     *
     * @param deviceIcon device数据包装类
     */
    @Override
    public void setDeviceIcon(@Nullable DeviceIconWrapper deviceIcon) {
        this.deviceIcon = deviceIcon;
        synchronized (this) {
            // Bit 0x2 feeds only the name mask 0x6.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.device_icon);
        super.requestRebind();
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
            // 0x4 is in both masks, so this one value refreshes both views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A selected value must be a non-null Boolean, because the cast unboxes it. The wrapper is
        // cast without a check, and any other id returns false.
        if (BR.selected == variableId) {
            setSelected((boolean) variable);
        } else if (BR.device_icon == variableId) {
            setDeviceIcon((DeviceIconWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock lets a setter called during this pass
        // schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.selected;
        DeviceIconWrapper deviceIcon = this.deviceIcon;

        boolean selectedDeviceMonitor = false;
        java.lang.String deviceMonitorDeviceName = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // The divider gets the inverse of selected: a selected row passes false and an
                // unselected one passes true.
                selectedDeviceMonitor = !selected;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.rowDivider, selectedDeviceMonitor);
        }
        // A null wrapper, or a wrapper with no device, gives a null name, so the text is set to
        // null rather than throwing.
        if ((dirtyFlags & 0x6L) != 0) {
            // read deviceIcon != null ? deviceIcon.device : null
            com.velrotia.app.platform.monitormanager.Device deviceIconDevice = ((deviceIcon) != (null)) ? deviceIcon.getDevice() : null;
            // read deviceIcon != null ? deviceIcon.device : null != null ? deviceIcon.device.deviceName : null
            deviceMonitorDeviceName = ((deviceIconDevice) != (null)) ? deviceIconDevice.getDeviceName() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.deviceNameText, deviceMonitorDeviceName);
        }
    }
}
