/*
 * Binds a GenericItem with Boolean data to a row showing a title, a selection icon and a divider
 * image. All four views are found by mapBindings without an id map and are kept as fields. setItem
 * marks bit 0x1 and invalidateAll marks bit 0x2; executeBindings redraws every view when either
 * bit is set.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR2;

import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

public class GenericItemBinding3 extends ItemAcceptanceCameraExamBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    /**
     * All bits start set; invalidateAll in the constructor replaces them with 0x2.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView view;

    public GenericItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    public GenericItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets no views; this class keeps the root, title, icon and divider itself.
        super(bindingComponent, root, 0
                                    ,  0) ;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);

        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);

        this.view = (ImageView) bindings[3];
        this.view.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // The item is read into a local once, so the whole pass uses one item.
        final GenericItem<Boolean> item = this.mItem;

        String itemTitle = null;
        Boolean isSelcted = null;
        boolean showDivider = false;

        // 0x3 covers both the item bit and the full-invalidate bit.
        if (((localDirtyFlags & 0x3L) != 0)) {
            if (item != null) {
                itemTitle = item.getTitle();
                isSelcted = item.getData();
                showDivider = item.isShowDivider();
            }
            // A missing item or null data becomes false, so no null reaches the icon binding; data
            // that is not a Boolean throws ClassCastException when read.
            isSelcted = Boolean.TRUE.equals(isSelcted);
        }

        if (((localDirtyFlags & 0x3L) != 0)) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            // With no item, the title is set to null and both image bindings receive false.
            AppBindingAdapter.bindVisibleOrInvisible(this.iconView, isSelcted);
            AppBindingAdapter.bindVisibleOrInvisible(this.view, showDivider);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so changes are never acted on.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isVarSet = true;
        // Only BR2.item is accepted; the cast is unchecked, so a wrong data type fails only later,
        // at binding.
        if (BR2.item == variableId) {
            setItem((GenericItem<Boolean>) variable);
        } else {
            isVarSet = false;
        }
        return isVarSet;
    }

    /**
     * Sets bit 0x1 before requesting a rebind, so the next executeBindings refreshes all three
     * views.
     */
    @Override
    public void setItem(@Nullable GenericItem<Boolean> item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }
}
