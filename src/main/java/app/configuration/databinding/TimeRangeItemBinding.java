/*
 * Binds one IMultiTypeItem holding IpdSettingData to a time-range row with a switch icon. The text
 * view is found by id and passed to TimeRangeBindingBase without a bound value, so only the icon
 * in slot 1 is bound. setItem sets bit 0x1 and invalidateAll sets 0x2. When either bit is set,
 * executeBindings reads the item's data, shows the icon only if the data is valid, and picks the
 * open or closed switch drawable from the data's disabled flag.
 */
package app.configuration.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import binding.BR;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;

public class TimeRangeItemBinding extends TimeRangeBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // time_range_tv sits in slot 2 and is found by id.
        sViewsWithIds.put(R.id.time_range_tv, 2);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public TimeRangeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0, the tagged icon in 1 and the text view in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TimeRangeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2],
            (ImageView) bindings[1]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        switchIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.item == variableId) {
            // Generic types are erased at runtime, so an item carrying some other data type passes
            // this cast and fails with a ClassCastException where executeBindings reads getData.
            setItem((IMultiTypeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable IMultiTypeItem<IpdSettingData> Item) {
        this.item = Item;
        // ORs rather than assigns, so a pending full rebind (0x2) survives.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IMultiTypeItem<IpdSettingData> item = this.item;
        long itemDirty = dirtyFlags & 0x3L;
        boolean itemDataValid = false;
        IpdSettingData itemData = null;
        Drawable switchIconDrawable = null;

        if (itemDirty != 0) {
            if (item != null) {
                // With a null item or null data, disabled stays false and valid stays false: the
                // open drawable is chosen but the icon is hidden.
                itemData = item.getData();
            }
            boolean itemDataDisabled;
            if (itemData != null) {
                itemDataDisabled = itemData.isDisabled();
                itemDataValid = itemData.isValid();
            } else {
                itemDataDisabled = false;
                itemDataValid = false;
            }
            boolean itemDataEnabled = !itemDataDisabled;
            if (itemDirty != 0) {
                dirtyFlags |= itemDataEnabled ? 0x8L : 0x4L;
            }
            // Resolves the drawable with the icon's own context. For example, disabled = false
            // gives enabled = true and icon_switch_open.
            switchIconDrawable = AppCompatResources.getDrawable(this.switchIcon.getContext(),
                itemDataEnabled ? R.drawable.icon_switch_open : R.drawable.icon_switch_close);
        }
        // Uses the same 0x3 mask as itemDirty, so the visibility and the drawable are applied
        // exactly when they were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            AppBindingAdapter.bindVisibleOrInvisible(this.switchIcon, itemDataValid);
            ImageViewBindingAdapter.setImageDrawable(this.switchIcon, switchIconDrawable);
        }
    }
}
