/*
 * Wraps a layout made of a root LinearLayout and a RecyclerView, with no bound values. The
 * one-argument constructor maps two slots, hands the RecyclerView to the superclass, keeps the
 * root and marks the binding dirty. executeBindings only clears that mark, so the list content has
 * to be supplied by whatever code uses the recycler view.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

/**
 * BindingImpl
 */
public class RecyclerListBinding extends IpdConfigBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The recycler view takes slot 1 through its id, and the tagged root fills slot 0.
        viewIdMap.put(R.id.recycler_view, 1);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    public RecyclerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, viewIdMap));
    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, so hasPendingBindings reports false until the next
        // invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }

    }
}
