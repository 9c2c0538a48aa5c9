/*
 * Binds a loading popup layout made of a ConstraintLayout root and a progress bar, with no
 * variables and no bound expressions. The constructor takes the root from slot 0 and the progress
 * bar from slot 1 of a two-slot array. It clears the root's tag, tags the binding root, and
 * schedules one pass that only resets the dirty flags.
 */
package app.uikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velrotia.app.uikit.R;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

public class LoadingAnimationBinding extends LoadingPopupBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The progress bar has an id but no expression, so this map places it in slot 1 instead of
        // a layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadingAnimaView, 1);
    }

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    /**
     * Binding LoadingAnimationBinding.
     *
     * @param bindingComponent 绑定组件
     * @param root             加载后的view view
     */
    public LoadingAnimationBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
                                   @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent,
                root, 2, sIncludedLayouts, sViewsWithIds));
    }

    public LoadingAnimationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the parent as its progress bar field, while the root stays in this class.
        super(bindingComponent, root, 0,
                (HwProgressBar) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only marks that a pass is due. executeBindings has no views to update and
            // just clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, so a flag set on another thread is seen
            // here.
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
        // After this the binding reports no pending bindings until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
