/*
 * Declares the views of the quick setting screen, a confirm button and a content frame, plus a
 * bindable activity variable, and supplies static factories that inflate or bind the
 * activity_quick_setting layout. The factories without a component argument pass DataBindingUtil's
 * default component to the ones that take it. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result. Subclasses fill the view fields through the
 * constructor and implement setActivity.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.ui.QuickSettingActivity;

public abstract class QuickSettingBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final FrameLayout contentLayout;

    public QuickSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button confirmButton, FrameLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
    }
    @Deprecated
    @NonNull
    public static QuickSettingBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only provides layout params and the caller adds the
        // returned root view itself.
        return (QuickSettingBinding)ViewDataBinding.inflateInternal(inflater, com.velrotia.app.configuration.R.layout.activity_quick_setting, root, attachToRoot, bindingComponent);

    }
    @Deprecated
    @NonNull
    public static QuickSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent, the inflated root gets no parent layout params.
        return (QuickSettingBinding)ViewDataBinding.inflateInternal(inflater, com.velrotia.app.configuration.R.layout.activity_quick_setting, null, false, bindingComponent);

    }

    public static QuickSettingBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuickSettingBinding bindWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast only holds if the view was inflated from activity_quick_setting.
        return (QuickSettingBinding)ViewDataBinding.bind(bindingComponent, view, com.velrotia.app.configuration.R.layout.activity_quick_setting);
    }
    @NonNull
    public static QuickSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuickSettingBinding inflateWithGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public QuickSettingActivity getActivity() {
        // Returns the field as it is, which is null until it is assigned.
        return activity;
    }

    public abstract void setActivity(@Nullable QuickSettingActivity QuickSettingActivity);

    @Bindable
    public QuickSettingActivity activity;
}
