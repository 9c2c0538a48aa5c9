/*
 * Binds one LiBatteryDeviceItem to a row of text views: the item's device name, time and version
 * fill three TextViews, and the status view gets a drawable style built from dimension and color
 * resources. A long bit mask records what changed. setItem sets bit 0x1 and invalidateAll sets
 * 0x2, and each then asks for a rebind. executeBindings takes and clears the mask under the lock
 * and refreshes only the views whose bits are set. As a result, the status style is redrawn only
 * after invalidateAll, while the texts follow every item change.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

import configuration.BR2;

public class BatteryItemBinding extends LiBatteryUpgradeItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.split_line, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x2.
     * It is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public BatteryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root and its descendants into a six-slot array, indices 0 to 5, and hands
        // it to the array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BatteryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this row observes no LiveData or observable fields, which is
        // why onFieldChange always returns false. Slots 1, 5, 4, 2 and 3 fill the parent's
        // TextView fields in the order its constructor declares them.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );

        // Once each view is held in a field, the tag it carried is cleared.
        this.nameView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.capacityView.setTag(null);
        this.statusView.setTag(null);
        this.versionView.setTag(null);

        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // Marks everything dirty so the first pass draws the initial state even before setItem is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the mask.
            return this.mDirtyFlags != 0b0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR2.liBatteryItem == variableId) {
            setItem((LiBatteryDeviceItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a setItem arriving while views are
        // updated sets its bit in the fresh mask and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        float statusViewResourcesGetDimeR_13 = 0.0f;
        float statusViewResourcesGetDimenR_1dp = 0.0f;
        String itemDeviceName = null;
        LiBatteryDeviceItem item = this.mItem;
        String itemTime = null;
        String itemVersion = null;
        int statusViewGetResourcesGetDimenR_131 = 0;

        // Runs on bit 0x1 or 0x2. With a null item the three strings stay null, and setText then
        // clears the views.
        if ((dirtyFlags & 0x3L) != 0L) {

            if (item != null) {
                // read item.getTime()
                itemTime = item.getTime();
                // read item.getDeviceName()
                itemDeviceName = item.getDeviceName();
                // read item.getVersion()
                itemVersion = item.getVersion();
            }
        }
        // Runs on bit 0x2 only. For example, after setItem alone the mask is 0x1, and 0x1 & 0x2 is
        // 0, so the style resources are not read again.
        if ((dirtyFlags & 0x2L) != 0L) {

            // read statusView.getResources().getDimension(R.dimen.common_size_4dp)
            statusViewResourcesGetDimeR_13 = statusView.getResources().getDimension(R.dimen.common_size_4dp);
            // read R.color.color_0083ff
            statusViewGetResourcesGetDimenR_131 = ViewDataBinding.getColorFromResource(statusView, R.color.color_0083ff);
            // read statusView.getResources().getDimension(R.dimen.common_size_1dp)
            statusViewResourcesGetDimenR_1dp = statusView.getResources().getDimension(R.dimen.common_size_1dp);

            // Passes the 4dp dimension, the color and the 1dp dimension to
            // AppBindingAdapter.bindDrawableStyle; every other argument is zero or null.
            AppBindingAdapter.bindDrawableStyle(this.statusView, 0, null, statusViewResourcesGetDimeR_13, 0.0f, 0.0f, 0.0f, 0.0f, statusViewGetResourcesGetDimenR_131, null, statusViewResourcesGetDimenR_1dp);
        }

        if ((dirtyFlags & 0x3L) != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.capacityView, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionView, itemVersion);
        }
    }

    @Override
    public void setItem(@Nullable LiBatteryDeviceItem item) {
        // Sets bit 0x1 so the next pass refreshes the texts but not the status style. It then
        // notifies observers of the liBatteryItem property and schedules a rebind.
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR2.liBatteryItem);
        super.requestRebind();
    }

}
