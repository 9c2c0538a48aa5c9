/*
 * Binds a login configuration screen that has no variables. Its only binding work is a call to
 * AppBindingAdapter.bindNoCopy with true on the user name and password edit fields. The root
 * ConstraintLayout and the two edit fields come from tagged slots 0 to 2. The content layout,
 * title, both input layouts and the submit button are found by id in slots 3 to 7. invalidateAll
 * sets the single dirty bit, and executeBindings makes both calls and clears it.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.CopyableEditText;
import com.velrotia.app.uikit.views.InputLayout;

public class SecretCodeBinding extends UserLoginConfigActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // These ids fill slots 3 to 7, after the three tagged slots.
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.titleTxt, 4);
        sViewsWithIds.put(R.id.secret_code_1_layout, 5);
        sViewsWithIds.put(R.id.secret_code_2_layout, 6);
        sViewsWithIds.put(R.id.submitBtn, 7);
    }

    public SecretCodeBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eight slots, one for each view passed to the superclass.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public SecretCodeBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[3], (ConstraintLayout) objArr[0], (CopyableEditText) objArr[1], (InputLayout) objArr[5], (CopyableEditText) objArr[2], (InputLayout) objArr[6], (Button) objArr[7], (TextView) objArr[4]);
        // invalidateAll replaces this with 1 at the end of the constructor.
        this.mDirtyFlags = -1;
        this.constraintLayout.setTag(null);
        this.userNameEdit.setTag(null);
        this.passwordEdit.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Every id is accepted and ignored, because this binding has no variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs only in a pass that follows invalidateAll, which the constructor triggers. The
        // calls therefore happen on the first binding and again only after a later invalidateAll.
        if ((dirtyFlags & 1) != 0) {
            AppBindingAdapter.bindNoCopy(this.userNameEdit, true);
            AppBindingAdapter.bindNoCopy(this.passwordEdit, true);
        }
    }
}
