package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of the layout that ToolSettingBinding binds.
 */
public abstract class ToolSettingBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView moToolRecyclerView;

    @NonNull
    public final RecyclerView systemSettingRecyclerView;

    @NonNull
    public final TextView viewSetTitle;

    @NonNull
    public final TextView viewToolTitle;

    protected ToolSettingBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView moToolRecyclerView, RecyclerView systemSettingRecyclerView, TextView viewSetTitle, TextView viewToolTitle) {
        super(bindingComponent, root, localFieldCount);
        this.moToolRecyclerView = moToolRecyclerView;
        this.systemSettingRecyclerView = systemSettingRecyclerView;
        this.viewSetTitle = viewSetTitle;
        this.viewToolTitle = viewToolTitle;
    }
}
