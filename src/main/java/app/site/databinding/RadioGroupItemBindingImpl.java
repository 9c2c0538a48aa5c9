/*
 * Binds an item's title to the label of a row that holds a radio group with two radio buttons. The
 * constructor takes the views from mapped slots 0 to 4. setItem sets bit 1 and invalidateAll sets
 * bit 2. executeBindings masks the flags with 3, so either change writes the item's title, or null
 * when there is no item, to the label. The radio group and its buttons only go to the superclass
 * and are not bound here.
 */
package app.site.databinding;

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

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.GenericSection;
import app.config3.StatusCodes;

public class RadioGroupItemBindingImpl extends AcceptanceExamItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two radio buttons and the group take slots 3, 4 and 2; slot 0 (the root) and slot 1
        // (the label) come from their binding tags.
        sViewsWithIds.put(R.id.can_rb, 3);
        sViewsWithIds.put(R.id.can_not_rb, 4);
        sViewsWithIds.put(R.id.radio_group, 2);
    }
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mRootLayout;

    public RadioGroupItemBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View view) {
        // Maps five slots, indexes 0 to 4.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 5, sIncludes, sViewsWithIds));
    }

    public RadioGroupItemBindingImpl(DataBindingComponent bindings, View view, Object[] objs) {
        // The superclass takes the views in its own parameter order, so the arguments run from
        // slot 4 down to slot 1.
        super(bindings, view, 0, (RadioButton) objs[4], (RadioButton) objs[3], (RadioGroup) objs[2], (TextView) objs[1]);
        this.mRootLayout = (ConstraintLayout) objs[0];
        this.mRootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void setItem(@Nullable GenericItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks the item as changed, and the mask of 3 in executeBindings includes it.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(StatusCodes.CODE_135);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        GenericSection item = this.item;
        String label = null;

        // After setItem the flags are 1, and 1 & 3 is 1, so the label is written. After
        // invalidateAll the flags are 2, which also passes the test.
        dirtyFlag = dirtyFlag & 3L;
        if (dirtyFlag != 0) {
            // A null item leaves the label value null, and that null is still written below.
            if (item != null) {
                // read item.title
                label = item.getTitle();
            }
        }
        if (dirtyFlag != 0) {
            TextViewBindingAdapter.setText(this.label, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes bit 2 and discards any bits that were already set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id CODE_135 is accepted; any other id returns false without calling a setter.
        if (StatusCodes.CODE_135 == variableId) {
            setItem((GenericItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
