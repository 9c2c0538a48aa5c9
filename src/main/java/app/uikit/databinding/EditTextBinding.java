/*
 * Binds a layout of a code-entry edit field and a hint text. It is built from an array of root
 * views rather than a single root, and has no variables and no bound expressions. The constructor
 * takes the views from the two mapped slots, clears their tags and tags the roots. It then
 * schedules a rebind that only clears the dirty flag.
 */
package app.uikit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.huawei.uikit.hwedittext.widget.HwEditText;

public class EditTextBinding extends VerifyCodeEditBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    /**
     * Binding EditTextBinding.
     *
     * @param bindingComponent 绑定组件
     * @param root             加载后的view array
     */
    public EditTextBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
                           @androidx.annotation.NonNull View[] root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent,
                root, 2, sIncludedLayouts, sViewsWithIds));
    }

    public EditTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only the first root view becomes the binding's root. Slot 0 is the edit field and slot 1
        // the hint text.
        super(bindingComponent, root[0], 0, (HwEditText) bindings[0], (TextView) bindings[1]);
        this.codeInput.setTag(null);
        this.hintText.setTag(null);

        // Tags each root view in the array with this binding, not just the first.
        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single pending-pass bit, since there are no variables to track separately.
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
        // With nothing bound, a pass only clears the flag, so hasPendingBindings turns false after
        // the first rebind.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
