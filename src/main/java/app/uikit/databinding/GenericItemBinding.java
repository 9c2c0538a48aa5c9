/*
 * Abstract binding for the item_multi_type_generic_item layout. It holds the layout's three views
 * and a bindable GenericItem, and a subclass supplies setItem. The static inflate and bind helpers
 * delegate to ViewDataBinding's factories and cast the result to this type, passing the default
 * component where none is given.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.views.MarqueeText;

public abstract class GenericItemBinding extends ViewDataBinding {
    /**
     * Holds the bound item returned by getItem; it is assigned through the subclass's setItem.
     */
    @Bindable
    public GenericItem mItem;

    @Deprecated
    @NonNull
    public static GenericItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding that ViewDataBinding creates for this layout being a
        // subclass of this type.
        return ((GenericItemBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_multi_type_generic_item,
                root, attachToRoot, component)));
    }
    @Deprecated
    @NonNull
    public static GenericItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false creates a detached view with no parent layout
        // parameters.
        return ((GenericItemBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_multi_type_generic_item,
                null, false, component)));
    }
    public static GenericItemBinding bind(@NonNull View view) {
        // Uses the process-wide default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GenericItemBinding bind(@NonNull View view, @Nullable Object component) {
        return ((GenericItemBinding) (ViewDataBinding.bind(component, view, R.layout.item_multi_type_generic_item)));
    }

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the three views
     * come from the subclass's mapped bindings array.
     */
    public GenericItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , TextView nameView
            , MarqueeText marqueeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.marqueeText = marqueeText;
    }

    public abstract void setItem(@Nullable GenericItem item);

    @Nullable
    public GenericItem getItem() {
        return mItem;
    }

    @NonNull
    public static GenericItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GenericItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final MarqueeText marqueeText;
}
