/*
 * Finds the device list and the next button by id when constructed, and changes the views only
 * through setShowDetail. With no bindable variables, setVariable always returns false and
 * executeBindings does nothing.
 */
package com.velrotia.app.configuration.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

/**
 * Binding of cfg_fragment_finish, the configuration-complete page: the configured devices and the
 * next button; the device list shows only with the detail flag.
 */
public class FragmentCompleteBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final Button nextButton;

    public FragmentCompleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // setShowDetail dereferences this field, so the layout must contain device_list or that
        // call throws a NullPointerException.
        deviceList = root.findViewById(R.id.device_list);
        nextButton = root.findViewById(R.id.next_button);
        setRootTag(root);
    }

    /**
     * Applies the visibility at once instead of scheduling a rebind. Passing false uses GONE, so
     * the hidden list takes no layout space, unlike INVISIBLE.
     */
    public void setShowDetail(boolean showDetail) {
        deviceList.setVisibility(showDetail ? View.VISIBLE : View.GONE);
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
