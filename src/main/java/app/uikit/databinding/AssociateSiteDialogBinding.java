/*
 * Gives typed access to the views of the uikit_item_associate_site_dialog layout: a title, a
 * subtitle, an icon, a divider and a confirm text. The static inflate and bind methods pass that
 * layout's resource id to the data binding runtime and cast the binding it returns. Each overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and delegates to the
 * overload that takes one. The view fields are final and set once in the constructor, so they keep
 * pointing at the views found when the binding was created.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class AssociateSiteDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView confirmText;

    /**
     * Receives views the runtime has already located and stores them as they are; _localFieldCount
     * goes to the base class, which uses it to size its tracking of observable fields.
     */
    public AssociateSiteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView
            , TextView subtitleView
            , ImageView iconView
            , View divider
            , TextView confirmText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.divider = divider;
        this.confirmText = confirmText;
    }


    @Deprecated
    @NonNull
    public static AssociateSiteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToParent false, so the root comes back detached, with no parent
        // layout params applied, and the caller must add it to a hierarchy.
        return (AssociateSiteDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_associate_site_dialog, null, false, component);
    }

    @NonNull
    public static AssociateSiteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AssociateSiteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AssociateSiteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the root is added to parent; with false, parent only supplies
        // the layout params for the root.
        return (AssociateSiteDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_associate_site_dialog,
                parent, attachToParent, component);
    }

    public static AssociateSiteDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AssociateSiteDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view with this layout's id, so view is expected to be the root
        // of this same layout.
        return (AssociateSiteDialogBinding) bind(component, view, R.layout.uikit_item_associate_site_dialog);
    }
}
