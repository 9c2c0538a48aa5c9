/*
 * Ties two String variables, topValue and bottomName, to a layout and exposes one TextView. The
 * strings are written only through the abstract setters and read back from the public fields. The
 * inflate and bind factories all reach inflateInternal or the base bind with the same layout
 * resource, using DataBindingUtil's default component when none is passed.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class ItemTopValueBottomNameBinding extends ViewDataBinding {
    /**
     * Both strings are null until set, and the getters return them unchanged.
     */
    @Bindable
    public String topValue;
    @Bindable
    public String bottomName;
    /**
     * The only view of the layout exposed as a field; any other view has to be reached from the
     * root.
     */
    @NonNull
    public final TextView textView;

    /**
     * Stores the single TextView after the base class has taken the root and the local field
     * count.
     */
    public ItemTopValueBottomNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * No parent is given, so the returned root is detached.
     */
    @NonNull
    public static ItemTopValueBottomNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTopValueBottomNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTopValueBottomNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.uikit_item_top_value_bottom_name, root, attachToRoot,
                component);
    }

    /**
     * Inflates detached: with a null parent, the root's layout parameters are not resolved against
     * a container.
     */
    @NonNull
    @Deprecated
    public static ItemTopValueBottomNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.uikit_item_top_value_bottom_name, null, false,
                component);
    }

    /**
     * Wraps a view already inflated from this layout, with the default component.
     */
    public static ItemTopValueBottomNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTopValueBottomNameBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemTopValueBottomNameBinding) bind(component, view, R.layout.uikit_item_top_value_bottom_name);
    }

    /**
     * Both setters are abstract. A subclass stores the string and updates the views.
     */
    public abstract void setTopValue(@Nullable String topValue);

    public abstract void setBottomName(@Nullable String bottomName);

    @Nullable
    public String getTopValue() {
        return topValue;
    }

    @Nullable
    public String getBottomName() {
        return bottomName;
    }
}
