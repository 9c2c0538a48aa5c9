/*
 * Binds a child row with two TextViews: titleText shows the tip content of a ChildElabelBean, and
 * valueText shows a separate label string. setChildElabel sets dirty bit 0x1, setLabel sets bit
 * 0x2, and invalidateAll sets bit 0x4, so executeBindings updates only the TextView whose inputs
 * are dirty. Each setter writes its field, marks its bit under the lock on this, notifies
 * listeners and requests a rebind.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingvars.BR;

public class ElabelChildBinding extends ElectronicsLabelChildV2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three views are found by their binding tags rather than by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ElabelChildBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ElabelChildBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is part of both masks 0x5 and 0x6, so a full invalidate refreshes both
            // texts.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids other than BR.childElabel and BR.label return false. A value under BR.label that is
        // not a String throws ClassCastException.
        if (BR.childElabel == variableId) {
            setChildElabel((com.velrotia.app.base.bean.ElabelBean.ChildElabelBean) variable);
        } else if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChildElabel(@Nullable com.velrotia.app.base.bean.ElabelBean.ChildElabelBean childElabel) {
        this.mChildElabel = childElabel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.childElabel);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String label) {
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrotia.app.base.bean.ElabelBean.ChildElabelBean childElabel = this.mChildElabel;
        java.lang.String label = this.mLabel;
        java.lang.String childElabelTipContent = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // read childElabel.tipContent
                childElabelTipContent = (childElabel != null ? childElabel.getTipContent() : null);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, childElabelTipContent);
        }
        // Example: after only setLabel, the snapshot is 0x2. Since 0x2 & 0x5 is 0, titleText is
        // untouched, while 0x2 & 0x6 is nonzero, so valueText receives the label.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, label);
        }
    }
}
