/*
 * Holds the arrow, switch, nested list, content container and title views of a switch list item as
 * public final fields. The concrete binding fills them once through the constructor. No bindable
 * variables are declared, so the code that owns the binding drives these views directly.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Views and variables of the layout that SwitchItemBinding2 binds.
 */
public abstract class SwitchItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView omUpItemArrow;

    @NonNull
    public final SwitchMaterial omUpItemSwitchContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatTextView omUpItemSwitchTitle;

    protected SwitchItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView omUpItemArrow, SwitchMaterial omUpItemSwitchContent, RecyclerView recyclerView, LinearLayout contentLayout, AppCompatTextView omUpItemSwitchTitle) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.omUpItemArrow = omUpItemArrow;
        this.omUpItemSwitchContent = omUpItemSwitchContent;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.omUpItemSwitchTitle = omUpItemSwitchTitle;
    }
}
