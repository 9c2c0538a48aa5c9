/*
 * Binds a refresh view that holds a RecyclerView under a ConstraintLayout root, with no data
 * variables. The constructor maps three slots, passes the refresh view and the list to the
 * superclass, keeps the root itself and forces one pass. executeBindings only resets the dirty
 * flag.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

public class RefreshListBinding extends BatteryCellItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slots 1 and 2 are found by id, and slot 0 is the tagged root, which gives the count of 3
        // passed to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.swipe_refresh_layout, 1);
        viewIdMap.put(R.id.view_list, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    // 初始化/数据状态标志类似 c++的bit位置操作
    public long dirtyFlags = -1L;

    public RefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    public RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (DPRefreshView) bindings[1],
                (RecyclerView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout's binding tag on the root once the root has been found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            // Any nonzero value counts as pending; executeBindings zeroes it without touching a
            // view.
            dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing it.
        return true;
    }
}
