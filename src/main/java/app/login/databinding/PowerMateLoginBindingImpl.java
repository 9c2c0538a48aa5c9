/*
 * Concrete binding for the power-mate login screen. The constructor resolves seventeen views,
 * keeps the ConstraintLayout root in its own field, passes the other sixteen to
 * PmActivityPowerMateLoginBinding, and requests one rebind. Its only bound behaviour is a call to
 * AppBindingAdapter.bindNoCopy on the password input, made while the full-invalidation flag is
 * set. It has no variables or observed fields.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.CopyableEditText;

public class PowerMateLoginBindingImpl extends PmActivityPowerMateLoginBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public PowerMateLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 and 1, the root and the password input, are found by binding tag; slots 2 to 16
        // come from the id table in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public PowerMateLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
        // Slot indexes follow the id table. For example, btnLogin is slot 15 from R.id.login,
        // tvLoginTitle is slot 5 from R.id.login_title, and btnForgetPassword is slot 14 from
        // R.id.btn_forget_psw.
        super(bindingComponent, root, 0, (TextView) _bindings[16], (TextView) _bindings[14], (LinearLayout) _bindings[4], (ImageView) _bindings[3], (ImageView) _bindings[2], (ImageView) _bindings[10], (ImageView) _bindings[8], (Button) _bindings[15], (TextView) _bindings[5], (LinearLayout) _bindings[9], (EditText) _bindings[7], (LinearLayout) _bindings[6], (CopyableEditText) _bindings[1], (EditText) _bindings[12], (ImageView) _bindings[13], (LinearLayout) _bindings[11]);
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag((String)null);
        // Clears the lookup tags on the two tag-located views so View.getTag is free for other
        // use.
        this.passwordInput.setTag((String)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag and only this method sets it, so bindNoCopy runs after the
            // constructor's call and after any later invalidateAll.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The binding holds no variables, so nothing is stored, yet any id returns true.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The zero initialiser is overwritten at once by the locked copy.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 1L) != 0L) {
            // The argument is the constant true, so repeated passes apply the same setting to
            // passwordInput.
            AppBindingAdapter.bindNoCopy(this.passwordInput, true);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_more, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.input_view, 4);
        sViewsWithIds.put(R.id.login_title, 5);
        sViewsWithIds.put(R.id.user_account_layout, 6);
        sViewsWithIds.put(R.id.user_account, 7);
        sViewsWithIds.put(R.id.iv_user_clear, 8);
        sViewsWithIds.put(R.id.password_layout, 9);
        sViewsWithIds.put(R.id.iv_pwd_state, 10);
        sViewsWithIds.put(R.id.view_verify_code, 11);
        sViewsWithIds.put(R.id.verify_code, 12);
        sViewsWithIds.put(R.id.verify_code_img, 13);
        sViewsWithIds.put(R.id.btn_forget_psw, 14);
        sViewsWithIds.put(R.id.login, 15);
        sViewsWithIds.put(R.id.btn_account_register, 16);
    }
}
