/*
 * Holds the views of one WLAN setting row for data binding. The row is made of a root layout, a
 * clear button, name, star and value texts, a switch image and an inner item layout. The
 * constructor sets each view once, into final fields, so an adapter or caller can read them
 * directly for fast access. This binding declares no bound variables.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views and variables of the layout that WlanSettingItemBindingImpl binds.
 */
public abstract class WlanSettingItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout itemWlanSettingRoot;

    @NonNull
    public final LinearLayout clearButton;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView starView;

    @NonNull
    public final ImageView switchView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final LinearLayout itemLayout;

    /**
     * The parent constructor gets the binding component, the root view and the local field count.
     * The seven views then stay fixed for the life of this binding.
     */
    protected WlanSettingItemBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout itemWlanSettingRoot, LinearLayout clearButton, TextView nameView, TextView starView, ImageView switchView, TextView valueView, LinearLayout itemLayout) {
        super(bindingComponent, root, localFieldCount);
        this.itemWlanSettingRoot = itemWlanSettingRoot;
        this.clearButton = clearButton;
        this.nameView = nameView;
        this.starView = starView;
        this.switchView = switchView;
        this.valueView = valueView;
        this.itemLayout = itemLayout;
    }
}
