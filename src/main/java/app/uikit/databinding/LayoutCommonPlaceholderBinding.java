/*
 * Binding for the placeholder layout, with one variable, a PlaceholderInfo. setVariable or
 * setPlaceholderInfo stores it, sets dirty bit 1, notifies listeners and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock. If either
 * bit was set, it then recomputes the root layout's visibility from the stored info.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.PlaceholderInfo;

/**
 * Binding of layout_common_placeholder: the empty-list page, shown for Placeholder.EMPTY and gone
 * for NORMAL (or no info). Dirty bits: 1 placeholderInfo, 2 everything.
 */
public class LayoutCommonPlaceholderBinding extends PlaceholderBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.placeholder_image, 1);
        sViewsWithIds.put(R.id.placeholder_text, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public LayoutCommonPlaceholderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus the image and text ids mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutCommonPlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them in, so a pending bit 1 is dropped.
            // Bit 2 alone still passes the 3L mask and re-runs the visibility step.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.placeholderInfo. A null passes the cast; a value of another
        // type throws ClassCastException.
        if (BR.placeholderInfo == variableId) {
            setPlaceholderInfo((PlaceholderInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPlaceholderInfo(@Nullable PlaceholderInfo placeholderInfo) {
        this.mPlaceholderInfo = placeholderInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that placeholderInfo changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.placeholderInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the clear happen in one locked step, so a setPlaceholderInfo that
            // arrives during the pass sets its bit again and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 3L covers bit 1 (info set) and bit 2 (invalidateAll). After the constructor the flags
        // are 2, and 2 & 3 = 2, so visibility is computed even if no info was ever set.
        if ((dirtyFlags & 3L) != 0) {
            // A null info and NORMAL both give false, which hides the layout with GONE; only EMPTY
            // gives VISIBLE.
            boolean empty = mPlaceholderInfo != null
                    && mPlaceholderInfo.getPlaceholder() == PlaceholderInfo.Placeholder.EMPTY;
            rootLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
