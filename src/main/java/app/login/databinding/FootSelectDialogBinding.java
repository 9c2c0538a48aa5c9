/*
 * Typed binding for the login_item_foot_select_dialog layout, exposing its one text view and
 * holding no bindable variables. Each inflate and bind overload reaches inflateInternal or the
 * base bind with that layout id, and the overloads without a component parameter pass
 * DataBindingUtil's default component.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;

public abstract class FootSelectDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView footTv;

    /**
     * footTv is passed in already found; the class only keeps the reference.
     */
    public FootSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView footTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footTv = footTv;
    }

    @NonNull public static FootSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull public static FootSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with attachToRoot false, so the returned root stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FootSelectDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FootSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FootSelectDialogBinding>inflateInternal(inflater, R.layout.login_item_foot_select_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FootSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FootSelectDialogBinding>inflateInternal(inflater, R.layout.login_item_foot_select_dialog, null, false, component);
    }

    @Deprecated
    public static FootSelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns the general ViewDataBinding type.
        return (FootSelectDialogBinding)bind(component, view, R.layout.login_item_foot_select_dialog);
    }
}
