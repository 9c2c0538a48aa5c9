/*
 * Holds the row's ConfigCompleteBean without pushing it into any view. setConfigBean only stores
 * the reference and executeBindings is empty, so this class never updates the row's views from the
 * bean.
 */
package com.velrotia.app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.bean.ConfigCompleteBean;

/**
 * Binding of cfg_item_config_device, one configured device of the configuration-complete page; it
 * holds the row's bean.
 */
public class ConfigDeviceBinding extends ViewDataBinding {
    @Nullable
    public ConfigCompleteBean configBean;

    public ConfigDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    /**
     * Assigns the field without requesting a rebind. setVariable does not route here, so a generic
     * setVariable call with any id leaves configBean unchanged.
     */
    public void setConfigBean(@Nullable ConfigCompleteBean configBean) {
        this.configBean = configBean;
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
