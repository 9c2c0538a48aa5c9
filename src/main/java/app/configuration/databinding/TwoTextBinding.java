/*
 * Binds a two-column row whose name text and value text are both taken from one text info item.
 * setItem stores the item, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings swaps the bits out under the lock. When either bit is set, it writes the item's
 * name and value, or null to both when there is no item.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

public class TwoTextBinding extends ResAdapterItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public TwoTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All three slots are found by tag because sViewsWithIds is null: 0 is the root, 1 the
        // name and 2 the value.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TwoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]
           );
        this.nameText.setTag(null);
        this.valueText.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.configuration.adapter.TextInfo item = this.mItem;

        java.lang.String itemName = null;
        java.lang.String itemValue = null;

        // Both texts update together because there is no bit per field, so a new item always
        // rewrites the name and the value.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.value
                    itemValue = item.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, itemName);
            TextViewBindingAdapter.setText(this.valueText, itemValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-refresh bit 0x2, which the 0x3 mask includes.
            this.dirtyFlags = 2;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is a plain reference, not an observable, so changes inside it show only after
        // setItem or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false; a value of another type fails at the cast.
        if (BR.item == variableId) {
            setItem((app.configuration.adapter.TextInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.configuration.adapter.TextInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

}
