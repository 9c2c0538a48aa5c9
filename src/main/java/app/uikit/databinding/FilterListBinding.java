/*
 * Binds a filter title string onto a layout that also holds a RecyclerView. setFilterText stores
 * the text, sets bit 1 and requests a rebind. executeBindings writes the text when bit 1 or the
 * invalidate-all bit 2 is set. The RecyclerView is located by id through sViewsWithIds rather than
 * by tag, and is only passed to the superclass, never bound here.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

public class FilterListBinding extends BottomFilterChoiceBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView filterTitle;
    public long mDirtyFlags;

    public FilterListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout and 1 the title, both from tags, and 2 is the
        // RecyclerView from the id map in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    public FilterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView's tag is not cleared, since it was found by id.
        super(bindingComponent, root, 0, (RecyclerView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.filterTitle = (TextView)bindings[1];
        this.filterTitle.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setFilterText(@Nullable String filterText) {
        this.mFilterText = filterText;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.filterText);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String filterText = this.mFilterText;
        // Mask 3 covers both bits. Flags 1 after the setter, or 2 after invalidateAll, both write
        // the title, a null text included.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.filterTitle, filterText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidate-all bit; bit 1 is reserved for setFilterText.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.filterText == variableId) {
            this.setFilterText((String)variable);
        } else {
            // Any id other than BR.filterText returns false.
            variableSet = false;
        }

        return variableSet;
    }

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the R.id.filterRv view to slot 2, so mapBindings can place it without a tag.
        sViewsWithIds.put(R.id.filterRv, 2);
    }
}
