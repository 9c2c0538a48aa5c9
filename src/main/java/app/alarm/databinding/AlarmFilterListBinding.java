/*
 * Binds a filter-choice layout whose root LinearLayout holds a text view for the filterText
 * variable and a RecyclerView found by id. setFilterText stores the string, marks bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the dirty bits under the object lock
 * and writes the text into filterText2.
 */
package app.alarm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;

/**
 * The type Alarm filter list binding.
 *
 */
public class AlarmFilterListBinding extends AlarmFilterChoiceBinding{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The Filter text 2.
     */
    @NonNull
    public final android.widget.TextView filterText2;

    /**
     * The M dirty flags: 0x1 filterText, 0x2 initial binding.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The RecyclerView is located by its id rather than by a binding tag, and it lands in slot
        // 2 of the bindings array that the constructors unpack.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.filterRv, 2);
    }


    /**
     * The constructor function.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public AlarmFilterListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: slot 0 is the root layout, slot 1 is the filter text and slot
        // 2 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AlarmFilterListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.filterText2 = (android.widget.TextView) bindings[1];
        this.filterText2.setTag(null);
        setRootTag(root);
        // Sets the initial-binding bit so that the first executeBindings writes the filter text,
        // even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the -1 start value with bit 0x2. Mask
                // 0x3 in executeBindings refreshes the text when either bit is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only filterText is accepted here. Any other id returns false, so the caller can tell
        // that the variable was not taken.
        if (BR.filterText == variableId) {
            setFilterText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilterText(@Nullable String filterText) {
        this.mFilterText = filterText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filterText);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // then marks a fresh bit for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterText = mFilterText;

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterText2, filterText);
        }
    }
}
