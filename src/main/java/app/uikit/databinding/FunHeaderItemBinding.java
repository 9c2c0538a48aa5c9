/*
 * Declares the views and the funGroup variable of the uikit_fun_header_item layout: a title
 * TextView, a subtitle AppCompatTextView and a FunGroup held in mFunGroup. setFunGroup is
 * abstract, so the subclass decides how a new group reaches the views, while getFunGroup returns
 * the stored field. The static inflate and bind overloads pass that layout id to ViewDataBinding.
 * They fill in the default binding component when none is given.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.funview.FunGroup;

public abstract class FunHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @Bindable
    public FunGroup mFunGroup;

    /**
     * _localFieldCount is forwarded to ViewDataBinding; both views are assigned as given, with no
     * null checks.
     */
    public FunHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * FunHeaderItemBindingImpl stores the group in mFunGroup, sets dirty bit 0x1 and schedules a
     * rebind.
     */
    public abstract void setFunGroup(@Nullable FunGroup funGroup);

    @Nullable
    public FunGroup getFunGroup() {
        // Returns the last value set, which is null before any setFunGroup call.
        return mFunGroup;
    }

    @NonNull
    public static FunHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so root and attachToRoot keep their LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FunHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal's generic return supplies the cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_fun_header_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FunHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_fun_header_item, null, false, component);
    }

    public static FunHeaderItemBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from uikit_fun_header_item.
        return (FunHeaderItemBinding)bind(component, view, R.layout.uikit_fun_header_item);
    }
}
