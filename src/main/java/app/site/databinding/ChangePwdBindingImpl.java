/*
 * Binds the change password screen. Five views from the static id table fill slots 1 to 5 of a
 * six-slot array, and slot 0 is the root ConstraintLayout. The constructor passes them to the
 * superclass in that constructor's parameter order, not slot order. The password bean is kept
 * through setVariable or setPwdBean. executeBindings only resets the dirty flag, so the fields and
 * button get no values from the bean here.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.site.BR;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.edittext.DPEditText;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public class ChangePwdBindingImpl extends LanleRioActivityChangeBatteryPwdBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Each slot number must match the cast in the three-argument constructor. For example,
        // btnSubmit maps to 5, and slot 5 is cast to DPButton and passed first.
        viewIds.put(R.id.titleBar, 1);
        viewIds.put(R.id.txtLabel, 2);
        viewIds.put(R.id.contentOld, 3);
        viewIds.put(R.id.contentConfirm, 4);
        viewIds.put(R.id.btnSubmit, 5);
    }
    public long dirtyFlags = -1L;

    public ChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers root slot 0 plus the five mapped ids in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    public ChangePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: button (5), confirm field (4), root (0),
        // old field (3), title bar (1), label (2). Reordering these casts would hand views to the
        // wrong fields.
        super(bindingComponent, root, 0
                , (DPButton) bindings[5]
                , (DPEditText) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (DPEditText) bindings[3]
                , (DPTitleBar) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes happen under the instance lock, like the reads in hasPendingBindings and
            // executeBindings. This way no check sees a half-written long value.
            dirtyFlags = 2;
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
        boolean variableSet = true;
        // Only BR.pwdBean is accepted, and any other id returns false. A value that is not a
        // ChangePwdBean throws ClassCastException.
        if (BR.pwdBean == variableId) {
            setPwdBean((com.velrotia.app.platform.usermanager.bean.ChangePwdBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPwdBean(@Nullable com.velrotia.app.platform.usermanager.bean.ChangePwdBean PwdBean) {
        this.pwdBean = PwdBean;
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
