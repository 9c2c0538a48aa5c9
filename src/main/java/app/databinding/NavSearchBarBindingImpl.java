/*
 * Concrete SearchTitleBarBinding for a search title bar with a navigation icon, a search view and
 * a right-hand icon inside a LinearLayout. The two-argument constructor maps four views into an
 * array and passes three of them to the superclass. It keeps the root LinearLayout itself, then
 * marks itself dirty and requests a rebind. There are no variables or observed fields, so
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.searchview.DPSearchView;
import com.huawei.uikit.hwimageview.widget.HwImageView;

public class NavSearchBarBindingImpl extends SearchTitleBarBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * The constructor's invalidateAll replaces the initial -1 with 0x1.
     */
    public long mDirtyFlags = -1;

    /**
     * Root LinearLayout from slot 0, kept here because the super call takes no argument for it.
     */
    @NonNull
    public final android.widget.LinearLayout mRootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three child views are found by id: the nav icon in slot 1, the search view in slot 2
        // and the right icon in slot 3.
        sViewsWithIds.put(R.id.ivNavIcon, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.ivRight, 3);
    }

    /**
     * constructor
     *
     * @param bindingComponent DataBindingComponent
     * @param root root
     */
    public NavSearchBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NavSearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        // Slots are passed as 1, 3, 2, so the superclass parameter order decides which field each
        // view fills.
        super(bindingComponent, root, 0, (HwImageView) boundViews[1], (HwImageView) boundViews[3], (DPSearchView) boundViews[2]);
        this.mRootLayout = (android.widget.LinearLayout) boundViews[0];
        // Clears the root's tag once the field holds it; the id-tagged children keep theirs.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because a full rebind is the only kind of pending work.
            this.mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flag under the same lock hasPendingBindings reads; no view is written.
            this.mDirtyFlags = 0;
        }
    }

}
