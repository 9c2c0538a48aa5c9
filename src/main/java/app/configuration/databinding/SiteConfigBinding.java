/*
 * Abstract base exposing four views: an item LinearLayout, a site-name edit field, a
 * ConfigMenuView and a SwitchCompat. It also holds two bindable variables, a SiteConfigBean and a
 * BatteryInfoViewModel, each supplied through its own abstract setter that the concrete subclass
 * implements.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import app.siteconfig.support.BatteryInfoViewModel;
import com.velrotia.app.configuration.bean.SiteConfigBean;
import com.velrotia.app.uikit.views.ConfigMenuView;

/**
 * Views and variables of the layout that SiteConfigItemBinding binds.
 */
public abstract class SiteConfigBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final AppCompatEditText siteNameEdit;

    @NonNull
    public final ConfigMenuView uploadCertItem;

    @NonNull
    public final SwitchCompat refreshKeySwitch;

    /**
     * Independent of viewModel. Either variable may be set alone, and each stays null until its
     * setter runs, so bindings must handle either one missing.
     */
    @Bindable
    @Nullable
    protected SiteConfigBean siteConfig;

    @Bindable
    @Nullable
    protected BatteryInfoViewModel viewModel;

    /**
     * Each view has a distinct type here, so a misordered argument fails to compile instead of
     * miswiring.
     */
    protected SiteConfigBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout itemLayout, AppCompatEditText siteNameEdit, ConfigMenuView uploadCertItem, SwitchCompat refreshKeySwitch) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.siteNameEdit = siteNameEdit;
        this.uploadCertItem = uploadCertItem;
        this.refreshKeySwitch = refreshKeySwitch;
    }

    public abstract void setSiteConfig(@Nullable SiteConfigBean siteConfig);

    public abstract void setViewModel(@Nullable BatteryInfoViewModel viewModel);
}
