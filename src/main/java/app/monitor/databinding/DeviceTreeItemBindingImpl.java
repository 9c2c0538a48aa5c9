/*
 * Renders one selectable entry of a device tree from a DeviceSectionItemWrapper. Its checked state
 * drives the check indicator, the checked text view and a trailing view, and its content fills the
 * text. Setting the item marks dirty bit 0x1 and invalidateAll marks 0x2. executeBindings then
 * snapshots and clears the flags before pushing both values to the views.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.monitor.generated.MonitorCodes;

public class DeviceTreeItemBindingImpl extends DeviceTreeItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckedTextView mboundView2;
    @NonNull
    public final android.view.View mboundView3;

    public DeviceTreeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root frame, the check indicator, the checked text view and the trailing
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DeviceTreeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        // Each bound view's tag is cleared once the view has been captured in a field.
        this.checkIndicator.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit, so the first executeBindings writes all views
                // even before an item is set.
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
        // Only the item id is handled; any other id returns false without change, and a value of
        // another type fails the cast with a ClassCastException.
        if (MonitorCodes.item == variableId) {
            setDeviceSectionItem((com.velrotia.app.monitor.bean.DeviceSectionItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceSectionItem(@Nullable com.velrotia.app.monitor.bean.DeviceSectionItemWrapper DeviceSectionItem) {
        this.mDeviceSectionItem = DeviceSectionItem;
        // Set under the lock that executeBindings uses, so a change made during a rebind survives
        // to the next pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrotia.app.monitor.bean.DeviceSectionItemWrapper DeviceSectionItem = mDeviceSectionItem;
        boolean deviceSectionItemIsChecked = false;
        java.lang.String deviceSectionItemContent = null;

        // Either bit (mask 0x3) refreshes every view; there is one expression group, so no view is
        // updated on its own.
        if (((dirtyFlags & 0x3L) != 0)) {



                // With a null item the state stays false and the text stays null; both are still
                // applied, so the views lose any values from an earlier item.
                if (DeviceSectionItem != null) {
                    // read DeviceSectionItem.isChecked
                    deviceSectionItemIsChecked = DeviceSectionItem.isChecked();
                    // read DeviceSectionItem.content
                    deviceSectionItemContent = DeviceSectionItem.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same checked value goes to checkIndicator, the checked text view and
            // mboundView3, so all three follow one state.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.checkIndicator, deviceSectionItemIsChecked);
            this.mboundView2.setChecked(deviceSectionItemIsChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, deviceSectionItemContent);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.mboundView3, deviceSectionItemIsChecked);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DeviceSectionItem
        flag 1 (0x2L): null
    flag mapping end*/
}
