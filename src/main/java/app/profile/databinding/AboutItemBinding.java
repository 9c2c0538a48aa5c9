/*
 * Declares the typed binding for the about list item layout: it holds the name text, divider and
 * icon views plus one bindable FunItem, and offers static factories that either inflate the layout
 * or bind a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id, and the overloads without a component pass
 * DataBindingUtil's default one. Assigning the item goes through the abstract setFunItem, which a
 * concrete subclass must implement to schedule the view update.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.views.funview.FunItem;

public abstract class AboutItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textName;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    /**
     * Item shown by the row, possibly null; assigning this field directly triggers nothing, while
     * setFunItem is the path that can schedule a rebind.
     */
    @Bindable
    public FunItem funItem;

    public AboutItemBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        TextView textName,
        View divider,
        ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textName = textName;
        this.divider = divider;
        this.icon = icon;
    }

    @Nullable
    public FunItem getFunItem() {
        return funItem;
    }

    public abstract void setFunItem(@Nullable FunItem item);

    @Deprecated
    @NonNull
    public static AboutItemBinding inflateWithGroup(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent,
        @Nullable Object component
    ) {
        // With attachToParent false the parent only supplies layout parameters, so the caller must
        // add the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_about_item, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static AboutItemBinding inflateDefault(
        @NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        // No parent is given, so the root view comes back detached and without layout parameters
        // from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_about_item, null, false, component);
    }

    public static AboutItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.profile_about_item);
    }

    @NonNull
    public static AboutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutItemBinding inflateWithParent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        return inflateWithGroup(inflater, parent, attachToParent,
            DataBindingUtil.getDefaultComponent());
    }
}
