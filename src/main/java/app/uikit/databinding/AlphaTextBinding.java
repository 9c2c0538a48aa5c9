/*
 * Binds a layout made of a root RelativeLayout and a title text, with no bindable variables. Its
 * only binding work is giving the title a fixed stroke width of 0.7. That happens on the first
 * pass after construction or after any full invalidation. mapBindings fills a two-slot array: slot
 * 0 is the root and slot 1 the title. The constructor then tags the root and marks everything
 * dirty.
 */
package app.uikit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class AlphaTextBinding extends HeadSelectDialogBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Binding AlphaTextBinding.
     *
     * @param bindingComponent 绑定组件
     * @param root             加载后的view view
     */
    public AlphaTextBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
                            @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent,
                root, 2, sIncludedLayouts, sViewsWithIds));
    }

    public AlphaTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is handed to the parent so its title field is filled before the tag clearing
        // below uses it.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tags that mapBindings read to locate these views.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, and executeBindings applies the stroke
            // width when it is set.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a rebind requested while views are
            // updated is recorded for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only after invalidateAll, since nothing else sets bit 0x1.
            AppBindingAdapter.bindTextStrokeWidth(this.titleText, 0.7F);
        }
    }
}
