/*
 * Holds the views of a dry-item row: the root LinearLayout in slot 0, a title text view in slot 1
 * and an edit text in slot 2, with the last two located by id. No values are bound to these views.
 * The single dirty bit, 0x1, therefore only records that a pass is pending, and executeBindings
 * just clears it.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class DryItemBinding extends DryItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cfg_dry_item_title, 1);
        sViewsWithIds.put(R.id.cfg_dry_item_content, 2);
    }

    /**
     * Stays at -1 until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public DryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 3 covers slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[2],
            (AppCompatTextView) bindings[1]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; hasPendingBindings then reports false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
