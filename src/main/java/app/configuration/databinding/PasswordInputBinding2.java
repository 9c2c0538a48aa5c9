/*
 * Binds a password-input dialog layout with no layout variables. The layout has a title row, a
 * hint, an edit field with its own hint, a password-state icon, and cancel and confirm buttons.
 * The constructor finds the nine child views by id and the root by tag, passes the children to the
 * superclass in its parameter order, and schedules one pass. executeBindings writes no view state
 * and only clears the pending flag.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.MarqueeText;

/**
 *  databinding类
 */
public class PasswordInputBinding2 extends FragmentUploadValueBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is reserved for the tagged root,
        // so mapBindings is asked for ten slots.
        viewsWithIds.put(R.id.title_layout, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.hint, 3);
        viewsWithIds.put(R.id.edit_text_layout, 4);
        viewsWithIds.put(R.id.edit_text_hint, 5);
        viewsWithIds.put(R.id.edit_text, 6);
        viewsWithIds.put(R.id.iv_pwd_state, 7);
        viewsWithIds.put(R.id.btn_cancel, 8);
        viewsWithIds.put(R.id.btn_confirm, 9);
    }

    public PasswordInputBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts /* includes */,
                viewsWithIds));
    }

    public PasswordInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the buttons first and the title row last. Every cast index must
        // match the slot from the id table and the view's real type, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[8], (TextView) bindings[9], (EditText) bindings[6], (MarqueeText) bindings[5], (RelativeLayout) bindings[4], (TextView) bindings[3], (ImageView) bindings[7], (TextView) bindings[2], (LinearLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root is the only tagged view, so it is the only one whose tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so hasPendingBindings is true until the first pass runs.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables exist in this layout, and the value is not stored.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means a requested pass has not run yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass consists only of this reset.
            dirtyFlags = 0;
        }
    }
}
