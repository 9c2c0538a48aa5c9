/*
 * Binds a BranchItem bean to a checked text view and a divider view in a list row. setBranchItem,
 * called directly or through setVariable with BR.bean, stores the bean, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the flags
 * under the lock. When either bit is set, it copies the bean's selected state into the checked
 * text view and passes the negated last-child flag to the divider adapter.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import com.velrotia.app.configuration.bean.BranchItem;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class BranchItemBinding2 extends ItemIpdSyncItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout linearLayout;

    // views
    @NonNull
    public final View checkedView;

    public long mDirtyFlags = -1L;

    public BranchItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BranchItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[1]);
        this.checkedTextView.setTag(null);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.checkedView = (View) bindings[2];
        this.checkedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit. executeBindings tests mask 3, so this refreshes the
            // views in the same way a bean change does.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBranchItem((BranchItem) variable);
        } else {
            // Any other variable ID returns false, so the caller can see it was not consumed here.
            // A non-BranchItem passed for BR.bean fails with ClassCastException.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBranchItem(@Nullable BranchItem branchItem) {
        this.mBranchItem = branchItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemSelectedValue = false;
        boolean remindBottomDividerValue = false;
        BranchItem branchItemValue = mBranchItem;
        if ((dirtyFlags & 3) != 0) {


            // With a null bean both values stay false, so the checkbox is cleared and the divider
            // adapter gets true after negation. This is the same result as a bean that is neither
            // selected nor last.
            if (branchItemValue != null) {
                    // read remindBottomDividerValue = branchItem.lastChild
                    remindBottomDividerValue = branchItemValue.isLastChild();
                    // read branchItem.selected
                    itemSelectedValue = branchItemValue.isSelected();
                }


            // read !remindBottomDividerValue
            remindBottomDividerValue = !remindBottomDividerValue;
        }
        if ((dirtyFlags & 3) != 0) {

            this.checkedTextView.setChecked(itemSelectedValue);
            AppBindingAdapter.bindVisibleOrInvisible(this.checkedView, remindBottomDividerValue);
        }
    }

}
