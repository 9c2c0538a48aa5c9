/*
 * Binds a password-style edit layout that has three views and no variables. The only state is one
 * dirty bit, 0x1, set by invalidateAll, which the constructor calls. executeBindings takes and
 * clears that bit under the lock. When the bit was set, it applies AppBindingAdapter.bindNoCopy to
 * the edit text with true. hasPendingBindings reports true while any bit is still set.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.widgets.errortips.DpErrorTipTextLayout;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;

public class EditTipBinding extends PasswordEditViewWhiteBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public EditTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The root arrives as an array of views. mapBindings collects three slots from them, and
        // because both tables are null, only tagged views fill the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public EditTipBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slot 1 is passed as the edit text, slot 0 as the error tip layout and slot 2 as the
        // toggle icon.
        super(bindingComponent, root[0], 0, (HwEditText) bindings[1], (DpErrorTipTextLayout) bindings[0],
                (ImageView) bindings[2]);
        this.editText.setTag(null);
        this.errorTipLayout.setTag(null);
        this.toggleIcon.setTag(null);
        // Registers this binding on every root view in the array.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses, and it marks the single binding step as due.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs only after invalidateAll, so bindNoCopy is applied once per full invalidation
        // rather than on every pass.
        if ((dirtyFlags & 0x1L) != 0L) {
            AppBindingAdapter.bindNoCopy(this.editText, true);
        }
    }
}
