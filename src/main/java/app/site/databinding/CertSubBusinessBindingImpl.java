/*
 * Data binding implementation whose single mapped view, the root DPListDescItemView, becomes view0
 * of ListDescItemBinding; it has no variables or observed fields. Its dirty flags record whether a
 * rebind is pending, and executeBindings only clears them.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.jalrevia.list.DPListDescItemView;

public class CertSubBusinessBindingImpl extends ListDescItemBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = null;

    /**
     * Starts with all bits set so a binding is pending from creation; 0 means nothing is pending.
     */
    public long dirtyFlags = -1L;

    public CertSubBusinessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view from root into the array the next constructor reads as
        // bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_ID_MAP));
    }

    public CertSubBusinessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DPListDescItemView) bindings[0]);
        // Clears view0's tag once mapping is done, and setRootTag attaches this binding to root so
        // later binds can find it.
        this.view0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single flag bit and schedules a rebind.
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
        // Reports any variable id as accepted without storing the id or the value.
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
            // With nothing to bind, executing only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
