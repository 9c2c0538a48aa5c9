/*
 * Holds the four views of the alarm setting screen (two buttons, the root ConstraintLayout and a
 * RecyclerView) and offers static factories that either inflate the activity_alarm_setting layout
 * or attach to a view already inflated from it. The factories without a component argument fill in
 * DataBindingUtil's default component and forward to the variants that take one. Every path
 * therefore ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * id, and the result is cast to this type. The concrete subclass that those calls produce supplies
 * the view references through the constructor.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AlarmSettingBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only passes views through, so the caller must supply instances found in the inflated layout;
     * the fields are final and never reassigned.
     */
    public AlarmSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button cancelButton, Button confirmButton, ConstraintLayout rootLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
    @Deprecated
    @NonNull
    public static AlarmSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false inflates the tree standalone, so no parent layout
        // params are applied and the caller must add the returned root view itself.
        return (AlarmSettingBinding)ViewDataBinding.inflateInternal(inflater, com.velrotia.app.configuration.R.layout.activity_alarm_setting, null, false, bindingComponent);

    }

    public static AlarmSettingBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlarmSettingBinding bindWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must come from the activity_alarm_setting
        // layout.
        return (AlarmSettingBinding)ViewDataBinding.bind(bindingComponent, view, com.velrotia.app.configuration.R.layout.activity_alarm_setting);
    }
    @NonNull
    public static AlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlarmSettingBinding inflateWithGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlarmSettingBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root; when it is false, root
        // only supplies layout params.
        return (AlarmSettingBinding)ViewDataBinding.inflateInternal(inflater, com.velrotia.app.configuration.R.layout.activity_alarm_setting, root, attachToRoot, bindingComponent);

    }


}
