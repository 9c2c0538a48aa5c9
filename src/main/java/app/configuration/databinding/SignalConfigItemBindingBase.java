package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that SignalConfigItemBinding binds.
 */
public abstract class SignalConfigItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView selectedIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView signalConfigItemName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ConfigAdapterItemIpuntBinding;

    @Bindable
    @Nullable
    protected java.lang.Boolean selected;

    protected SignalConfigItemBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView selectedIcon, androidx.appcompat.widget.AppCompatTextView signalConfigItemName, androidx.appcompat.widget.AppCompatTextView ConfigAdapterItemIpuntBinding) {
        super(bindingComponent, root, localFieldCount);
        this.selectedIcon = selectedIcon;
        this.signalConfigItemName = signalConfigItemName;
        this.ConfigAdapterItemIpuntBinding = ConfigAdapterItemIpuntBinding;
    }

    public abstract void setSelected(@Nullable java.lang.Boolean Selected);
}
