package app.configuration.databinding;

import android.view.View;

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
    public final View view0;

    @NonNull
    public final View view1;

    @Bindable
    @Nullable
    protected QuickSettingActivity activity;

    protected QuickSettingBindingBase(Object bindingComponent, View root, int localFieldCount, View view0, View view1) {
        super(bindingComponent, root, localFieldCount);
        this.view0 = view0;
        this.view1 = view1;
    }

    public abstract void setActivity(@Nullable QuickSettingActivity Activity);
}
