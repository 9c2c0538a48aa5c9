/*
 * Concrete binding for the battery configuration layout that keeps the switch icon in step with
 * the enabled variable. The mDirtyFlags bit mask records what changed: setEnabled sets 0x1 and
 * invalidateAll sets 0x4. executeBindings takes and clears the mask under the object's lock, then
 * redraws the icon if either bit is set. requestRebind schedules that pass, so several setter
 * calls before it runs lead to only one redraw. Views are found once, at construction, through the
 * id table and binding tags, and are kept in final fields.
 */
package app.monitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.battery.LiBatteryViewModel;
import app.monitor.generated.BR;

import com.velrotia.app.monitor.R;

public class LiBatteryConfigFragmentBindingImpl extends LiBatteryConfigFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 0 and 1, the root and the switch
        // icon, are not listed here because they are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_config_params, 2);
        sViewsWithIds.put(R.id.view_anti_theft_params, 3);
        sViewsWithIds.put(R.id.iot, 4);
        sViewsWithIds.put(R.id.view_import_ca_layout, 5);
        sViewsWithIds.put(R.id.view_import_ca, 6);
        sViewsWithIds.put(R.id.view_import_diff_layout, 7);
        sViewsWithIds.put(R.id.view_import_diff, 8);
        sViewsWithIds.put(R.id.view_export_layout, 9);
        sViewsWithIds.put(R.id.view_export, 10);
        sViewsWithIds.put(R.id.view_gyroscope, 11);
        sViewsWithIds.put(R.id.battery_eol_menu, 12);
        sViewsWithIds.put(R.id.eof_switch, 13);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LiBatteryConfigFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index from 0 to 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LiBatteryConfigFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // leaving the tags free.
        this.mboundView0.setTag(null);
        this.switchIcon.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the icon is set even if setEnabled is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-refresh bit instead of ORing it in;
                // executeBindings tests this bit through its 0x5 mask.
                mDirtyFlags = 0x4L;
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
        if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (BR.device == variableId) {
            setDevice((LiBatteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Locked because executeBindings reads and clears the mask under the same lock, so a
            // set that happens during a pass is not lost between that read and clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable LiBatteryViewModel Device) {
        this.mDevice = Device;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask in one locked step means any change made after this
            // point triggers a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Enabled = mEnabled;
        android.graphics.drawable.Drawable switchIconDrawable = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into false, so an unset flag shows the closed icon. Example:
            // after construction the mask is 0x4, 0x4 & 0x5 is 4, and with mEnabled null the close
            // drawable is chosen.
            boolean enabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(Enabled);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= enabledUnboxed ? 0x10L : 0x8L;
            }
            // open or closed switch icon depending on the enabled state
            switchIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(switchIcon.getContext(),
                    enabledUnboxed ? R.drawable.icon_switch_open : R.drawable.icon_switch_close);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Applied only when bit 0x1 or 0x4 was set, so a rebind with neither bit leaves the
            // current image as it is.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.switchIcon, switchIconDrawable);
        }
    }

    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): device
        flag 2 (0x4L): null
        flag 3 (0x8L): enabled is false
        flag 4 (0x10L): enabled is true
    flag mapping end*/
}
