/*
 * Holds a name and content row whose layout has no binding expressions, so it only captures its
 * views and keeps a dirty flag to report pending work. Only the container comes from a layout tag;
 * the name and content views are found by id.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class NameContentBinding extends ElectronicsLabelChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        // The id name maps to slot 1 and content to slot 2; slot 0 is the root container found
        // through its tag.
        sViewsWithIds.put(R.id.content, 2);
    }

    public long mDirtyFlags = -1L;

    public NameContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the tagged root and the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NameContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // Only the root carried a binding tag, so it is the only tag cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only dirty bit. It stays set until executeBindings runs, so
            // hasPendingBindings reports true after construction.
            mDirtyFlags = 1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // This layout has no bound expressions; only the dirty state is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
