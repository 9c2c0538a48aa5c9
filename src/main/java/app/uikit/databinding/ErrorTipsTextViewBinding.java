/*
 * Gives typed access to an error-tips input layout made of an edit text and a
 * DpErrorTipTextLayout, with no bindable variables. Each bind or inflate overload supplies the
 * default DataBindingComponent when none is passed. Each then ends in ViewDataBinding with the
 * uikit_widget_error_tips_text_view_linear layout and casts the result to this type.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.widgets.errortips.DpErrorTipTextLayout;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;

public abstract class ErrorTipsTextViewBinding extends ViewDataBinding {
    /**
     * Final reference fixed at construction; with no bindable variables, nothing in this class
     * writes the field's content.
     */
    @NonNull
    public final HwEditText editText;

    /**
     * The tip layout paired with the edit text, also fixed once the binding is built.
     */
    @NonNull
    public final DpErrorTipTextLayout errorTipLayout;

    public ErrorTipsTextViewBinding(Object obj, View view, int localFieldCount, HwEditText editText, DpErrorTipTextLayout errorTipLayout) {
        super(obj, view, localFieldCount);
        this.editText = editText;
        this.errorTipLayout = errorTipLayout;
    }

    public static ErrorTipsTextViewBinding bind(@NonNull View view) {
        // For a view already inflated from the error-tips layout; the default component is filled
        // in here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ErrorTipsTextViewBinding bind(@NonNull View view, @Nullable Object obj) {
        // ClassCastException results if the binding produced for this layout id is not an
        // ErrorTipsTextViewBinding.
        return (ErrorTipsTextViewBinding) ViewDataBinding.bind(obj, view, R.layout.uikit_widget_error_tips_text_view_linear);
    }

    @NonNull
    public static ErrorTipsTextViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Routes to the parentless overload, so the result is not attached anywhere.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ErrorTipsTextViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ErrorTipsTextViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // When attachToParent is true the inflated views are added to viewGroup during this call.
        return (ErrorTipsTextViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uikit_widget_error_tips_text_view_linear, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ErrorTipsTextViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The null parent means root layout parameters from XML are not applied; the caller
        // attaches the view later.
        return (ErrorTipsTextViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uikit_widget_error_tips_text_view_linear, null, false, obj);
    }
}
