/*
 * Holds the selection data for one row of a device selection dialog. The view tree is taken only
 * as the root, with no child views looked up, and the data is stored without being written to any
 * view.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platform.commonsetting.bean.DialogTypeSelectionData;

/**
 * Binding of co_om_item_dialog_device, one row of the device selection dialog; it holds the row's
 * data.
 */
public class DialogDeviceItemBinding extends ViewDataBinding {
    /**
     * Public, so callers can read back what setData stored. It is null until the first call.
     */
    @Nullable
    public DialogTypeSelectionData data;

    public DialogDeviceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    public void setData(@Nullable DialogTypeSelectionData data) {
        this.data = data;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, so the data is set only through setData.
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
