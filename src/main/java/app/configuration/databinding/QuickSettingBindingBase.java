/*
 * Holds a confirm button, a FrameLayout and a bindable activity. The views are fixed in the
 * constructor. The activity starts null and is set only through the abstract setActivity.
 */
package app.configuration.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.configuration.ui.QuickSettingActivity;

/**
 * Views and variables of the layout that QuickSettingBinding2 binds.
 */
public abstract class QuickSettingBindingBase extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final FrameLayout fragment;

    /**
     * Declared as the concrete QuickSettingActivity, so only that activity type can be bound here.
     */
    @Bindable
    @Nullable
    protected QuickSettingActivity activity;

    protected QuickSettingBindingBase(Object bindingComponent, View root, int localFieldCount, Button confirmButton, FrameLayout fragment) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.fragment = fragment;
    }

    /**
     * Abstract; the subclass decides what binding the activity does, and null is allowed by the
     * annotation.
     */
    public abstract void setActivity(@Nullable QuickSettingActivity Activity);
}
