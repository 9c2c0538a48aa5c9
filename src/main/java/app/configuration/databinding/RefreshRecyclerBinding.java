/*
 * Binds a layout whose root is the pull-to-refresh view and whose only id-mapped child is the
 * list, tracking a dirty flag instead of bound variables. Construction maps the views, tags the
 * root and marks everything dirty; executeBindings only clears the flag.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

/**
 * 带下拉刷新控件的列表绑定
 *
 */
public class RefreshRecyclerBinding extends StartStopChargingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Tells mapBindings to put the view with id recyclerView at slot 1 of the two-slot array.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.recyclerView, 1);
    }

    /**
     * Begins at -1, then invalidateAll in the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    /**
     * RefreshRecyclerBinding
     *
     */
    public RefreshRecyclerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 holds the root, passed as the refresh view; slot 1 holds the list.
        super(component, view, 0,
            (RecyclerView) bindings[1], (DPRefreshView) bindings[0]);
        // Clears the refresh view's tag once mapping has read it.
        this.refreshView.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * RefreshRecyclerBinding
     *
     * @param bindingComponent DataBindingComponent
     * @param root View
     */
    public RefreshRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, so this is true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted while storing nothing.
        return true;
    }
}
