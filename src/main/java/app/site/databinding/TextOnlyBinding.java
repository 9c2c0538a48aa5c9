/*
 * Binds a layout whose only tracked view is a single TextView and which declares no variables, so
 * every pass only clears the dirty state without touching the view.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextOnlyBinding extends TextItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        includes = null;
        viewIds = null;
    }

    public TextOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-slot bindings array is enough; its slot 0 is passed on as textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    public TextOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.dirtyFlags = -1;
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so this only resets the bit set by invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only state; hasPendingBindings reports true until executeBindings
            // clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable id as handled, though no value is stored.
        return true;
    }
}
