/*
 * Concrete binding for a layout with Wi-Fi name, encryption type and new-secret fields, extending
 * ActivityModifyWifiSecretBinding. It maps fourteen view slots, keeps the save button's enabled
 * state in step with a WifiSettingViewModel's enabled LiveData, and applies a no-copy adapter to
 * the two secret inputs. Changes are recorded as bits in pendingFlags: bit 1 when the observed
 * LiveData changes, bit 2 from setViewModel and bit 4 from invalidateAll. executeBindings takes
 * and clears those bits under the lock. It re-reads the LiveData when any bit is set and runs the
 * no-copy setup only for a full invalidation.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.login.adapter.WifiSettingViewModel;
import com.velrotia.app.login.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.InputLayout;
import login.BR;

/**
 * 数据绑定实现类
 */
public class ModifyWifiNameBindingImpl extends ActivityModifyWifiSecretBinding {
    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includes = null;
        // Maps layout ids to binding slots 4 to 13. Slots 0 to 3 (the root, the two inputs and the
        // save button) have no entry here and are the views whose tags the constructor resets.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.wifi_info_layout, 4);
        viewIds.put(R.id.tv_modify_wifi_name_title, 5);
        viewIds.put(R.id.tv_modify_wifi_name, 6);
        viewIds.put(R.id.divider, 7);
        viewIds.put(R.id.tv_modify_wifi_encryption_type_title, 8);
        viewIds.put(R.id.tv_modify_wifi_encryption_type, 9);
        viewIds.put(R.id.tv_modify_wifi_change_title, 10);
        viewIds.put(R.id.modify_wifi_new_code_input_layout, 11);
        viewIds.put(R.id.modify_wifi_confirm_code_input_layout, 12);
        viewIds.put(R.id.tv_pwd_notice, 13);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long pendingFlags = -1;

    /**
     * 构造函数
     */
    public ModifyWifiNameBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 14 is the slot count, one past the highest index in viewIds.
        this(dataBindingComponent, root,
            mapBindings(dataBindingComponent, root, 14, includes, viewIds));
    }

    /**
     * 构造函数
     */
    public ModifyWifiNameBindingImpl(DataBindingComponent dataBindingComponent,
        View root, Object[] bindings) {
        // The local field count of 1 covers the single observed LiveData. The slots are then
        // passed in the parent's parameter order; for example, slot 7 goes in as the divider View
        // and slot 3 becomes btnSave.
        super(dataBindingComponent, root, 1, (View) bindings[7], (AppCompatEditText) bindings[2],
            (InputLayout) bindings[12], (AppCompatEditText) bindings[1],
            (InputLayout) bindings[11], (Button) bindings[3], (TextView) bindings[10],
            (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[6],
            (TextView) bindings[5], (TextView) bindings[13], (RelativeLayout) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags on slots 0 to 3 are reset to null once mapBindings has read them.
        this.rootLayout.setTag(null);
        this.etNewSecret.setTag(null);
        this.etConfirm.setTag(null);
        this.btnSave.setTag(null);
        setRootTag(root);
        // Sets pendingFlags to 4, replacing the initial -1, so the first pass runs every branch
        // including the no-copy setup.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    /**
     * 组件UI绑定
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        WifiSettingViewModel viewModel = mViewModel;
        LiveData<Boolean> enabled = null;
        boolean viewModelEnabled = false;

        // Mask 7 covers bits 1, 2 and 4, so a LiveData change, a new view model or a full
        // invalidation all refresh the enabled state. For example, dirtyFlags 2 gives 2 & 7 = 2
        // and enters this block.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                enabled = viewModel.getEnabled();
            }
            // Registering at local field 0 moves observation to the current LiveData. When there
            // is no view model, null is passed, so a previous view model's LiveData stops feeding
            // onFieldChange.
            updateLiveDataRegistration(0, enabled);

            if (enabled != null) {
                // safeUnbox turns a null value into false, so the button stays disabled until the
                // LiveData holds true.
                viewModelEnabled = ViewDataBinding.safeUnbox(enabled.getValue());
            }
        }

        // Only bit 4 reaches this block, so the no-copy setting is applied on the first bind and
        // after invalidateAll, not on view model or LiveData updates. For example, dirtyFlags 1
        // gives 1 & 4 = 0.
        if ((dirtyFlags & 4) != 0) {
            AppBindingAdapter.bindNoCopy(this.etNewSecret, true);
            AppBindingAdapter.bindNoCopy(this.etConfirm, true);
        }

        if ((dirtyFlags & 7) != 0) {
            this.btnSave.setEnabled(viewModelEnabled);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.getViewModel == variableId) {
            setViewModel((WifiSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 更新数据
     */
    @Override
    public void setViewModel(@Nullable WifiSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings read enabled from this new view model and
            // re-register the observation.
            pendingFlags |= 2;
        }
        notifyPropertyChanged(BR.getViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the enabled LiveData registered in executeBindings.
                return onDataChanged((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onDataChanged(LiveData<Boolean> dataSource, int fieldId) {
        // A change of the LiveData's value comes under BR._all and marks bit 1. Other ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                pendingFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
