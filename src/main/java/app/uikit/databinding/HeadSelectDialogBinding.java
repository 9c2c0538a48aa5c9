/*
 * Gives typed access to the single title text of the uikit_item_head_select_dialog layout; it has
 * no bindable variables. The static inflate and bind methods pass the layout id to the data
 * binding runtime and cast the result, and each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class HeadSelectDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    /**
     * Stores the title view the runtime found in the inflated layout; the reference is final and
     * stays fixed for the binding's life.
     */
    public HeadSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }


    @Deprecated
    @NonNull
    public static HeadSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflate: the root is neither attached nor given parent layout params.
        return (HeadSelectDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_head_select_dialog, null, false, component);
    }

    @NonNull
    public static HeadSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeadSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; with false, parent only supplies
        // the layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeadSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (HeadSelectDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_head_select_dialog,
                parent, attachToParent, component);
    }

    public static HeadSelectDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeadSelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of the head select dialog layout, since that is the
        // layout id given to the base bind.
        return (HeadSelectDialogBinding) bind(component, view, R.layout.uikit_item_head_select_dialog);
    }
}
