/*
 * Binds co_om_activity_add_protocol, keeping only the root. The static block adds no ids, so
 * mapBindings fills just slot 0, and the private constructor does not read the array.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.configuration.R;

/**
 * Binding of co_om_activity_add_protocol: the add-protocol page's content root, found by id. The layout has no expressions.
 */
public class AddProtocolBinding extends ViewDataBinding {
    /**
     * Left without entries; adding a view here also needs a larger array size in the public
     * constructor.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
    }

    public AddProtocolBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 1 holds only the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, VIEWS_WITH_IDS));
    }

    private AddProtocolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so no rebind is ever triggered.
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        return false;
    }
}
