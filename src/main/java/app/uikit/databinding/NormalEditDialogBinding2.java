/*
 * Exposes the single EditText of the uikit_item_normal_edit_dialog layout as a final field.
 * Instances come from the inflate overloads, which all reach ViewDataBinding.inflateInternal with
 * that layout id, or from bind on an already inflated view. Overloads without a component use
 * DataBindingUtil's default one.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class NormalEditDialogBinding2 extends ViewDataBinding {
    @NonNull
    public final EditText editText;

    /**
     * _localFieldCount is forwarded to ViewDataBinding; the EditText is stored as given.
     */
    public NormalEditDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    @Deprecated
    @NonNull
    public static NormalEditDialogBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and unattached; the generic return of inflateInternal supplies
        // the cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_normal_edit_dialog, null, false, component);
    }

    public static NormalEditDialogBinding2 bind(@NonNull View view) {
        // Wraps an existing view with the default component instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NormalEditDialogBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from uikit_item_normal_edit_dialog.
        return (NormalEditDialogBinding2)bind(component, view, R.layout.uikit_item_normal_edit_dialog);
    }

    @NonNull
    public static NormalEditDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Reaches the two-argument overload above with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NormalEditDialogBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so root and attachToRoot keep their LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NormalEditDialogBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_normal_edit_dialog, root, attachToRoot, component);
    }
}
