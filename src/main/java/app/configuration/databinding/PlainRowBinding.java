/*
 * Wraps a list row's root and nothing else. The constructor tags the root, and every binding hook
 * does nothing, so the binding never changes the row's views itself.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of list rows whose adapters look their views up by id (cfg_item_site_set_device_port_item,
 * cfg_item_modbus_config): the root only.
 */
public class PlainRowBinding extends ViewDataBinding {
    public PlainRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means nothing is observed, which is why onFieldChange can return
        // false.
        super(bindingComponent, root, 0);
        // Stores this binding on the root, so a later binding lookup from that view returns this
        // instance.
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
