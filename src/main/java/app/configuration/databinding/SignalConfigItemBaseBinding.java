package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of the layout that SignalConfigItemBinding3 binds.
 */
public abstract class SignalConfigItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cfgSignalConfigItemIcon;

    @NonNull
    public final AppCompatTextView cfgSignalConfigItemName;

    @NonNull
    public final RecyclerView cfgSignalConfigItemRecycleView;

    @NonNull
    public final LinearLayout cfgSignalConfigItemRoot;

    protected SignalConfigItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView cfgSignalConfigItemIcon, AppCompatTextView cfgSignalConfigItemName, RecyclerView cfgSignalConfigItemRecycleView, LinearLayout cfgSignalConfigItemRoot) {
        super(bindingComponent, root, localFieldCount);
        this.cfgSignalConfigItemIcon = cfgSignalConfigItemIcon;
        this.cfgSignalConfigItemName = cfgSignalConfigItemName;
        this.cfgSignalConfigItemRecycleView = cfgSignalConfigItemRecycleView;
        this.cfgSignalConfigItemRoot = cfgSignalConfigItemRoot;
    }
}
