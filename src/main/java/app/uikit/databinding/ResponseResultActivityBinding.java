/*
 * Declares the view fields and the response result variable for the response result screen layout.
 * It creates bindings either by inflating that layout or by binding a view that is already
 * inflated. A subclass must supply setResponseResult, which decides how the bean reaches the
 * views; getResponseResult only returns the stored field.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.ResponseResultBean;

public abstract class ResponseResultActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final Button thirdButton;

    @Bindable
    public ResponseResultBean mResponseResult;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView contentView;

    /**
     * Stores the six views that the caller passes in. _localFieldCount is passed to
     * ViewDataBinding, which uses it as the number of observables that can be registered.
     */
    public ResponseResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, AppCompatButton secondButton, Button thirdButton, ImageView imageView, TextView titleView, TextView contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.imageView = imageView;
        this.titleView = titleView;
        this.contentView = contentView;
    }

    @NonNull
    public static ResponseResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResponseResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates uikit_activity_response_result and returns its binding. With
        // attachToRoot false, the parent only supplies layout parameters and the view is not added
        // to it.
        return androidx.databinding.ViewDataBinding.<ResponseResultActivityBinding>inflateInternal(inflater, R.layout.uikit_activity_response_result, root, attachToRoot, component);
    }

    @NonNull
    public static ResponseResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResponseResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view is not attached to any container.
        return androidx.databinding.ViewDataBinding.<ResponseResultActivityBinding>inflateInternal(inflater, R.layout.uikit_activity_response_result, null, false, component);
    }

    public static ResponseResultActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResponseResultActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view using the response result layout id, then
        // casts it to this type.
        return (ResponseResultActivityBinding) bind(component, view, R.layout.uikit_activity_response_result);
    }

    @Nullable
    public ResponseResultBean getResponseResult() {
        return mResponseResult;
    }

    public abstract void setResponseResult(@Nullable ResponseResultBean responseResult);

}
