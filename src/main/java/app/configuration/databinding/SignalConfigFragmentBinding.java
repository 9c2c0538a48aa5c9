/*
 * Abstract binding for fcg_fragment_signal_config. It exposes a RecyclerView, a title and a value
 * AppCompatTextView, and a LinearLayout container, and has no bindable variables. Inflation and
 * binding pass that layout id to ViewDataBinding and cast the result. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The three-argument
 * inflateWithGroup takes a parent for layout params, while inflate(inflater) returns a detached
 * root.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public abstract class SignalConfigFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final LinearLayout container;

    /**
     * Views are stored exactly as passed, so the concrete binding must supply them in this
     * parameter order.
     */
    public SignalConfigFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView,
            AppCompatTextView titleText, AppCompatTextView valueText, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.container = container;
    }


    /**
     * Passes a null parent with attach set to false, so the root comes back without a parent.
     */
    @Deprecated
    @NonNull
    public static SignalConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        return (SignalConfigFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fcg_fragment_signal_config, null,
                false,
                dataBindingComponent);
    }

    /**
     * Reads the views of an already inflated root into a binding instead of inflating again.
     */
    public static SignalConfigFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignalConfigFragmentBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (SignalConfigFragmentBinding) ViewDataBinding.bind(dataBindingComponent, view,
                R.layout.fcg_fragment_signal_config);
    }

    @NonNull
    public static SignalConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Chains to the deprecated four-argument form with the default component.
     */
    @NonNull
    public static SignalConfigFragmentBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflateWithGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null parent and attachToParent true, the root is added to parent before this
     * returns.
     */
    @Deprecated
    @NonNull
    public static SignalConfigFragmentBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
        return (SignalConfigFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fcg_fragment_signal_config, parent,
                attachToParent, dataBindingComponent);
    }
}
