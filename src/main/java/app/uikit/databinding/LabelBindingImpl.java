/*
 * Concrete binding for the chart marker value item: it maps the inflated view tree into an array,
 * hands two of those views to the ChartMarkerValueItemBinding constructor and keeps the root and a
 * second text view itself. Two string variables, name and unit, come in through setName, setUnit
 * or setVariable; each setter sets a dirty bit and asks for a rebind. executeBindings later reads
 * and clears the bits under the same lock and writes only the views whose inputs changed. Bit 0x4
 * stands for a full rebind, so the first pass after construction writes both texts.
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

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

public class LabelBindingImpl extends ChartMarkerValueItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings only has to place the tagged views and the one id
        // listed below.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The legend view goes to slot 3; slots 0 to 2 are filled from the views' binding tags.
        sViewsWithIds.put(R.id.legendImg, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView valueText;
    /**
     * All bits set until invalidateAll in the constructor replaces them with 0x4.
     */
    public long mDirtyFlags = -1;

    public LabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, the two tagged text views at 1 and 2 and the legend view at 3,
        // matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velrotia.app.uikit.views.CommonView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags only marked views for mapBindings, so they are cleared once the views are in
        // the array; setRootTag then stores this binding on the root so a later bind on that view
        // can find it.
        this.valueView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 on its own makes both unitDirty and nameDirty
                // nonzero in executeBindings.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout.
        if (BR.unit == variableId) {
            setUnit((java.lang.String) variable);
        }
        else if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        // Field first, then the dirty bit, so a binding pass that sees bit 0x2 reads this name.
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules the pass instead of running it, so setting name and unit one
        // after the other leads to a single executeBindings.
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setUnit(@Nullable java.lang.String Unit) {
        this.unit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.unit);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is never a
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen together under the lock, so a setter that runs during
            // this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String unit = this.unit;
        java.lang.String name = this.name;
        // flag 0x1: unit, flag 0x2: name, flag 0x4: full rebind
        long unitDirty = dirtyFlags & 0x5L;
        // Example: after only setName, dirtyFlags is 0x2, so nameDirty is 0x2 and unitDirty is 0,
        // and only valueView is written; after invalidateAll, 0x4 makes both nonzero.
        long nameDirty = dirtyFlags & 0x6L;
        // String concatenation turns a null name into the text "null:"; the label is built only
        // when it will be written.
        java.lang.String nameLabel = nameDirty != 0 ? name + ":" : null;
        if (nameDirty != 0) {
            TextViewBindingAdapter.setText(this.valueView, nameLabel);
        }
        if (unitDirty != 0) {
            // unit is passed as is, so a null unit goes to TextViewBindingAdapter.setText
            // unchanged.
            TextViewBindingAdapter.setText(this.valueText, unit);
        }
    }
}
