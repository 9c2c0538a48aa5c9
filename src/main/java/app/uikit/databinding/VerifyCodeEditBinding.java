/*
 * Gives typed access to the uikit_widget_verify_code_edit_view layout: an edit text from the
 * imported UI kit for the code and a hint text, with no bindable variables. The static inflate and
 * bind methods pass the layout id to the data binding runtime and cast its result. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to those
 * that take one.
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
import com.huawei.uikit.hwedittext.widget.HwEditText;

public abstract class VerifyCodeEditBinding extends ViewDataBinding {

    @NonNull
    public final HwEditText codeInput;
    @NonNull
    public final TextView hintText;

    /**
     * Stores the input and hint views in the order the runtime passes them; both references are
     * final.
     */
    public VerifyCodeEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HwEditText codeInput
            , TextView hintText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.hintText = hintText;
    }


    @Deprecated
    @NonNull
    public static VerifyCodeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflate: the root is not attached and gets no parent layout params.
        return (VerifyCodeEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_widget_verify_code_edit_view, null, false, component);
    }

    @NonNull
    public static VerifyCodeEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VerifyCodeEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToParent false gives the root that parent's layout params
        // without adding it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VerifyCodeEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (VerifyCodeEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_widget_verify_code_edit_view,
                parent, attachToParent, component);
    }

    public static VerifyCodeEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VerifyCodeEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding with the verify code layout's id, so view is expected to be that
        // layout's root.
        return (VerifyCodeEditBinding) bind(component, view, R.layout.uikit_widget_verify_code_edit_view);
    }
}
