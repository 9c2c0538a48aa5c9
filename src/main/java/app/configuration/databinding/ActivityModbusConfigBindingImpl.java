/*
 * Binds cfg_activity_modbus_config by mapping one view, the device list, into a slot and passing
 * it to the base class. The binding takes no variables and registers no observables, so all update
 * hooks do nothing.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

/**
 * Binding of cfg_activity_modbus_config: the device list found by id. The layout has no
 * expressions.
 */
public class ActivityModbusConfigBindingImpl extends ActivityModbusConfigBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot 1, after the root in slot 0; the array size of 2 passed to mapBindings has to grow
        // with any new id.
        VIEWS_WITH_IDS.put(R.id.recycler_list, 1);
    }

    public ActivityModbusConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private ActivityModbusConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: changes in data never rebind this layout, and the list is filled
        // elsewhere.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled, so false tells the caller the variable was not set.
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
