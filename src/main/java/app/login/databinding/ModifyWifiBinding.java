/*
 * Binds a password-change form to a max length, a view model that exposes an enabled LiveData, and
 * a string shown in tvWifiName. Each setter stores its value, sets one dirtyFlags bit and requests
 * a rebind. executeBindings snapshots and clears the bits under the lock and updates only the
 * views tied to set bits. The enabled LiveData is observed as local field 0, so its changes set
 * bit 0x1 and update the confirm button without any setter call.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.BR;
import app.login.adapter.WifiSettingViewModel;
import com.velrotia.app.login.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

/**
 * Dirty bits: 0x1 enabled LiveData, 0x2 maxLength, 0x4 viewModel, 0x8 wifiPassword, 0x10 full
 * rebind. For example, mask 0x15 reruns the button block when the LiveData, the view model or
 * everything changed.
 */
public class ModifyWifiBinding extends LoginActivityModifyWifiSecretV2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Id-mapped views take slots 5 to 10 of the 11-slot bindings array.
        viewIdMap.put(R.id.titleContent, 5);
        viewIdMap.put(R.id.wifi_info_layout, 6);
        viewIdMap.put(R.id.tv_modify_wifi_name, 7);
        viewIdMap.put(R.id.tv_modify_wifi_encryption_type, 8);
        viewIdMap.put(R.id.modify_wifi_new_code_input_layout, 9);
        viewIdMap.put(R.id.modify_wifi_confirm_code_input_layout, 10);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Every bit is set at first, and the constructor's invalidateAll replaces this with 0x10.
     */
    public long dirtyFlags = -1L;

    public ModifyWifiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    public ModifyWifiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the enabled LiveData at id 0.
        super(bindingComponent, root, 1,
                (androidx.appcompat.widget.AppCompatEditText)bindings[3],
                (com.velrotia.app.uikit.views.InputLayout)bindings[10],
                (androidx.appcompat.widget.AppCompatEditText)bindings[2],
                (com.velrotia.app.uikit.views.InputLayout)bindings[9],
                (androidx.appcompat.widget.AppCompatButton)bindings[4],
                (android.widget.TextView)bindings[5],
                (android.widget.TextView)bindings[8],
                (android.widget.TextView)bindings[7],
                (androidx.appcompat.widget.AppCompatTextView)bindings[1],
                (android.widget.LinearLayout)bindings[6]);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        etNewCode.setTag(null);
        etConfirmCode.setTag(null);
        btnConfirm.setTag(null);
        tvWifiName.setTag(null);
        // Stores this binding on the root view after the tags used to find views have been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * @param maxLength 最大输入长度
     */
    @Override
    public void setMaxLength(@Nullable java.lang.Integer maxLength) {
        // The value is stored before the bit is set under the lock, so the next pass reads it.
        this.maxLength = maxLength;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.maxLength);
        super.requestRebind();
    }

    @Override
    public void setWifiPassword(@Nullable java.lang.String wifiPassword) {
        this.wifiPassword = wifiPassword;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.wifiPassword);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable WifiSettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes the pending bits and clears them under the lock; bits set during the pass stay for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer maxLength = this.maxLength;
        int maxLengthLength = 0;
        WifiSettingViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled = null;
        java.lang.Boolean viewModelEnabledGetValue = null;
        java.lang.String wifiPassword = this.wifiPassword;
        boolean viewModelEnabledGetValueBoolean = false;

        // A null maxLength unboxes to 0, and that 0 is what both edit texts receive as their max
        // length.
        if ((dirtyFlags & 0x12L) != 0) {
            // 数据绑定
            maxLengthLength = androidx.databinding.ViewDataBinding.safeUnbox(maxLength);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // viewModel.getEnabled()
            if (viewModel != null) {
                viewModelEnabled = viewModel.getEnabled();
            }
            // Registered even with null, so the LiveData of an earlier view model stops being
            // observed.
            updateLiveDataRegistration(0, viewModelEnabled);

            // viewModel.getEnabled().getValue()
            if (viewModelEnabled != null) {
                viewModelEnabledGetValue = viewModelEnabled.getValue();
            }
            // A null view model, LiveData or value unboxes to false, which leaves the confirm
            // button disabled.
            viewModelEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
        }

        // The no-copy setting is applied to both code fields only on a full pass.
        if ((dirtyFlags & 0x10L) != 0) {
            AppBindingAdapter.bindNoCopy(this.etNewCode, true);
            AppBindingAdapter.bindNoCopy(this.etConfirmCode, true);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 数据绑定
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etNewCode, maxLengthLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etConfirmCode, maxLengthLength);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // 按钮使能
            this.btnConfirm.setEnabled(viewModelEnabledGetValueBoolean);
        }
        // wifiPassword becomes tvWifiName's text; a null value sets null text.
        if ((dirtyFlags & 0x18L) != 0) {
            // 文本内容设置
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiName, wifiPassword);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, whether from a setter, the LiveData or invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because the masks 0x12, 0x15 and 0x18 all include it.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a wrong value type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.maxLength == variableId) {
            setMaxLength((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((WifiSettingViewModel) variable);
        }
        else if (BR.wifiPassword == variableId) {
            setWifiPassword((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the enabled LiveData, is handled.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * For BR.all it sets bit 0x1 and returns true so that a rebind is scheduled; the 0x15 mask
     * then reads the value again.
     */
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled, int fieldId) {
        switch (fieldId) {
            case BR.all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
