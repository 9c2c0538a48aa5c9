/*
 * Wraps a layout whose only bound view is a ConstraintLayout root and which has no variables or
 * observed fields, so a single dirty bit is all the binding tracks. The constructor finds the root
 * through mapBindings, marks everything dirty and schedules a first pass. executeBindings then
 * clears that bit without writing to any view.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class RootLayoutBinding extends RootLayoutBaseBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public RootLayoutBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array whose index 0 is the root, found by its binding tag,
        // because neither an included-layout table nor an id map is given.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    public RootLayoutBinding(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The binding tag was needed only for mapBindings to find the root, so it is cleared once
        // the view is held.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
