/*
 * Keeps the one settings list of its layout as a public final field, set once by the subclass
 * constructor. No bindable variables are declared, so the list's adapter and items are set by the
 * code that owns the binding.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of the layout that UnitedSettingBinding binds.
 */
public abstract class UnitedSettingBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView uikitUnitedV2SettingRecycleView;

    protected UnitedSettingBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView uikitUnitedV2SettingRecycleView) {
        super(bindingComponent, root, localFieldCount);
        this.uikitUnitedV2SettingRecycleView = uikitUnitedV2SettingRecycleView;
    }
}
