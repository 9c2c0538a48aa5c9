/*
 * Declares the abstract binding for a tree node row, holding a check box, divider, icon, arrow,
 * radio button and label. Static factories either inflate the item_tree_node layout or bind to an
 * existing view. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one. That overload
 * calls the base class helper and casts its result to this type.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class TreeNodeItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final AppCompatTextView label;

    /**
     * Stores the views a subclass extracts from its mapped array; localFieldCount passes through
     * to size the observable slots.
     */
    public TreeNodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, View divider, ImageView icon, ImageView arrow, RadioButton radioButton, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.divider = divider;
        this.icon = icon;
        this.arrow = arrow;
        this.radioButton = radioButton;
        this.label = label;
    }

    @Deprecated
    @NonNull
    public static TreeNodeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a parent itself.
        return (TreeNodeItemBinding) inflateInternal(inflater, R.layout.item_tree_node,
            null, false, component);
    }

    public static TreeNodeItemBinding bind(@NonNull View view) {
        // Binds with the default component through the deprecated overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TreeNodeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from the item_tree_node layout named in the call.
        return (TreeNodeItemBinding) bind(component, view, R.layout.item_tree_node);
    }

    @NonNull
    public static TreeNodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TreeNodeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent) {
        // Passes the parent and attach flag unchanged, together with the default component.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TreeNodeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (TreeNodeItemBinding) inflateInternal(inflater, R.layout.item_tree_node,
            root, attachToParent, component);
    }
}
