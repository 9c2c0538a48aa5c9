/*
 * Binds a row to a GenericItem. The row shows the item's title, its value in a marquee text, and a
 * divider-like view in slot 3 whose visibility follows the item's show-divider flag. setItem
 * stores the item, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings reads the item's three properties whenever either bit is set. It swaps an empty
 * value for a single space, then updates all three views together.
 */
package app.uikit.databinding;

import android.text.TextUtils;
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
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.views.MarqueeText;

public class GenericItemBinding2 extends GenericItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final View mboundView3;

    // View Data Binding
    public long mDirtyFlags = -1L;

    public GenericItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With both tables null, the four slots come only from tagged views: the root layout at 0,
        // the name at 1, the marquee at 2 and the extra view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public GenericItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1],
                (MarqueeText) bindings[2]);
        // initialize views
        this.rootLayout.setTag(null);
        mboundView3 = (View) bindings[3];
        mboundView3.setTag(null);
        this.nameView.setTag(null);
        this.marqueeText.setTag(null);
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
            // 0x2 means everything; item changes use 0x1, and mask 0x3 covers both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable GenericItem item) {
        // Stored in mItem, which is the field executeBindings reads.
        this.mItem = item;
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
            setItem((GenericItem) variable);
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
        final GenericItem genericItem = this.mItem;
        String genericItemTitle = null;
        boolean genericItemShowDivider = false;
        String genericItemValue = null;
        boolean genericItemValueIsEmpty = false;
        String genericItemValueConvertValueIsEmpty = null;

        if ((dirtyFlags & 0x3L) != 0L) {
            // With a null item, the title and value stay null and the divider flag stays false.
            // The divider is then not shown, and the value takes the empty case.
            if (genericItem != null) {
                genericItemTitle = genericItem.getTitle();
                genericItemValue = genericItem.getValue();
                genericItemShowDivider = genericItem.isShowDivider();
            }
            // TextUtils.isEmpty is true for both null and zero length, and either case sets 0x8
            // below; otherwise 0x4 is set.
            genericItemValueIsEmpty = TextUtils.isEmpty(genericItemValue);
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= genericItemValueIsEmpty ? 0x8L : 0x4L;
            }
        }
        // an empty value is shown as a single space
        if ((dirtyFlags & 0x3L) != 0L) {
            // For example, a value of "" or null becomes " ", while "12 kg" passes through
            // unchanged.
            genericItemValueConvertValueIsEmpty = genericItemValueIsEmpty ? " " : genericItemValue;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The divider flag goes to bindVisibleOrInvisible for slot 3. All three views share
            // mask 0x3, so they always update together.
            AppBindingAdapter.bindVisibleOrInvisible(this.mboundView3, genericItemShowDivider);
            TextViewBindingAdapter.setText(this.nameView, genericItemTitle);
            TextViewBindingAdapter.setText(this.marqueeText, genericItemValueConvertValueIsEmpty);
        }
    }
}
