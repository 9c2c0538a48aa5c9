/*
 * Concrete binding for activity_help that holds no variables or observed fields. The constructor
 * locates the root and the RecyclerView, then marks the binding dirty so one rebind pass runs.
 * That pass only clears the dirty flag, because there is nothing to write into the views.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.login.R;

public class ActivityHelpBindingImpl extends ActivityHelpBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    public ActivityHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root, found by its binding tag, and index 1 is the
        // RecyclerView, found through the id table in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) _bindings[0], (RecyclerView) _bindings[1]);
        // Clears the tag that mapBindings used to locate the root, so the tag is free for other
        // use.
        this.rootLayout.setTag((String)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this binding uses; hasPendingBindings reports true until
            // executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The binding holds no variables, so nothing is stored, yet any id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvApps, 1);
    }
}
