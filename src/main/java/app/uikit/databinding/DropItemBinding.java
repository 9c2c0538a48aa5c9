/*
 * Binds one drop-down row made of a divider view and a CommonSettingItemView, driven by a single
 * InfoFillItem. Setting the item, directly or through setVariable, sets bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings takes and clears the flags under the
 * lock. It then shows the divider only when the item's divider type is SPACE_BIG.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.InfoFillItem;
import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.DividerType;
import com.velrotia.app.uikit.views.custom.CommonSettingItemView;

public class DropItemBinding extends InfoFillDropItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bit 1 means the setting item changed and bit 2 means a full refresh; either one leads to a
     * divider update.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only dropView is looked up by id here, in slot 2; slots 0 and 1 are filled by
        // mapBindings without an entry.
        sparseIntArray.put(R.id.dropView, 2);
    }

    public DropItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots: the root, the divider and the drop view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another rebind, so its change is not lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InfoFillItem infoFillItem = this.settingItem;
        // Example: after setSettingItem, dirty is 1 and after invalidateAll it is 2; both give a
        // nonzero mask with 3.
        long itemFlags = dirty & 3;
        boolean showDivider = false;
        if (itemFlags != 0) {
            // A null item gives a null divider type, which is not SPACE_BIG, so showDivider stays
            // false.
            DividerType dividerType = infoFillItem != null ? infoFillItem.getDividerType() : null;
            showDivider = dividerType == DividerType.SPACE_BIG;
        }
        if (itemFlags != 0) {
            // Skipped when dirty held neither bit.
            AppBindingAdapter.bindVisibleOrGone(this.dividerView, showDivider);
        }
    }

    @Override
    public void setSettingItem(@Nullable InfoFillItem infoFillItem) {
        // The field is written before the flag, so the pass that follows reads the new item.
        this.settingItem = infoFillItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.settingItem);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Any other id is declined with false; a matching id casts the value to InfoFillItem,
        // which throws ClassCastException for any other type.
        if (BR.settingItem != variableId) {
            return false;
        }
        setSettingItem((InfoFillItem) obj);
        return true;
    }

    public DropItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 1 becomes dividerView and slot 2 the view registered under R.id.dropView.
        super(dataBindingComponent, view, 0, (View) objArr[1], (CommonSettingItemView) objArr[2]);
        this.dirtyFlags = -1;
        this.dividerView.setTag(null);
        // Slot 0 is the root LinearLayout; its tag is cleared like the divider's before setRootTag
        // claims the root view.
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
