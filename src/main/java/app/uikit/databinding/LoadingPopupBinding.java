/*
 * Gives typed access to the progress bar, a widget from the imported UI kit, in the
 * uikit_popup_window_loading_view layout; there are no bindable variables. The static inflate and
 * bind methods hand the layout id to the data binding runtime and cast the binding it returns.
 * Each overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the one that takes it.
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
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

public abstract class LoadingPopupBinding extends ViewDataBinding {

    @NonNull
    public final HwProgressBar progressBar;

    /**
     * Stores the progress bar the runtime found; the field is final, so it always refers to that
     * view.
     */
    public LoadingPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HwProgressBar progressBar
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }


    @Deprecated
    @NonNull
    public static LoadingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToParent false, so the popup's root comes back detached and without
        // parent layout params.
        return (LoadingPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_popup_window_loading_view, null, false, component);
    }

    @NonNull
    public static LoadingPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadingPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component, which is whatever DataBindingUtil holds and may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoadingPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (LoadingPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_popup_window_loading_view,
                parent, attachToParent, component);
    }

    public static LoadingPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of the loading popup layout, since that layout id is the
        // one passed to the base bind.
        return (LoadingPopupBinding) bind(component, view, R.layout.uikit_popup_window_loading_view);
    }
}
