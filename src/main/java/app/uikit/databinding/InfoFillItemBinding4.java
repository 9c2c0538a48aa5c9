/*
 * Shows the model name of an InfoFillItem as a sub-header title. setSubHeader stores the item,
 * sets bit 1, notifies BR.item and requests a rebind. executeBindings runs when bit 1 or the
 * invalidate-all bit 2 is set. It follows the item to its InfoFillModel and writes that model's
 * name() into the title view. setVariable routes BR.item to the same setter.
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

import app.model.InfoFillItem;
import com.velrotia.app.base.BR;
import com.velrotia.app.platform.set.extend.InfoFillModel;

/**
 * 信息录入子标题布局
 *
 */
public class InfoFillItemBinding4 extends InfoFillSubHeaderBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public InfoFillItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, both from tags: 0 is the root layout and 1 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }

    public InfoFillItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setSubHeader(@Nullable InfoFillItem subHeader) {
        this.mSubHeader = subHeader;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        InfoFillItem subHeader = this.mSubHeader;
        String subHeaderModelName = null;
        // Mask 3 means flags 1 after setSubHeader, or 2 after invalidateAll, both rewrite the
        // title.
        long subHeaderFlags = dirtyFlags & 3L;
        if (subHeaderFlags != 0L) {
            InfoFillModel subHeaderModel = null;
            // A null item or a null model leaves the name null, which is written to the title as
            // is.
            if (subHeader != null) {
                subHeaderModel = subHeader.getModel();
            }

            if (subHeaderModel != null) {
                subHeaderModelName = subHeaderModel.name();
            }
        }

        if (subHeaderFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, subHeaderModelName);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidate-all bit; bit 1 belongs to setSubHeader.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false and stores nothing.
        if (BR.item == variableId) {
            this.setSubHeader((InfoFillItem)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
