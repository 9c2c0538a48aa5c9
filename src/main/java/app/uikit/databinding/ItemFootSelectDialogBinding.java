/*
 * Exposes three views of one layout: a title TextView, a divider View and an action TextView.
 * There are no bindable variables, so callers set text and listeners directly on these fields. The
 * static factories all reach inflateInternal or the base bind with the same layout resource, and
 * fall back to DataBindingUtil's default component.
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

public abstract class ItemFootSelectDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView actionView;

    /**
     * Takes the two TextViews in title, action order around the divider. Swapping them would
     * compile and put text into the wrong view.
     */
    public ItemFootSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, View divider, TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.actionView = actionView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root must be added to a
     * hierarchy by the caller.
     */
    @NonNull
    @Deprecated
    public static ItemFootSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.uikit_item_foot_select_dialog, null, false,
                component);
    }

    /**
     * Finds the binding for an already inflated view of this layout, using the default component.
     */
    public static ItemFootSelectDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFootSelectDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemFootSelectDialogBinding) bind(component, view, R.layout.uikit_item_foot_select_dialog);
    }

    /**
     * Delegates to the deprecated overload above. Declaration order has no effect on which
     * overload is chosen.
     */
    @NonNull
    public static ItemFootSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFootSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the layout is added to root at once. When it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static ItemFootSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.uikit_item_foot_select_dialog, root, attachToRoot,
                component);
    }
}
