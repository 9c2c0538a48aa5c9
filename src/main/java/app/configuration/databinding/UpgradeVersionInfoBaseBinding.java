/*
 * Keeps a single version text view and declares a bindable UpgradeVersionInfo variable. The
 * subclass implements setVersionInfo and decides how the value reaches the view.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;

/**
 * Views and variables of the layout that UpgradeVersionInfoBinding binds.
 */
public abstract class UpgradeVersionInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView versionView;

    /**
     * Null until setVersionInfo is called. It is protected so that only subclasses write it.
     */
    @Bindable
    @Nullable
    protected UpgradeVersionInfo versionInfo;

    protected UpgradeVersionInfoBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView versionView) {
        super(bindingComponent, root, localFieldCount);
        this.versionView = versionView;
    }

    public abstract void setVersionInfo(@Nullable UpgradeVersionInfo versionInfo);
}
