package com.velrotia.app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.BR;
import com.velrotia.app.configuration.R;

/**
 * Binding of fragment_united_setting, the page of the united setting fragments (UnitedSettingFragment,
 * CommonClickItemFragment): the item list and the batch confirm and cancel buttons, found by id.
 * singleSetting hides the buttons (each item is written on its own); itemsEnable carries what the
 * fragment passes, that every item is disabled, which turns the confirm button off; enabledFlag is
 * kept for the click-item page.
 */
public class CommonClickItemBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.rvConfigItem, 1);
        VIEWS_WITH_IDS.put(R.id.tvCancel, 2);
        VIEWS_WITH_IDS.put(R.id.tvConfirm, 3);
    }

    @NonNull
    public final RecyclerView rvConfigItem;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @Nullable
    public Boolean mSingleSetting;

    @Nullable
    public Boolean mItemsEnable;

    @Nullable
    public Boolean mEnabledFlag;

    /** Set by every variable change and invalidateAll; executeBindings runs only while it is set. */
    private boolean mDirty = true;

    public CommonClickItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private CommonClickItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvConfigItem = (RecyclerView) bindings[1];
        this.tvCancel = (TextView) bindings[2];
        this.tvConfirm = (TextView) bindings[3];
        setRootTag(root);
    }

    public void setSingleSetting(@Nullable Boolean singleSetting) {
        this.mSingleSetting = singleSetting;
        mDirty = true;
        requestRebind();
    }

    public void setItemsEnable(@Nullable Boolean itemsEnable) {
        this.mItemsEnable = itemsEnable;
        mDirty = true;
        requestRebind();
    }

    public void setEnabledFlag(@Nullable Boolean enabledFlag) {
        this.mEnabledFlag = enabledFlag;
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.singleSetting) {
            setSingleSetting((Boolean) variable);
        } else if (variableId == BR.itemsEnable) {
            setItemsEnable((Boolean) variable);
        } else if (variableId == BR.enabledFlag) {
            setEnabledFlag((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        int buttons = safeUnbox(mSingleSetting) ? View.GONE : View.VISIBLE;
        tvCancel.setVisibility(buttons);
        tvConfirm.setVisibility(buttons);
        tvConfirm.setEnabled(!safeUnbox(mItemsEnable));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
