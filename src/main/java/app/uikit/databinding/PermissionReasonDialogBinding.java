/*
 * Holds four TextViews of one layout and no variables. Instances come from the inflate overloads,
 * which end in inflateInternal with the layout resource and a null or given parent, or from bind
 * on a view already inflated from that layout. DataBindingUtil's default component is used
 * whenever none is passed.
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

/**
 * Dialog with a title and a reason, and a second title and reason. It has no bound variables, so
 * callers fill the views.
 */
public abstract class PermissionReasonDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView reasonView;

    @NonNull
    public final TextView secondTitleView;

    @NonNull
    public final TextView secondReasonView;

    /**
     * Assigns the four views in parameter order. All four share one type, so a subclass that swaps
     * two of them would compile and fill the wrong view.
     */
    public PermissionReasonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, TextView reasonView, TextView secondTitleView, TextView secondReasonView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.reasonView = reasonView;
        this.secondTitleView = secondTitleView;
        this.secondReasonView = secondReasonView;
    }

    @NonNull
    @Deprecated
    public static PermissionReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a root that is not yet attached.
        return inflateInternal(inflater, R.layout.uikit_permission_reason_dialog, null, false,
                component);
    }

    /**
     * Uses the component set with DataBindingUtil.setDefaultComponent, which may be null.
     */
    public static PermissionReasonDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PermissionReasonDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Matches the view against this layout id before casting to this binding type.
        return (PermissionReasonDialogBinding) bind(component, view, R.layout.uikit_permission_reason_dialog);
    }

    @NonNull
    public static PermissionReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated overload above, so no parent is involved.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PermissionReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Give the dialog's container with attachToRoot false to get layout parameters without
        // adding the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PermissionReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root at once; with false, root only
        // supplies layout parameters.
        return inflateInternal(inflater, R.layout.uikit_permission_reason_dialog, root, attachToRoot,
                component);
    }
}
