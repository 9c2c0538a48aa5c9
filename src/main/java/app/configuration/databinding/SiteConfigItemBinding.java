/*
 * Binds a site configuration card. A SiteConfigBean supplies the site name text and decides
 * whether the footer and upload-certificate rows are shown; a BatteryInfoViewModel supplies an
 * ObservableBoolean that drives the refresh-key switch. Setters and the observable's callback OR
 * bits into dirtyFlags under the instance lock and request a rebind. executeBindings takes and
 * clears those bits, then recomputes only the views whose inputs changed. Bit 0x1 is the
 * observable, 0x2 the bean, 0x4 the view model, and 0x8 a full rebind, which also applies the
 * fixed rounded backgrounds.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR2;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.SiteConfigBean;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.ConfigMenuView;
import app.siteconfig.support.BatteryInfoViewModel;

public class SiteConfigItemBinding extends SiteConfigBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout footerLayout;
    public long dirtyFlags;

    public SiteConfigItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // No id map is given, so all six slots are located through binding tags in the layout.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public SiteConfigItemBinding(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, for the view model's ObservableBoolean.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (ConfigMenuView) bindings[3]
            , (SwitchCompat) bindings[5]
        );
        this.dirtyFlags = -1L;
        // These tags were needed only for mapBindings to locate the views, so they are cleared
        // once the fields hold them.
        this.itemLayout.setTag(null);
        this.siteNameEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[4];
        this.footerLayout.setTag(null);
        this.uploadCertItem.setTag(null);
        this.refreshKeySwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.siteConfig == variableId) {
            setSiteConfig((SiteConfigBean) variable);
        } else if (BR2.viewModel == variableId) {
            setViewModel((BatteryInfoViewModel) variable);
        } else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which every mask tested in
            // executeBindings includes.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            // Index 0 is the only observed field; executeBindings registers it through
            // updateRegistration(0, ...).
            return onSwitchChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onSwitchChanged(ObservableBoolean mSwitchStatus, int fieldId) {
        // Only a change reported under BR2.all marks the switch bit, and returning true lets the
        // base schedule a rebind. Any other field id is ignored.
        if (fieldId == BR2.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSiteConfig(@Nullable SiteConfigBean siteConfig) {
        this.siteConfig = siteConfig;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.siteConfig);
        // A null bean is accepted; executeBindings then falls back to null text and false for both
        // visibility flags.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BatteryInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        // A new view model reruns the switch block, which moves the observer registration to the
        // new model's observable.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed inside the lock, so bits set by another thread during
            // this pass are kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SiteConfigBean siteConfig = this.siteConfig;
        BatteryInfoViewModel viewModel = this.viewModel;
        boolean siteConfigShowUploadSecurityCer = false;
        boolean siteConfigShowManualRefreshKey = false;
        String siteConfigSiteValue = null;
        ObservableBoolean viewModelObservableEnabled = null;
        boolean viewModelObservableEnabledGet = false;

        // 0xa is 0x2 | 0x8, so the bean is read when it changes or on a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {


            if (siteConfig != null) {
                // read siteConfig.showUploadSecurityCer
                siteConfigShowUploadSecurityCer = siteConfig.isShowUploadSecurityCer();
                // read siteConfig.showManualRefreshKey
                siteConfigShowManualRefreshKey = siteConfig.isShowManualRefreshKey();
                // read siteConfig.siteValue
                siteConfigSiteValue = siteConfig.getSiteValue();
            }
        }
        // 0xd is 0x1 | 0x4 | 0x8. After setViewModel alone the flags are 0x4: 0x4 & 0xa is 0, so
        // the bean block is skipped, while 0x4 & 0xd is 0x4, so the switch is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.observableEnabled
                    viewModelObservableEnabled = viewModel.observableEnabled;
                }
                // Registering null drops the listener on any previous observable, so an old view
                // model stops triggering rebinds.
                updateRegistration(0, viewModelObservableEnabled);
                if (viewModelObservableEnabled != null) {
                    viewModelObservableEnabledGet = viewModelObservableEnabled.get();
                }
        }
        // These backgrounds depend on no variable, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            AppBindingAdapter.bindDrawableStyle(this.itemLayout, getColorFromResource(this.itemLayout, R.color.dp_color_container_background), null, this.itemLayout.getResources().getDimension(R.dimen.dp_radius_default_l), 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0.0f);
            AppBindingAdapter.bindDrawableStyle(this.footerLayout, getColorFromResource(this.footerLayout, R.color.dp_color_container_background), null, this.footerLayout.getResources().getDimension(R.dimen.dp_radius_default_l), 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0.0f);
            AppBindingAdapter.bindDrawableStyle(this.uploadCertItem, getColorFromResource(this.uploadCertItem, R.color.dp_color_container_background), null, this.uploadCertItem.getResources().getDimension(R.dimen.dp_radius_default_l), 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0.0f);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.siteNameEdit, siteConfigSiteValue);
            // With a null bean, both rows receive false and the name field receives null.
            AppBindingAdapter.bindVisibleOrGone(this.footerLayout, siteConfigShowManualRefreshKey);
            AppBindingAdapter.bindVisibleOrGone(this.uploadCertItem, siteConfigShowUploadSecurityCer);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Without a view model or observable, the switch is set unchecked.
            CompoundButtonBindingAdapter.setChecked(this.refreshKeySwitch, viewModelObservableEnabledGet);
        }
    }
}
