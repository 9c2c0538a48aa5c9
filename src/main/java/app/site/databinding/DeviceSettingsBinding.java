/*
 * Binds a battery settings layout in which one switch icon follows a Boolean. The static map gives
 * views fixed slots by id. The first constructor collects those views into an array through
 * mapBindings, and the second passes them to the superclass and keeps the root. Setters record
 * changes as bits in dirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits under the object's lock and only then changes the icon. setVariable lets generic code set
 * either variable by its numeric id.
 */
package app.site.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.battery.LiBatteryViewModel;
import app.config3.StatusCodes;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public class DeviceSettingsBinding extends LiBatteryConfigBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Pending-change bits: 1 means checked changed and 4 means everything must be rebound, so the
     * mask 5 tests for either one.
     */
    public long dirtyFlags;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.view_config_params, 2);
        viewIdMap.put(R.id.view_anti_theft_params, 3);
        viewIdMap.put(R.id.iot, 4);
        viewIdMap.put(R.id.battery_info, 5);
        viewIdMap.put(R.id.view_import_ca_layout, 6);
        viewIdMap.put(R.id.view_import_ca, 7);
        viewIdMap.put(R.id.view_import_diff_layout, 8);
        viewIdMap.put(R.id.view_import_diff, 9);
        viewIdMap.put(R.id.view_export_layout, 10);
        viewIdMap.put(R.id.view_export, 11);
        viewIdMap.put(R.id.view_gyroscope, 12);
        viewIdMap.put(R.id.view_gyroscope_line, 13);
        viewIdMap.put(R.id.li_config_version, 14);
        viewIdMap.put(R.id.battery_eol_menu, 15);
        viewIdMap.put(R.id.eof_switch, 16);
    }

    public DeviceSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one more than the highest slot, 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }

    public DeviceSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, and slot 1 is cast to ImageView.
        // Slot 0, the root LinearLayout, is kept in this class.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[15], (HwTextView) bindings[5], (ImageView) bindings[16], (HwTextView) bindings[4], (DPGeneralListCell) bindings[14], (ImageView) bindings[1], (RelativeLayout) bindings[3], (RelativeLayout) bindings[2], (RelativeLayout) bindings[11], (LinearLayout) bindings[10], (RelativeLayout) bindings[12], (View) bindings[13], (RelativeLayout) bindings[7], (LinearLayout) bindings[6], (RelativeLayout) bindings[9], (LinearLayout) bindings[8]);
        // All bits are set until invalidateAll narrows them to 4 below.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find these views, now that the binding holds them
        // directly.
        this.rootLayout.setTag((Object) null);
        this.iconView.setTag((Object) null);
        // Links the root view back to this binding so a later bind on the same root can find it.
        setRootTag(root);
        // Schedules the first executeBindings. Bit 4 matches mask 5, so the icon reflects the
        // initial checked value.
        invalidateAll();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        // Uses the same lock as the read-and-clear in executeBindings, so this bit cannot be wiped
        // before a pass sees it.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(StatusCodes.CODE_1);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable LiBatteryViewModel item) {
        // Only stores the item. It sets no dirty bit and requests no rebind, so changing it alone
        // leaves the views as they are.
        this.item = item;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Drawable iconViewAndroidDrawableIconSwitchCloseIconViewAndroidDrawableIconSwitchOpen = null;
        // Copies and clears the bits in one locked step. A setter that runs afterwards sets fresh
        // bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checkedJavaLangBooleanViewChecked = false;
        Boolean checked = this.checked;
        // Example: setChecked(null) sets bit 1, and 1 & 5 is nonzero. safeUnbox turns null into
        // false, so the close icon is chosen; true selects the open icon.
        if ((dirtyFlags & 5) != 0) {
            checkedJavaLangBooleanViewChecked = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 5) != 0) {
                if (checkedJavaLangBooleanViewChecked) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            iconViewAndroidDrawableIconSwitchCloseIconViewAndroidDrawableIconSwitchOpen = checkedJavaLangBooleanViewChecked ? AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.icon_switch_open) : AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.icon_switch_close);
        }
        // The drawable is applied under the same test, so a pass without bit 1 or 4 leaves the
        // icon untouched.
        if ((dirtyFlags & 5) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewAndroidDrawableIconSwitchCloseIconViewAndroidDrawableIconSwitchOpen);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so there is no observed field whose
        // change could need a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false so the caller knows nothing was set. A value of the wrong
        // type throws ClassCastException at the cast.
        if (StatusCodes.CODE_1 == variableId) {
            setChecked((Boolean) variable);
        } else if (StatusCodes.CODE_258 == variableId) {
            setItem((LiBatteryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
