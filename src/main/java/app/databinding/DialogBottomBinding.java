/*
 * Abstract binding for the dp_dialog_bottom layout that exposes its single combined-button view as
 * a final field. The static factories come in pairs. Each ...Default variant fetches
 * DataBindingUtil's default component and delegates to inflateAttach, inflateWithComponent or
 * bindWithComponent. Those variants call ViewDataBinding's inflateInternal or bind with this
 * layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.button.DPCombineButton;

public abstract class DialogBottomBinding extends ViewDataBinding {

    @NonNull
    public final DPCombineButton button;

    public DialogBottomBinding(Object _bindingComponent,
                               View _root,
                               int _localFieldCount,
                               DPCombineButton button) {
        // Passes through the number of observable fields the subclass tracks; the subclass shown
        // here passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    @Deprecated
    @NonNull
    public static DialogBottomBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<DialogBottomBinding>inflateInternal(inflater, R.layout.dp_dialog_bottom,
                root, attachToRoot, bindingComponent);
    }

    public static DialogBottomBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBottomBinding bindWithComponent(@NonNull View view,
                                                        @Nullable Object component) {
        // The cast expects bind to return this layout's binding type for the given view.
        return (DialogBottomBinding) bind(component, view, R.layout.dp_dialog_bottom);
    }

    @NonNull
    public static DialogBottomBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBottomBinding inflateAttachDefault(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBottomBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Inflates without a parent, so the returned root is detached and the caller must add it
        // to a view group.
        return ViewDataBinding.<DialogBottomBinding>inflateInternal(inflater, R.layout.dp_dialog_bottom, null, false, component);
    }
}
