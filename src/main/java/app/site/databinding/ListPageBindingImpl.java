/*
 * Binds the list content card page. Five child views from the static id table fill slots 1 to 5,
 * and slot 0 holds the root LinearLayout, which is kept in this class. Slot 1 is not handed over
 * as a plain view; it is wrapped in its own ContentEmptyBinding. No variables are handled, so
 * setVariable stores nothing and executeBindings only clears the dirty flag.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public class ListPageBindingImpl extends LanleRioListContentCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Index order must match the casts in the constructor. For example, stopService is 5 and
        // is cast to DPGeneralListCell.
        viewIds.put(R.id.contentEmptyCard, 1);
        viewIds.put(R.id.title_bar, 2);
        viewIds.put(R.id.contentListCard, 3);
        viewIds.put(R.id.listContentCard, 4);
        viewIds.put(R.id.stopService, 5);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public ListPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers root slot 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    public ListPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is bound as a ContentEmptyBinding when the view exists, and null is passed
        // otherwise. The other slots go through in the superclass order 3, 4, 5, 2.
        super(bindingComponent, root, 0
                , bindings[1] != null ? ContentEmptyBinding.bind((View) bindings[1]) : null
                , (DPCardBaseCell) bindings[3]
                , (RecyclerView) bindings[4]
                , (DPGeneralListCell) bindings[5]
                , (DPTitleBar) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 0x1 is the only dirty bit, and it serves as the invalidate-all
            // bit.
            dirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
