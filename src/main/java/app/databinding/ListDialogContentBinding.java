/*
 * Abstract binding for the dp_list_dialog_content layout, holding its recycler view and a general
 * list cell as final fields set by the subclass constructor. The static factories either inflate
 * the layout through ViewDataBinding.inflateInternal or bind an existing view with bind. Each
 * ...Default variant looks up DataBindingUtil's default component and delegates to its
 * component-taking counterpart. inflateAttach takes an optional parent, while inflateWithComponent
 * always inflates without one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public abstract class ListDialogContentBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and not reassigned afterwards.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final DPGeneralListCell cell;

    /**
     * The parameter order differs from the field order, so subclasses must pass the recycler view
     * first and then the cell.
     */
    public ListDialogContentBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    RecyclerView list,
                                    DPGeneralListCell cell) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.cell = cell;
    }

    @Deprecated
    @NonNull
    public static ListDialogContentBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListDialogContentBinding>inflateInternal(inflater, R.layout.dp_list_dialog_content,
                root, attachToRoot, bindingComponent);
    }

    public static ListDialogContentBinding bindDefault(@NonNull View view) {
        // The default component is null unless the app has set one through DataBindingUtil.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDialogContentBinding bindWithComponent(@NonNull View view,
                                                             @Nullable Object component) {
        // The cast expects bind to produce this layout's binding type for the view.
        return (ListDialogContentBinding) bind(component, view, R.layout.dp_list_dialog_content);
    }

    @NonNull
    public static ListDialogContentBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListDialogContentBinding inflateAttachDefault(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflateAttach, but with DataBindingUtil's default component filled in.
        return inflateAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListDialogContentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        // A null parent with attachToRoot false keeps the inflated tree detached, so the caller
        // adds the root view where it is needed.
        return ViewDataBinding.<ListDialogContentBinding>inflateInternal(inflater, R.layout.dp_list_dialog_content, null, false, component);
    }
}
