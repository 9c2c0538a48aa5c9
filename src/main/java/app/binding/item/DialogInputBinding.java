/*
 * Typed handle for the input-dialog layout, exposing its editable field, hint text and title as
 * final view fields. The inflate overloads go through inflateInternal with the dialog layout
 * resource, and bindView wraps a view tree that already exists. The overloads without a component
 * argument pass DataBindingUtil's default component on to the deprecated variants. Callers that
 * need a specific component therefore have to use the deprecated forms.
 */
package app.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.common.R;
import com.velrotia.jalrevia.edittext.DPEditText;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class DialogInputBinding extends ViewDataBinding {
    @NonNull
    public final DPEditText inputNormal;
    /**
     * tips and title use two different text view classes with the same simple name, so title is
     * written with its full package.
     */
    @NonNull
    public final HwTextView tips;
    @NonNull
    public final com.huawei.uikit.phone.hwtextview.widget.HwTextView title;

    /**
     * The view parameters come in alphabetical order of field name, not layout order; the subclass
     * picks each one from its mapped slot.
     */
    public DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount, DPEditText inputNormal,
            HwTextView tips, com.huawei.uikit.phone.hwtextview.widget.HwTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputNormal = inputNormal;
        this.tips = tips;
        this.title = title;
    }

    @Deprecated
    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a tree with no parent, which the caller
        // must place itself.
        return (DialogInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_dialog_input, null, false,
                component);
    }

    public static DialogInputBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogInputBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // Binds to an existing tree; the cast assumes the view was inflated from the dialog
        // layout.
        return (DialogInputBinding) bind(component, view, R.layout.site_dialog_input);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_dialog_input, root, attachToRoot,
                component);
    }
}
