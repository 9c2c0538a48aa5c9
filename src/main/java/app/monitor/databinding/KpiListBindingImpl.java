/*
 * Binding for a layout whose root is a refresh view holding a RecyclerView; it has no variables,
 * so a bind only clears the dirty flags and never writes to a view.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;

public class KpiListBindingImpl extends MonitorHomeMoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rv_kpi is mapped by id into slot 1; slot 0 is the root refresh view.
        sViewsWithIds.put(R.id.rv_kpi, 1);
    }

    // Dirty Flag
    public long mDirtyFlags = -1L;

    public KpiListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public KpiListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (com.velrotia.jalrevia.refreshlayout.DPRefreshView) bindings[0]);
        this.refreshView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Every id returns true without storing anything, since this binding declares no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole bind; it ends the pending state that hasPendingBindings
        // reports after invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
