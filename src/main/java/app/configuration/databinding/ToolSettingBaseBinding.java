/*
 * Keeps two lists, one of tools and one of system settings, each with a companion text view, as
 * public final fields filled by the subclass constructor. No variables are bound.
 */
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
    public final RecyclerView omToolList;

    @NonNull
    public final RecyclerView systemSettingList;

    @NonNull
    public final TextView systemSettingContainer;

    @NonNull
    public final TextView omToolContainer;

    /**
     * The two lists share a type, as do the two text views, so swapping those arguments compiles
     * but exchanges the sections.
     */
    protected ToolSettingBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView omToolList, RecyclerView systemSettingList, TextView systemSettingContainer, TextView omToolContainer) {
        super(bindingComponent, root, localFieldCount);
        this.omToolList = omToolList;
        this.systemSettingList = systemSettingList;
        this.systemSettingContainer = systemSettingContainer;
        this.omToolContainer = omToolContainer;
    }
}
