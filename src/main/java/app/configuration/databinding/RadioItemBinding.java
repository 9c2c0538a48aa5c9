/*
 * Binds a question row whose title text comes from a generic item. A radio group and its two
 * buttons are only located by id and keep whatever state the user gives them. setItem stores the
 * item and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the bits
 * under the lock and rewrites the title when either bit is set.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.configuration.R;

import binding.BR;

public class RadioItemBinding extends ItemAcceptanceExamBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The radio views fill slots 2 to 4 by id, the title is slot 1 through its tag and the
        // root is slot 0, so five slots are mapped.
        sViewsWithIds.put(R.id.radio_group, 2);
        sViewsWithIds.put(R.id.can_rb, 3);
        sViewsWithIds.put(R.id.can_not_rb, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public RadioItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: the two buttons (4, then 3), the group 2 and the title 1.
        super(bindingComponent, root, 0, (RadioButton) bindings[4], (RadioButton) bindings[3], (RadioGroup) bindings[2]
           , (TextView) bindings[1]
           );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);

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
        com.velrotia.app.uikit.bean.multitype.GenericItem item = this.item;

        java.lang.String itemTitle = null;

        // 0x3 means a new item (0x1) or a full refresh (0x2). There is no other input, so every
        // pending pass reaches this block.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves itemTitle null, and that null is then written to titleText.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2, which is enough to rewrite the title.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted; other ids return false and the value is ignored.
        if (BR.item == variableId) {
            setItem((com.velrotia.app.uikit.bean.multitype.GenericItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velrotia.app.uikit.bean.multitype.GenericItem Item) {
        // Nothing in executeBindings touches the radio group, so setting a new item does not
        // change the radio selection.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

}
