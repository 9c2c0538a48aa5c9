/*
 * Ties a layout whose only exposed view is a CheckBox to one CheckBean variable. Every inflate and
 * bind overload ends in the base class's inflateInternal or bind with this layout resource, and
 * passes DataBindingUtil's default component when the caller gives none. The bean is written
 * through the abstract setter and read back from the public field by the getter.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.CheckBean;

public abstract class BottomFilterChoiceMatchItemBinding extends ViewDataBinding {
    /**
     * The CheckBox found in the layout; it is set once in the constructor and never reassigned.
     */
    @NonNull
    public final CheckBox checkBox;

    /**
     * Null until a bean is set, and the getter hands back this same reference.
     */
    @Bindable
    public CheckBean checkBean;

    public BottomFilterChoiceMatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    /**
     * Abstract, so storing the bean and refreshing the CheckBox is left to a subclass.
     */
    public abstract void setCheckBean(@Nullable CheckBean checkBean);

    @Nullable
    public CheckBean getCheckBean() {
        return checkBean;
    }

    /**
     * Has no parent, so the returned root view is not attached anywhere.
     */
    @NonNull
    public static BottomFilterChoiceMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomFilterChoiceMatchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomFilterChoiceMatchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.uikit_bottom_filter_choice_match_item, root, attachToRoot,
                component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the root view to
     * a hierarchy itself.
     */
    @NonNull
    @Deprecated
    public static BottomFilterChoiceMatchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.uikit_bottom_filter_choice_match_item, null, false,
                component);
    }

    public static BottomFilterChoiceMatchItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomFilterChoiceMatchItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view already inflated from this layout; the cast throws ClassCastException if
        // the base bind returns a binding of another class.
        return (BottomFilterChoiceMatchItemBinding) bind(component, view, R.layout.uikit_bottom_filter_choice_match_item);
    }
}
