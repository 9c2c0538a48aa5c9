/*
 * Concrete binding for search_upgrade_activity that finds three views by id plus the root and
 * passes them to the parent. It tracks only a pending-rebind flag, since the layout has no
 * variables.
 */
package app.upgrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.jalrevia.searchview.DPSearchView;
import com.velrotia.upgrade.R;

public class SearchUpgradeActivityBindingImpl extends SearchUpgradeActivityBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots. Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.recycleView, 3);
    }

    public long mDirtyFlags;

    public SearchUpgradeActivityBindingImpl(DataBindingComponent input, View root, Object[] bindings) {
        // bindings[3] is passed before bindings[2] so that recycleView and searchView line up with
        // the parent's parameter order.
        super(input, root, 0, (ConstraintLayout) bindings[0], (View) bindings[1], (RecyclerView) bindings[3], (DPSearchView) bindings[2]);

        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public SearchUpgradeActivityBindingImpl(@Nullable DataBindingComponent input, @NonNull View root) {
        // Four slots: the root plus the three ids.
        this(input, root, ViewDataBinding.mapBindings(input, root, 4, sIncludes, sViewsWithIds));
    }

    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings then reports false.
            this.mDirtyFlags = 0L;
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 1L;
        }

        super.requestRebind();
    }

    public boolean onFieldChange(int variableId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object object) {
        // Returns true for any id without storing the value.
        return true;
    }
}
