/*
 * Binds a device row whose expand state and device name drive its views. The selected flag picks
 * an up or down arrow at the end of the status text and is passed to four views' visibility
 * binding; the device supplies the status text. Setters record a dirty bit under the lock and
 * request a rebind. executeBindings snapshots and clears the bits, then updates only the groups
 * selected by masks 0x5 and 0x6. The constructor captures eight views before invalidateAll
 * triggers the first pass.
 */
package app.configuration.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.configuration.databinding.BindingVariableIds;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public class DeviceChipBinding extends TopologyItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addDevice, 6);
        // These two views have no binding expression and are found by id into slots 6 and 7; slots
        // 0 to 5 come from layout tags.
        sViewsWithIds.put(R.id.deleteLayout, 7);
    }

    // Dirty bits: 0x1 selected, 0x2 device, 0x4 invalidate all.
    public long mDirtyFlags = -1L;

    public DeviceChipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DeviceChipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Chip) bindings[6], (ChipGroup) bindings[5], (FrameLayout) bindings[7], (TextView) bindings[4], (TextView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3]);
        this.chipGroup.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone selects both groups, since 0x4 & 0x5 and 0x4 & 0x6 are both nonzero.
            mDirtyFlags = 4L;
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
        if (BindingVariableIds.selected == variableId) {
            // selected must be a non-null Boolean, because it is unboxed into the boolean
            // parameter and a null throws a NullPointerException.
            setSelected((Boolean) variable);
        } else if (BindingVariableIds.viewModel == variableId) {
            // The device is accepted under the viewModel id, not under a device id.
            setDevice((Device) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.selected);
        super.requestRebind();
    }

    @Override
    public void setDevice(@Nullable Device device) {
        this.mDevice = device;
        // Setting the bit under the lock keeps it from being lost if executeBindings is taking its
        // snapshot at the same time.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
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
            // Clearing together with the snapshot means a setter that runs during this pass marks
            // a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        boolean selected = this.mSelected;
        Drawable selectDrawable = null;
        Device device = this.mDevice;
        String deviceDeviceName = null;

        // Mask 0x5 is selected plus full rebind. Example: setSelected(true) leaves 0x1, so the
        // arrow becomes uikit_ic_up and the four views receive true, while the status text (mask
        // 0x6) keeps its current name.
        if ((dirtyFlags & 0x5L) != 0) {
            if (selected) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            // The drawable is resolved through the statusText context, so it uses that view's
            // theme.
            selectDrawable = AppCompatResources.getDrawable(statusText.getContext(), selected ? R.drawable.uikit_ic_up : R.drawable.uikit_ic_down);
        }
        // With a null device the name stays null, and the status text is then set to null.
        if ((dirtyFlags & 0x6L) != 0 && device != null) {
            deviceDeviceName = device.getDeviceName();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.chipGroup, selected);
            AppBindingAdapter.bindVisibleOrGone(this.nameText, selected);
            // The arrow sits at the end of the same text view that shows the device name. Both
            // masks touch statusText, but each sets a different property.
            TextViewBindingAdapter.setDrawableEnd(this.statusText, selectDrawable);
            AppBindingAdapter.bindVisibleOrGone(this.primaryIcon, selected);
            AppBindingAdapter.bindVisibleOrGone(this.secondaryIcon, selected);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, deviceDeviceName);
        }
    }
}
