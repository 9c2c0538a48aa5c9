/*
 * Binds the upgrade-check screen to a PmCheckUpgradeViewModel. It puts the view model's upgrade
 * text in the title and passes check-state flags to the confirm and cancel buttons. Setting the
 * handler, or a LiveData change reported through onFieldChange, ORs a bit into dirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the object lock and
 * updates only the views whose mask overlaps them. Bits 0x1, 0x2 and 0x4 belong to the three
 * observed LiveData slots, 0x8 to the handler, and 0x10 to invalidateAll, which is part of every
 * mask.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.functions.PmCheckUpgradeViewModel;
import app.monitor.generated.BR;

import com.velrotia.app.monitor.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

/**
 * 检查升级绑定
 */
public class CheckUpgradeBinding extends ActivityCheckUpgradeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that carry no binding expression to their slots in the array filled
     * by mapBindings. These slots, 4 to 6, come after slots 0 to 3, which hold the root and the
     * bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.check_upgrade_layout, 4);
        sViewsWithIds.put(R.id.check_upgrade_img, 5);
        sViewsWithIds.put(R.id.check_upgrade_showUpgradeReason, 6);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding pass.
     */
    public long dirtyFlags = -1L;

    /**
     * Instantiates a new Check upgrade binding.
     *
     * @param bindingComponent the binding component
     * @param view             the root
     */
    public CheckUpgradeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots cover the root, three bound views and the three id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public CheckUpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three LiveData observation slots, ids 0 to 2, which are the ids
        // onFieldChange switches on. The array indices passed here match the slots in
        // sViewsWithIds and the bound views.
        super(bindingComponent, root, 3, (android.widget.Button) bindings[3], (android.widget.ImageView) bindings[5],
                (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[6], (android.widget.Button) bindings[2]
        );
        // Tags on the bound views are cleared once mapping is done, and setRootTag then links the
        // root view to this binding.
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view, even before a handler
        // is set.
        invalidateAll();
    }

    /**
     * Set view model.
     *
     * @param viewModel the view model
     */
    @Override
    public void setHandler(@Nullable PmCheckUpgradeViewModel viewModel) {
        this.handler = viewModel;
        // Bit 0x8 is in all three masks in executeBindings, so a new handler makes the pass
        // re-read all three LiveData objects and move each observation slot to the new instances.
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.view_model);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked. Any non-zero value counts as pending,
        // including the initial -1.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10 alone is in every mask and so already forces a
        // full pass.
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.view_model is accepted, and its value is cast to PmCheckUpgradeViewModel without
        // a check. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.view_model == variableId) {
            setHandler((PmCheckUpgradeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots given to updateLiveDataRegistration in executeBindings: 0 is the
        // check state, 1 the upgrade text and 2 the second check-state read. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onCheckStateChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onUpgradeTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onUpgradeResultChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onUpgradeTextChanged(androidx.lifecycle.LiveData<java.lang.String> upgradeText, int fieldId) {
        // Only a change reported as BR._all marks the text dirty. Returning true tells the base
        // binding to schedule a rebind; returning false leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onUpgradeResultChanged(androidx.lifecycle.LiveData<java.lang.Integer> upgradeTestResult, int fieldId) {
        // Sets bit 0x4, which only the cancel-button mask 0x1c includes.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCheckStateChanged(androidx.lifecycle.LiveData<java.lang.Integer> checkState, int fieldId) {
        // Sets bit 0x1, which only the confirm-button mask 0x19 includes.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String upgradeTextGetValue = null;
        boolean checkStateNotChecked = false;
        boolean upgradeResultNotChecked = false;
        PmCheckUpgradeViewModel viewModel = this.handler;

        // 0x1f is the union of every bit. Each inner mask is one field bit plus the handler bit
        // 0x8 and the full-refresh bit 0x10; for example, 0x19 is 0x1 + 0x8 + 0x10. After only an
        // upgrade-text change the flags are 0x2, so only the 0x1a block runs and only the title is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Integer> checkState = null;
                if (viewModel != null) {
                    // read viewModel.checkState
                    checkState = viewModel.getCheckState();
                }
                // Registering in slot 0 makes later changes of this LiveData reach onFieldChange
                // with local id 0. A missing handler, LiveData or value unboxes to 0, which is not
                // 1, so the flag ends up true.
                updateLiveDataRegistration(0, checkState);
                // read viewModel.checkState.getValue() != 1
                checkStateNotChecked = ViewDataBinding.safeUnbox(checkState != null ? checkState.getValue() : null) != 1;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> upgradeText = null;
                if (viewModel != null) {
                    // read viewModel.upgradeText
                    upgradeText = viewModel.getUpgradeText();
                }
                // Slot 1 observation. A missing handler or LiveData leaves the title text null.
                updateLiveDataRegistration(1, upgradeText);
                // read viewModel.upgradeText.getValue()
                upgradeTextGetValue = upgradeText != null ? upgradeText.getValue() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Integer> upgradeResultState = null;
                if (viewModel != null) {
                    // read viewModel.checkState
                    upgradeResultState = viewModel.getCheckState();
                }
                // This block reads getCheckState again and registers that LiveData in slot 2. The
                // cancel-button flag therefore follows the same value as the confirm-button flag,
                // with the same null-to-0 rule.
                updateLiveDataRegistration(2, upgradeResultState);
                // read viewModel.checkState.getValue() != 1
                upgradeResultNotChecked = ViewDataBinding.safeUnbox(upgradeResultState != null ? upgradeResultState.getValue() : null) != 1;
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // The confirm button gets true whenever the check state is not 1, for example 0 or
            // unset.
            AppBindingAdapter.bindVisibleOrGone(this.confirmButton, checkStateNotChecked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, upgradeTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.cancelButton, upgradeResultNotChecked);
        }
    }
}
