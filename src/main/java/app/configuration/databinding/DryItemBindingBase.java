/*
 * Declares the row layout's editable content field, cfgDryItemContent, and its title, both set
 * once by the constructor. The layout has no bindable variables.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Views and variables of the layout that DryItemBinding binds.
 */
public abstract class DryItemBindingBase extends ViewDataBinding {
    /**
     * An AppCompatEditText, so the row's value is read from and written to this view directly
     * rather than through a variable.
     */
    @NonNull
    public final AppCompatEditText cfgDryItemContent;

    @NonNull
    public final AppCompatTextView cfgDryItemTitle;

    protected DryItemBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatEditText cfgDryItemContent, AppCompatTextView cfgDryItemTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cfgDryItemContent = cfgDryItemContent;
        this.cfgDryItemTitle = cfgDryItemTitle;
    }
}
