/*
 * Binds the deregister screen's layout to view fields, with no variables or expressions. The
 * constructor collects seven views, hands six to the parent binding's fields, keeps the root
 * itself, then marks the binding dirty. The only shared state is the dirty flag: invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package app.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.login.R;

public class ActivityDeregisterBindingImpl extends DeregisterActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, and slots 1 to
        // 6 match the casts passed to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.deregister_title, 2);
        sViewsWithIds.put(R.id.vProtocolGroup, 3);
        sViewsWithIds.put(R.id.deregister_check_box, 4);
        sViewsWithIds.put(R.id.tvAgreement, 5);
        sViewsWithIds.put(R.id.deregister_check_btn, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDeregisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array that mapBindings fills: the root plus the six views mapped
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityDeregisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields means onFieldChange has nothing to route, so it just returns
        // false.
        super(bindingComponent, root, 0
            , (com.huawei.uikit.hwcheckbox.widget.HwCheckBox) bindings[4]
            , (com.velrotia.jalrevia.button.DPButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag has already done its job of locating the root, so it is cleared
        // once the reference is stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, so any nonzero value means a bind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
