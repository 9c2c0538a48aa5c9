/*
 * Declares the views of a device upgrade row and the ConnDeviceInfo record that a subclass binds
 * into them. The constructor takes each view in parameter order and keeps it in a final field. The
 * record is set only through the abstract setVersionInfo, so a subclass decides how its values
 * reach the icon, the text views and the divider image.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import data.entity.ConnDeviceInfo;

/**
 * Views and variables of the layout that VersionInfoBinding binds.
 */
public abstract class DeviceUpgradeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView versionView;

    @NonNull
    public final TextView snTxt;

    @NonNull
    public final TextView timerTxt;

    @NonNull
    public final ImageView uikitConfigPdLine;

    @NonNull
    public final TextView CheckDeviceUpgradeBinding;

    /**
     * Stays null until a subclass's setVersionInfo stores a record.
     */
    @Bindable
    @Nullable
    protected ConnDeviceInfo versionInfo;

    /**
     * Seven views arrive in parameter order. Swapping two of the same type still compiles, but
     * binds the wrong view to a field.
     */
    protected DeviceUpgradeItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgIcon, ConstraintLayout rootLayout, TextView versionView, TextView snTxt, TextView timerTxt, ImageView uikitConfigPdLine, TextView CheckDeviceUpgradeBinding) {
        super(bindingComponent, root, localFieldCount);
        this.imgIcon = imgIcon;
        this.rootLayout = rootLayout;
        this.versionView = versionView;
        this.snTxt = snTxt;
        this.timerTxt = timerTxt;
        this.uikitConfigPdLine = uikitConfigPdLine;
        this.CheckDeviceUpgradeBinding = CheckDeviceUpgradeBinding;
    }

    public abstract void setVersionInfo(@Nullable ConnDeviceInfo versionInfo);
}
