package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.uikit.R;

/**
 * The type Bottom list dialog binding.
 */
public abstract class BottomListDialogBinding extends ViewDataBinding {

    /**
     * The only exposed view. Nothing here sets an adapter or layout manager, so the list stays
     * empty until the caller sets both.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its observed-field
     * tracking.
     */
    public BottomListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    /**
     * Inflate bottom list dialog binding.
     *
     * @param inflater the inflater
     * @param component  the component
     * @return the bottom list dialog binding
     */
    @Deprecated
    @NonNull
    public static BottomListDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the root's XML layout params are dropped until the dialog
        // adds the view.
        return (BottomListDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_bottom_linearn_list_dialog, null, false, component);
    }

    /**
     * Bind default bottom list dialog binding.
     *
     * @param view the view
     * @return the bottom list dialog binding
     */
    public static BottomListDialogBinding bindDefault(@NonNull android.view.View view) {
        // Uses the default component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind bottom list dialog binding.
     *
     * @param view      the view
     * @param component the component
     * @return the bottom list dialog binding
     */
    @Deprecated
    public static BottomListDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Argument order (component, view, layoutId) selects ViewDataBinding's static bind, not
        // this overload, so there is no recursion.
        return (BottomListDialogBinding)bind(component, view, R.layout.uikit_bottom_linearn_list_dialog);
    }

    /**
     * Inflate default bottom list dialog binding.
     *
     * @param inflater the inflater
     * @return the bottom list dialog binding
     */
    @NonNull
    public static BottomListDialogBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with parent default bottom list dialog binding.
     *
     * @param inflater   the inflater
     * @param root       the root
     * @param attachToRoot the attach to root
     * @return the bottom list dialog binding
     */
    @NonNull
    public static BottomListDialogBinding inflateWithParentDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through the deprecated overload, so both paths inflate
        // uikit_bottom_linearn_list_dialog.
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with parent bottom list dialog binding.
     *
     * @param inflater   the inflater
     * @param root the root
     * @param attachToRoot    the attach to root
     * @param component       the component
     * @return the bottom list dialog binding
     */
    @Deprecated
    @NonNull
    public static BottomListDialogBinding inflateWithParent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is null, attachToRoot has no effect.
        return (BottomListDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_bottom_linearn_list_dialog, root, attachToRoot, component);
    }
}
