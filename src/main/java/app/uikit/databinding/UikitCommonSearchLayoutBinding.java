/*
 * Holds the search bar layout with no views to look up: sViewsWithIds is null and mapBindings gets
 * a count of 1, so the array holds only the root LinearLayout. No variables are declared, so the
 * binding only tracks a pending rebind in mDirtyFlags. invalidateAll sets it to 1, and
 * executeBindings clears it.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.uikit.R;

/**
 * Binding of uikit_common_search_layout: the common search bar. The layout declares no variable and no view is looked up.
 */
public class UikitCommonSearchLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public UikitCommonSearchLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 covers only the root slot. With a null id map, nothing beyond slot 0 is
        // recorded.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public UikitCommonSearchLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is declared. onFieldChange therefore has
        // no field to react to and returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings is true until that
        // rebind clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all a rebind does here; no view is written.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
