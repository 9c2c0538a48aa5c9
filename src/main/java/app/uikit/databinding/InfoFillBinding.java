/*
 * Shows one summary text for an InfoFillItem: the name of the model it holds. setItem stores the
 * item, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings reads
 * item.getModel().name() when either bit is set and writes it to the summary view. A missing item
 * or model yields null text.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.platform.set.extend.InfoFillModel;

import app.model.InfoFillItem;

public class InfoFillBinding extends InfoFillSummaryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    // View Data Binding
    public long mDirtyFlags = -1L;

    public InfoFillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, both tagged views: the root layout at 0 and the summary text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public InfoFillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // initialize views
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means everything; setItem uses 0x1, and mask 0x3 covers both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable InfoFillItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((InfoFillItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final InfoFillItem item = this.item;
        String itemGetModelName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Null-safe chain: a null item or a null model leaves the name null.
            final InfoFillModel itemGetModel = item != null ? item.getModel() : null;
            if (itemGetModel != null) {
                itemGetModelName = itemGetModel.name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is written even when it is null, so a cleared item also clears the summary.
            TextViewBindingAdapter.setText(this.summaryView, itemGetModelName);
        }
    }
}
