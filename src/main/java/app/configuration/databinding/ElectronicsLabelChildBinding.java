/*
 * Gives typed access to the container, label and value views of the
 * cfg_item_electronics_label_child layout. It declares no bindable variables, so callers fill the
 * two text views directly. Every inflate and bind overload ends in a ViewDataBinding call on that
 * one layout id.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class ElectronicsLabelChildBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView value;

    /**
     * The three views are stored unchanged; _localFieldCount is handed to the base class for its
     * observable-field tracking.
     */
    public ElectronicsLabelChildBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView label, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
        this.value = value;
    }

    @NonNull
    public static ElectronicsLabelChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates through the deprecated two-argument form with the default component, inflating
        // with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ElectronicsLabelChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z) {
        return inflate(inflater, root, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ElectronicsLabelChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z, @Nullable Object dataBindingComponent) {
        // When z is true and root is non-null, the row is added to root during inflation.
        return (ElectronicsLabelChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_electronics_label_child, root, z, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static ElectronicsLabelChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return (ElectronicsLabelChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_electronics_label_child, null, false, dataBindingComponent);
    }

    public static ElectronicsLabelChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ElectronicsLabelChildBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // For a row view already inflated from cfg_item_electronics_label_child.
        return (ElectronicsLabelChildBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.cfg_item_electronics_label_child);
    }
}
