/*
 * Binds a layout whose root is a refresh view and whose other tagged view is a recycler. No layout
 * variables are declared, so the only work is the full pass triggered by invalidateAll, which
 * styles the recycler through AppBindingAdapter.bindDrawableStyle.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class RecyclerRefreshBinding extends FragmentMonitorOverviewBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds = null;

    // set bits mark bindings that still have to be executed
    public long dirtyFlags = -1L;

    /**
     * Default constructor.
     *
     * @param bindingComponent binding component.
     * @param root root view.
     */
    public RecyclerRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, filled from layout tags because viewIds is null: slot 0 for the root and slot
        // 1 for the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    /**
     * Constructor with bindings.
     *
     * @param bindingComponent binding component.
     * @param root root view.
     * @param bindings bindings.
     */
    public RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The refresh view comes from slot 0, so it is the root of this layout.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1], (com.velrotia.jalrevia.refreshlayout.DPRefreshView) bindings[0]
        );
        this.recyclerView.setTag(null);
        this.refreshView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single bit; executeBindings acts only when it is set.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and ignores the value.
        return true;
    }
    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshots and clears the bits under the lock, so a later invalidateAll schedules
            // another pass.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The colour and both 8dp sizes are resolved from the recycler's resources on each
            // full pass. The two sizes fill the fourth and fifth arguments; every other argument
            // is 0, 0.0F or null.
            AppBindingAdapter.bindDrawableStyle(this.recyclerView, ViewDataBinding.getColorFromResource(this.recyclerView, R.color.color_green_gray)
                    , null, 0.0F, this.recyclerView.getResources().getDimension(R.dimen.common_size_8dp)
                    , this.recyclerView.getResources().getDimension(R.dimen.common_size_8dp), 0.0F, 0.0F, 0, null
                    , 0.0F);
        }
    }
}
