/*
 * Binds a dialog body from the uikit_item_normal_2_edit_dialog layout that holds two labelled text
 * inputs. It has no bindable variables. Callers set the label text and read or write the two
 * EditText fields directly once the layout is inflated or bound.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class NormalEditDialogBinding extends ViewDataBinding {

    /**
     * Paired with firstLabel; secondEdit is paired with secondLabel in the same way.
     */
    @NonNull
    public final EditText firstEdit;
    @NonNull
    public final EditText secondEdit;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;

    /**
     * Edits come before labels in this signature, matching the field order, and callers must keep
     * that order.
     */
    public NormalEditDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText firstEdit, EditText secondEdit, TextView firstLabel, TextView secondLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @NonNull
    public static NormalEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Adds the default component, then reaches inflateInternal through the four-argument overload.
     */
    @NonNull
    public static NormalEditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NormalEditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NormalEditDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_normal_2_edit_dialog, null, false, component);
    }

    @Deprecated
    @NonNull
    public static NormalEditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NormalEditDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_normal_2_edit_dialog, root, attachToRoot, component);
    }

    /**
     * Expects the root view of uikit_item_normal_2_edit_dialog; the layout id decides which
     * binding the view gets.
     */
    public static NormalEditDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NormalEditDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (NormalEditDialogBinding)bind(component, view, R.layout.uikit_item_normal_2_edit_dialog);
    }
}
