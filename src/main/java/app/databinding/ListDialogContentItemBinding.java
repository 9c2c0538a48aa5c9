/*
 * Abstract binding for the dp_list_dialog_content_item layout, exposing one general list cell as a
 * final field. Its static factories all lead to two library calls. inflateInternal with the layout
 * id inflates the layout with or without a parent, and bind wraps a view that was already inflated
 * from it. The ...Default variants supply DataBindingUtil's default component and delegate to the
 * component-taking variants.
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
import com.velrotia.jalrevia.list.DPGeneralListCell;

public abstract class ListDialogContentItemBinding extends ViewDataBinding {

    /**
     * The only view this binding exposes; set by the subclass constructor.
     */
    @NonNull
    public final DPGeneralListCell cell;

    public ListDialogContentItemBinding(Object _bindingComponent,
                                        View _root,
                                        int _localFieldCount,
                                        DPGeneralListCell cell) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cell = cell;
    }

    @Deprecated
    @NonNull
    public static ListDialogContentItemBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot,
                                                             @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<ListDialogContentItemBinding>inflateInternal(inflater, R.layout.dp_list_dialog_content_item,
                root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ListDialogContentItemBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ListDialogContentItemBinding>inflateInternal(inflater, R.layout.dp_list_dialog_content_item, null, false, bindingComponent);
    }

    public static ListDialogContentItemBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDialogContentItemBinding bindWithComponent(@NonNull View view,
                                                                 @Nullable Object component) {
        // The cast expects bind to return this item layout's binding type.
        return (ListDialogContentItemBinding) bind(component, view, R.layout.dp_list_dialog_content_item);
    }

    @NonNull
    public static ListDialogContentItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListDialogContentItemBinding inflateAttachDefault(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Mirrors inflateAttach using DataBindingUtil's default component, which is null unless
        // the app has set one.
        return inflateAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
