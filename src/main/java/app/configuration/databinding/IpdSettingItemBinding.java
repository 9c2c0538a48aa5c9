/*
 * Shows the IpdSettingData carried by an item wrapper as two strings: the device name in
 * mboundView1 and the item value in hint. setItem stores the wrapper, raises bit 0x1 and requests
 * a rebind, and invalidateAll sets 0x2. executeBindings swaps out the flags under the lock; when
 * either bit is set, it reads item.getData() and writes both strings. A null item or null data
 * leaves both strings null, so both TextViews are cleared rather than keeping old text.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;
import com.velrotia.app.configuration.R;

public class IpdSettingItemBinding extends IpdConfigStyle1ItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 3 to 5 are located by id. The other slots of the six-entry array hold the root
        // and the views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.sub_signals_rv, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;

    public IpdSettingItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public IpdSettingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.panel.setTag(null);
        this.hint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2; both lie inside the 0x3 mask, so a full pass
                // still reads the current item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled, and other ids return false. The cast accepts any
        // IMultiTypeItem, so a wrapper whose data is not IpdSettingData fails only when getData()
        // is assigned in executeBindings.
        if (BR.item == variableId) {
            setItem((com.velrotia.app.uikit.bean.multitype.IMultiTypeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velrotia.app.uikit.bean.multitype.IMultiTypeItem<com.velrotia.app.platform.configmanager.bean.IpdSettingData> Item) {
        this.item = Item;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so the bit is either seen by the
            // running pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The local copy is what the rest of the method tests; mDirtyFlags is already zero, so
            // changes made during the pass schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Declarations
        com.velrotia.app.uikit.bean.multitype.IMultiTypeItem<com.velrotia.app.platform.configmanager.bean.IpdSettingData> item = this.item;
        // End of Fields
        String itemDataItemValue = null;
        String itemDataDevName = null;
        // Both strings are derived under the same 0x3 test used for the writes below. For example,
        // a non-null item whose getData() returns null leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.velrotia.app.platform.configmanager.bean.IpdSettingData itemData = null;
            if (item != null) {
                // read item.getData()
                itemData = item.getData();
            }
            if (itemData != null) {
                // read itemData.itemValue
                itemDataItemValue = itemData.getItemValue();
                // read itemData.devName
                itemDataDevName = itemData.getDevName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1 receives the device name and hint receives the item value; a null string
            // clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDataDevName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hint, itemDataItemValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
     flag mapping end*/
}
