/*
 * Holds two TextViews, appText and historyText, from R.layout.uikit_select_app_or_history. Unlike
 * its sibling bindings, it has no bindable variable, so it exposes no getter or setter and callers
 * work with the views directly. The inflate overloads end in inflateInternal and the bindView
 * overloads end in bind, all with that layout id.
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

public abstract class SelectAppOrHistoryBinding extends ViewDataBinding {

    @NonNull
    public final TextView appText;

    @NonNull
    public final TextView historyText;

    /**
     * The only state is the two view references passed here, in the order appText then
     * historyText.
     */
    public SelectAppOrHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView appText, TextView historyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appText = appText;
        this.historyText = historyText;
    }

    @NonNull
    @Deprecated
    public static SelectAppOrHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Uses a null parent and no attachment, so the returned view is detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_select_app_or_history, null, false, bindingComponent);
    }

    public static SelectAppOrHistoryBinding bindView(@NonNull View view) {
        // Delegates with the default component, which may be null.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectAppOrHistoryBinding bindView(@NonNull View view,
        @Nullable Object component) {
        // Casts the result of bind for uikit_select_app_or_history on this view.
        return (SelectAppOrHistoryBinding) bind(component, view, R.layout.uikit_select_app_or_history);
    }

    @NonNull
    public static SelectAppOrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal through the two-argument overload, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectAppOrHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload further down, supplying the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectAppOrHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Attaches the inflated view to root only if attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_select_app_or_history, root, attachToRoot, bindingComponent);
    }

}
