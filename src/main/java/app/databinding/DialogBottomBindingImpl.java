/*
 * Concrete binding for the bottom-dialog layout. Its root view is itself the combined button, so
 * the one-slot array from mapBindings holds only that button. The constructor tags the root and
 * marks the binding dirty. With no variables or observed fields, the remaining methods only set
 * and clear the pending-rebind flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.jalrevia.button.DPCombineButton;

public class DialogBottomBindingImpl extends DialogBottomBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = null;

    public long dirtyFlags = -1L;

    public DialogBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    public DialogBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (DPCombineButton) bindings[0]);
        // The button is the root, so its tag is cleared before setRootTag attaches the binding to
        // it.
        button.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 makes hasPendingBindings return true until the next
            // executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
