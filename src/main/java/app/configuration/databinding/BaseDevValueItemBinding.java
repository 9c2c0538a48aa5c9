/*
 * Binds one device row of the site check by looking up its name and value texts with findViewById
 * on the root, not through mapBindings. No variables or observables are involved, so the texts are
 * set directly by whoever holds the binding.
 */
package app.configuration.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

/**
 * Binding of cfg_open_site_device_item, one device row of the site check: its name and value.
 */
public class BaseDevValueItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    public BaseDevValueItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No local field slots: setting the texts directly does not go through the binding cycle.
        super(bindingComponent, root, 0);
        // findViewById searches the whole tree under root, so these ids need only be unique within
        // the row.
        nameText = root.findViewById(R.id.name_text);
        valueText = root.findViewById(R.id.value_text);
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
