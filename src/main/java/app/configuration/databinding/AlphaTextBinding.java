/*
 * A concrete binding for a text layout that has no variables; its one effect is to give the title
 * a text stroke width of 0.4. The constructor maps the root ConstraintLayout and the title view,
 * then calls invalidateAll, which sets the dirty bit and requests a rebind. executeBindings later
 * reads and clears that bit under the object lock and applies the stroke only when the bit was
 * set.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class AlphaTextBinding extends TextBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    public AlphaTextBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // mapBindings fills a two-slot array; the next constructor reads slot 0 as the root layout
        // and slot 1 as the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AlphaTextBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] boundResources
    ) {
        super(
            bindingComponent,
            root,
            0,
            (AppCompatTextView) boundResources[1]
        );
        // Clears the tag that the mapping step used to find the title view.
        titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) boundResources[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this class reads; it stands for reapplying the fixed title
            // attribute.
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
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so an invalidateAll racing with
        // this pass is either handled now or left set for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when bit 0 was pending, so the stroke width is applied once per
            // invalidation rather than on every pass.
            AppBindingAdapter.bindTextStrokeWidth(titleText, 0.4f);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 0 before
     * the first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
