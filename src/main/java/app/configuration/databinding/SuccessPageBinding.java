/*
 * Controls the cancel button and the visibility of the whole root layout from two nullable Boolean
 * variables. setSecondaryEnabled sets bit 0x1 and setPrimaryEnabled sets 0x2, and each stores its
 * value first and then requests a rebind. invalidateAll sets 0x4. executeBindings snapshots and
 * clears the flags, and for each variable whose bit or the full-rebind bit is set it unboxes the
 * value, with null counting as false, and applies it. The secondary value both shows and enables
 * cancelButton, and the primary value controls the root layout.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.configuration.databinding.BindingVariableIds;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

/**
 * BindingImpl
 */
public class SuccessPageBinding extends CheckChargingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These ids fill slots 2 to 4. Slots 0 and 1 are the tagged root and cancel button, which
        // gives five slots.
        viewIdMap.put(R.id.ivIcon, 2);
        viewIdMap.put(R.id.tvCreateSuccess, 3);
        viewIdMap.put(R.id.btnBottomNextBtn, 4);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    public SuccessPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    public SuccessPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[4], (AppCompatButton) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[3]);
        cancelButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 stands for a full rebind and sits above both variable bits, so the masks 0x5
            // and 0x6 each pair one variable with it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The id decides which setter runs. An unknown id returns false, and a non-Boolean value
        // fails the cast with ClassCastException.
        if (BindingVariableIds.secondaryEnabled == variableId) {
            setSecondaryEnabled((Boolean) variable);
        } else if (BindingVariableIds.primaryEnabled == variableId) {
            setPrimaryEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSecondaryEnabled(@Nullable Boolean secondaryEnabled) {
        // The value is stored before its bit is raised, so the following pass reads the new value.
        this.mSecondaryEnabled = secondaryEnabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.secondaryEnabled);
        super.requestRebind();
    }

    @Override
    public void setPrimaryEnabled(@Nullable Boolean primaryEnabled) {
        this.mPrimaryEnabled = primaryEnabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.primaryEnabled);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean secondaryEnabledJavaLangBooleanFalse;
        boolean primaryEnabledJavaLangBooleanFalse;

        Boolean secondaryEnabled = this.mSecondaryEnabled;
        secondaryEnabledJavaLangBooleanFalse = false;

        Boolean primaryEnabled = this.mPrimaryEnabled;
        primaryEnabledJavaLangBooleanFalse = false;

        // A worked case: after setPrimaryEnabled alone the flags are 0x2, so dl is 0 and pl is
        // 0x2, and only the root's visibility changes. After invalidateAll the flags are 0x4, so
        // both masks match.
        long dl = dirtyFlags & 0x5L;
        if (dl != 0) {
            // safeUnbox maps null to false, so an unset secondary value counts as false.
            secondaryEnabledJavaLangBooleanFalse = ViewDataBinding.safeUnbox(secondaryEnabled);
        }

        long pl = dirtyFlags & 0x6L;
        if (pl != 0) {
            primaryEnabledJavaLangBooleanFalse = ViewDataBinding.safeUnbox(primaryEnabled);
        }

        if (dl != 0) {
            // Visibility and the enabled state follow the same value, so the button is never
            // enabled while that value is false.
            AppBindingAdapter.bindVisibleOrInvisible(cancelButton,secondaryEnabledJavaLangBooleanFalse);
            cancelButton.setEnabled(secondaryEnabledJavaLangBooleanFalse);
        }

        if (pl != 0) {
            // The primary value applies to the whole root layout, so it affects every child view
            // along with it.
            AppBindingAdapter.bindVisibleOrInvisible(rootLayout,primaryEnabledJavaLangBooleanFalse);
        }
    }
}
