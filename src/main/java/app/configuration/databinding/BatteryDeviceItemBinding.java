/*
 * Binds one battery device row, made of an icon, a name label and a clickable root, from a device
 * item and a list activity. Each setter records which input changed as a bit in dirtyFlags (0x1
 * item, 0x2 activity, 0x4 full refresh) and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views they touch. Clicks on the
 * root go through the ClickBinder built in the constructor, which calls back into onItemClicked,
 * where the current activity is asked to toggle the current item.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.configuration.R;

import binding.BR;

/**
 * Implements ClickCallback so a click on the root comes back to onItemClicked
 * with source id 1.
 */
public class BatteryDeviceItemBinding extends ItemLiBatteryDeviceBinding implements app.configuration.callback.ClickBinder.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The value -1 sets every bit, but only until the constructor's invalidateAll replaces it with
     * 4.
     */
    public long dirtyFlags = -1L;

    public BatteryDeviceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped from tagged views: 0 is the root layout, 1 the icon and 2 the
        // name text. No ids are looked up because sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BatteryDeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]
           );
        // Clears the tag that placed each view in the bindings array; only the root keeps a tag,
        // which setRootTag sets.
        this.iconImage.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);

        setRootTag(root);
        // listeners
        mCallback20 = new app.configuration.callback.ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset together under the lock, so a setter that runs during
        // this pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.velrotia.app.configuration.bean.LiBatteryDeviceItem deviceItem = this.deviceItem;

        java.lang.String deviceItemDeviceName = null;
        boolean deviceItemIsCheck = false;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableIconImageContextDeviceItemIsCheckDeviceItemIsCheckJavaLangObjectNull = null;

        // 0x5 covers a new device item (0x1) or a full refresh (0x4). An activity change alone
        // (0x2) skips this block because nothing on screen depends on the activity.
        if ((dirtyFlags & 0x5L) != 0) {

                // With no item, the name stays null and isCheck stays false, so the row shows the
                // unchecked icon.
                if (deviceItem != null) {
                    // read deviceItem.deviceName
                    deviceItemDeviceName = deviceItem.getDeviceName();
                    // read deviceItem.isCheck()
                    deviceItemIsCheck = deviceItem.isCheck();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(deviceItemIsCheck) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), deviceItem.isCheck()? R.drawable.alarm_checked : R.drawable.alarm_unchecked)
                androidxAppcompatContentResResourcesGetDrawableIconImageContextDeviceItemIsCheckDeviceItemIsCheckJavaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), deviceItemIsCheck ? R.drawable.alarm_checked : R.drawable.alarm_unchecked);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: setDeviceItem with a checked item sets 0x1, so this block loads
            // alarm_checked into the icon and writes the device name.
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, androidxAppcompatContentResResourcesGetDrawableIconImageContextDeviceItemIsCheckDeviceItemIsCheckJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.nameText, deviceItemDeviceName);
        }
        // Only a full refresh attaches the listener. The listener reads the item and the activity
        // at click time, so later setter calls don't need to attach it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback20);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the single full-refresh
            // bit. Both blocks in executeBindings test that bit, so every view is rewritten.
            this.dirtyFlags = 4;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never cause a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so callers can tell the variable was not accepted; a value of
        // the wrong type fails with ClassCastException at the cast.
        if (BR.deviceItem == variableId) {
            setDeviceItem((com.velrotia.app.configuration.bean.LiBatteryDeviceItem) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.velrotia.app.configuration.ui.LiBatteryDeviceListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceItem(@Nullable com.velrotia.app.configuration.bean.LiBatteryDeviceItem DeviceItem) {
        // Stores the item before marking bit 0x1, so the rebind that follows reads the new item.
        this.deviceItem = DeviceItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceItem);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.velrotia.app.configuration.ui.LiBatteryDeviceListActivity Activity) {
        // Bit 0x2 is set, but no block in executeBindings depends on it alone; the new activity
        // only matters at the next click.
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time. A null activity makes the click do nothing, while a
        // null item is still passed to toggleItem.
        com.velrotia.app.configuration.bean.LiBatteryDeviceItem deviceItem = this.deviceItem;
        com.velrotia.app.configuration.ui.LiBatteryDeviceListActivity activity = this.activity;

        if (activity != null) {
            activity.toggleItem(deviceItem);
        }
    }
    // Listeners
    @Nullable
    public final View.OnClickListener mCallback20;
}
