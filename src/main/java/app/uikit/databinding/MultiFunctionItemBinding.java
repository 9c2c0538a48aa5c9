/*
 * Holds references to the views of a multi-purpose list item in the uikit_multi_function_item
 * layout: left, right and clear icons, an action area, a text input, title and subtitle texts, and
 * a divider. It declares no bindable variables. Callers fill and show or hide these views directly
 * after inflating or binding. As in the other binding types, the inflate and bind overloads pass
 * this layout resource to ViewDataBinding.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class MultiFunctionItemBinding extends ViewDataBinding {

    /**
     * A separate reference from getRoot(), which returns the _root view passed to the superclass
     * constructor.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final LinearLayout actionLayout;
    /**
     * A TextInputEditText, so it accepts the hint and error handling of a surrounding
     * TextInputLayout when one is present.
     */
    @NonNull
    public final TextInputEditText inputEdit;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;

    /**
     * The parameters come in a different order from the field declarations (inputEdit comes
     * second, divider last), so callers must follow this signature exactly.
     */
    public MultiFunctionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, TextInputEditText inputEdit, ImageView leftIcon, ImageView rightIcon, ImageView clearIcon, LinearLayout actionLayout, TextView titleText, TextView subtitleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.inputEdit = inputEdit;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.clearIcon = clearIcon;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    /**
     * Creates a detached item with no parent layout params; inside a list, the three-argument form
     * with the parent and false is normally used.
     */
    @NonNull
    public static MultiFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MultiFunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultiFunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MultiFunctionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_multi_function_item, null, false, component);
    }

    /**
     * Both the layout id and the optional component pass straight to
     * ViewDataBinding.inflateInternal, and its result is cast to this type.
     */
    @Deprecated
    @NonNull
    public static MultiFunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MultiFunctionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_multi_function_item, root, attachToRoot, component);
    }

    public static MultiFunctionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from uikit_multi_function_item, because the layout id selects what the
     * binder creates.
     */
    @Deprecated
    public static MultiFunctionItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MultiFunctionItemBinding)bind(component, view, R.layout.uikit_multi_function_item);
    }
}
