/*
 * Concrete binding for a password-input dialog layout: a title row, a hint, an edit field and a
 * password-state icon. The two-argument constructor maps seven slots, the root plus ids 1 to 6,
 * and passes the six child views to UploadValueDialogBinding. It keeps the LinearLayout root
 * itself. It has no bound data, so executeBindings only clears the flag that invalidateAll sets.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

/**
 * pwdInputBinding
 */
public class PwdInputBinding extends UploadValueDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the first constructor, for example 5 as the
        // EditText and 6 as the ImageView.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.hint, 3);
        sViewsWithIds.put(R.id.edit_text_layout, 4);
        sViewsWithIds.put(R.id.edit_text, 5);
        sViewsWithIds.put(R.id.iv_pwd_state, 6);
    }

    /**
     * rootLayout
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * -1 leaves the binding pending from creation until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public PwdInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the children in its own parameter order, not in slot order: 5, 4, 3,
        // 6, 2, 1.
        super(bindingComponent, root, 0, (EditText) bindings[5], (RelativeLayout) bindings[4]
                , (TextView) bindings[3], (ImageView) bindings[6],
                (TextView) bindings[2], (LinearLayout) bindings[1]);
        // Slot 0 is the root, kept here because the base type takes only the child views.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public PwdInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough for hasPendingBindings to report true until executeBindings resets
            // the flags.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
