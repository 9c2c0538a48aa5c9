/*
 * Binds a Wi-Fi secret form. An Integer type sets the maximum length of the two secret inputs, and
 * a WifiSettingViewModel's enabled LiveData turns the save button on or off. setType and setSite
 * OR bits into mDirtyFlags and request a rebind, the LiveData reports through onFieldChange slot
 * 0, and invalidateAll marks a full pass. executeBindings snapshots and clears the bits, then
 * updates only the views whose masks match.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.CommandCodes;
import com.velrotia.app.login.R;
import app.login.adapter.WifiSettingViewModel;

public class ModifyWifiBindingImpl extends ChargeSiteModifyWifiSecretBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits guarded by this: 0x1 is the enabled LiveData (slot 0), 0x2 type, 0x4 site and 0x10 a
     * full rebind. -1 is replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.wifi_info_layout, 4);
        sViewsWithIds.put(R.id.tv_modify_wifi_name, 5);
        sViewsWithIds.put(R.id.tv_modify_wifi_encryption_type, 6);
        sViewsWithIds.put(R.id.modify_wifi_new_code_input_layout, 7);
        sViewsWithIds.put(R.id.modify_wifi_confirm_code_input_layout, 8);
        sViewsWithIds.put(R.id.tv_pwd_notice, 9);
        sViewsWithIds.put(R.id.scan_qrcode_tv, 10);
    }

    public ModifyWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ModifyWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (com.velrotia.app.uikit.views.InputLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (com.velrotia.app.uikit.views.InputLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.widget.LinearLayout) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secretInput.setTag(null);
        this.confirmInput.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask executeBindings tests, so plain assignment loses no
            // pending update.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false and leave every variable unchanged.
        boolean variableSet = true;
        if (CommandCodes.type == variableId) {
            setType((Integer) variable);
        } else if (CommandCodes.site == variableId) {
            setSite((WifiSettingViewModel) variable);
        } else if (CommandCodes.wifiSecret == variableId) {
            setWifiSecret((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setType(@Nullable Integer EncryptionType) {
        this.mType = EncryptionType;
        synchronized (this) {
            // 0x2 feeds only mask 0x12, the max-length step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CommandCodes.type);
        super.requestRebind();
    }

    @Override
    public void setWifiSecret(@Nullable java.lang.String WifiSecret) {
        this.mWifiSecret = WifiSecret;
    }

    @Override
    public void setSite(@Nullable WifiSettingViewModel Site) {
        this.mSite = Site;
        synchronized (this) {
            // 0x4 feeds mask 0x15, which re-reads site.getEnabled() and re-registers slot 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(CommandCodes.site);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabledState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeEnabledState(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledState, int fieldId) {
        // Only whole-value changes (_all) set 0x1. Returning true lets the base class schedule a
        // rebind.
        if (fieldId == CommandCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer encryptionType = mType;
        WifiSettingViewModel site = mSite;
        androidx.lifecycle.LiveData<java.lang.Boolean> savePwEnabled = null;
        int mEncryptionTypeInt = 0;
        boolean siteSavePwEnabledGetValue = false;
        Boolean siteSavePwEnabledValue = null;
        if ((dirtyFlags & 0x12L) != 0) {
            // A null type unboxes to 0. Example: type 8 gives a max length of 8 on both
            // secretInput and confirmInput.
            mEncryptionTypeInt = ViewDataBinding.safeUnbox(encryptionType);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            if (site != null) {
                savePwEnabled = site.getEnabled();
            }
            // Slot 0 now tracks this LiveData, so its updates come back through
            // onChangeEnabledState.
            updateLiveDataRegistration(0, savePwEnabled);
            if (savePwEnabled != null) {
                siteSavePwEnabledValue = savePwEnabled.getValue();
            }
            // A null site, LiveData or value all unbox to false, leaving saveButton disabled.
            siteSavePwEnabledGetValue = ViewDataBinding.safeUnbox(siteSavePwEnabledValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // bindNoCopy runs only on a full rebind, since its argument is a constant true.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.secretInput, true);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.confirmInput, true);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.secretInput, mEncryptionTypeInt);
            TextViewBindingAdapter.setMaxLength(this.confirmInput, mEncryptionTypeInt);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.saveButton.setEnabled(siteSavePwEnabledGetValue);
        }
    }

}
