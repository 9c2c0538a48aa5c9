/*
 * Binds a NetworkConfigItemBean to a row that shows the bean's name and a switch for its selected
 * state. All three views are tagged, so mapBindings fills slots 0 to 2 by tag. setItem sets bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings masks both with 0x3 and, when either is set,
 * copies isSelected into the switch and getName into the text view. A null item resets the row to
 * unchecked with null text.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;
import com.velrotia.app.configuration.bean.NetworkConfigItemBean;

public class NetworkConfigItemBinding3 extends NetworkItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No view is located by id alone; every one is found by its tag.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public NetworkConfigItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NetworkConfigItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwitchCompat) bindings[2],
            (LinearLayout) bindings[0], (TextView) bindings[1]);
        selectSwitch.setTag(null);
        itemLayout.setTag(null);
        nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // The BR.bean id is routed to setItem.
        if (BR.bean == variableId) {
            setItem((NetworkConfigItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable NetworkConfigItemBean Item) {
        this.item = Item;
        synchronized (this) {
            // ORs rather than assigns, so a pending full rebind (0x2) survives.
            mDirtyFlags |= 0x1L;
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
        NetworkConfigItemBean item = this.item;
        long itemDirty = dirtyFlags & 0x3L;
        boolean itemSelected;
        String itemName;
        // The bean is read only when a bit is dirty and the item is non-null; otherwise the
        // defaults false and null are used.
        if (itemDirty != 0 && item != null) {
            itemSelected = item.isSelected();
            itemName = item.getName();
        } else {
            itemSelected = false;
            itemName = null;
        }
        // Both library adapters compare against the view's current state first, so rebinding an
        // unchanged bean does not refire the switch's listener or reset the text.
        if (itemDirty != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectSwitch, itemSelected);
            TextViewBindingAdapter.setText(this.nameView, itemName);
        }
    }
}
