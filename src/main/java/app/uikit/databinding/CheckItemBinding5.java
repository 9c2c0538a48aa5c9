/*
 * Binds an app.model.InfoFillItem to a check-item layout by writing the name of the item's model
 * into nameView. Setting the item through setItem or setVariable raises a dirty bit and requests a
 * rebind. executeBindings then snapshots and clears the bits under the object lock, follows item
 * to model to name, and sets the text. The checkbox is only looked up by id and is never written
 * here.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

public class CheckItemBinding5 extends CheckItemBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The checkbox has no binding expression, so mapBindings finds it by view id and puts it
        // in slot 2 of the three-slot array; slot 0 holds the root and slot 1 holds nameView.
        sViewsWithIds.put(R.id.checkbox, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CheckItemBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CheckItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Views captured through binding tags have those tags cleared once they are stored, and
        // setRootTag then ties the root view to this binding.
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit, so the first executeBindings sets the text even if no
        // item is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending bits are replaced; that
                // loses nothing because bit 1 already forces every binding.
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
        // Only BR.item is accepted, and any other id returns false without touching state; a value
        // that is not an InfoFillItem throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((app.model.InfoFillItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.model.InfoFillItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the BR.item change notification first and then schedules executeBindings through
        // requestRebind.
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
            // Copies and zeroes the flags in one locked step, so a setter that runs during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.InfoFillItem item = mItem;
        java.lang.String itemModelName = null;
        com.velrotia.app.platform.set.extend.InfoFillModel itemModel = null;

        // 0x3 covers bit 0 (item changed) and bit 1 (full rebind), and either one recomputes the
        // name.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item or a null model leaves itemModelName null, so nameView gets null
                // text and no exception is thrown.
                if (item != null) {
                    // read item.getModel()
                    itemModel = item.getModel();
                }


                if (itemModel != null) {
                    // read item.model.name()
                    itemModelName = itemModel.name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemModelName);
        }
    }
    // dirty flag: bit 0 is item, bit 1 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
