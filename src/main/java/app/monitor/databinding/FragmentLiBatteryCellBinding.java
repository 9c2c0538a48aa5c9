/*
 * Builds the Li battery cell page binding. mapBindings fills a three-slot array from the inflated
 * tree: slot 0 is the root, and slots 1 and 2 are the refresh view and the list from the id map.
 * The constructor casts them into fields, clears the root's tag and then tags the root with this
 * binding. No variable is bound, so the update hooks are empty and report nothing pending.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.monitor.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

/**
 * Binding of fragment_li_battery_cell: the pull-to-refresh view and the cell list inside it, both
 * found by id; the layout binds no variable.
 */
public class FragmentLiBatteryCellBinding extends ViewDataBinding {
    /**
     * Filled once when the class loads. Its slot numbers are the indexes the private constructor
     * reads from the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.view_list, 2);
    }

    @NonNull
    public final DPRefreshView swipeRefreshLayout;

    @NonNull
    public final RecyclerView viewList;

    public FragmentLiBatteryCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentLiBatteryCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.swipeRefreshLayout = (DPRefreshView) bindings[1];
        this.viewList = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // The root's earlier tag is cleared just above, before this call sets the binding as the
        // root's tag.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout, so every set reports false.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so no change is ever
        // handled.
        return false;
    }
}
