/*
 * Binds co_om_item_port_device by collecting port_text with mapBindings and passing it to the
 * superclass. It has no variables and its hooks are empty, so the binding holds the view and
 * changes nothing on its own.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.configuration.R;

/**
 * Binding of co_om_item_port_device: the port's name found by id. The layout has no expressions.
 */
public class PortDeviceItemBindingImpl extends PortDeviceItemBinding {
    /**
     * port_text goes to slot 1. Slot 0 is the root and is not passed on.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.port_text, 1);
    }

    public PortDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is the root slot plus the port_text slot. If port_text is absent, the superclass
        // receives null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private PortDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold an AppCompatTextView; any other view type there makes the cast throw
        // ClassCastException.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, and this class declares no setter of its own.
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
