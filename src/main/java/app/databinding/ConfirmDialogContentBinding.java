/*
 * Gives typed access to the single text view of the confirmation dialog content layout. It creates
 * instances either by inflating dp_confirm_dialog_content or by binding a view that is already
 * inflated. Every factory method ends in one of two ViewDataBinding helpers, inflateInternal or
 * bind, and the layout id is always fixed. The overloads without a component argument only add
 * DataBindingUtil's default component. The concrete subclass finds the views and passes them up
 * through the constructor, which just stores them.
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
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ConfirmDialogContentBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view the subclass located, and never reassigned.
     */
    @NonNull
    public final HwTextView textView;

    /**
     * constructor
     *
     * @param _bindingComponent DataBindingComponent
     * @param _root root
     * @param _localFieldCount _localFieldCount
     * @param textView HwTextView
     */
    public ConfirmDialogContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HwTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static ConfirmDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default binding component; the returned root has no parent, so the caller
        // must add it to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmDialogContentBinding inflateIntoGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup group, boolean attachToParent) {
        // Same as the four-argument overload, with DataBindingUtil's default component filled in.
        return inflateIntoGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConfirmDialogContentBinding inflateIntoGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup group, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the inflated root is added to group; with false, group only
        // supplies layout parameters, as LayoutInflater does.
        return ViewDataBinding.<ConfirmDialogContentBinding>inflateInternal(
            inflater, R.layout.dp_confirm_dialog_content, group, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ConfirmDialogContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent and false mean the root gets no parent layout parameters and is not
        // attached anywhere.
        return ViewDataBinding.<ConfirmDialogContentBinding>inflateInternal(inflater,
            R.layout.dp_confirm_dialog_content, null, false, bindingComponent);
    }

    public static ConfirmDialogContentBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfirmDialogContentBinding bindWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id passed here must match the layout the view was inflated from.
        return (ConfirmDialogContentBinding) bind(bindingComponent, view, R.layout.dp_confirm_dialog_content);
    }
}
