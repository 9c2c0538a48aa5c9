/*
 * Binding for a time-zone list item: the constructor maps the root layout and one list cell into a
 * two-slot array and passes them to the base class. There are no variables, so a binding pass only
 * clears the dirty flags.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public class TimeZoneItemBinding extends TimeZoneItemBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The list cell fills slot 1; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.hm_time_zone_item, 1);
    }

    public TimeZoneItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TimeZoneItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cell (slot 1) comes before the root layout (slot 0), matching the base constructor's
        // parameter order.
        super(bindingComponent, root, 0, (DPGeneralListCell) bindings[1], (LinearLayout) bindings[0]);
        this.view0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public void executeBindings() {
        // The dirty bits are cleared, but no view changes, because nothing is bound into this
        // layout.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }
}
