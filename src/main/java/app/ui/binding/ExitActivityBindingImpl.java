/*
 * Concrete binding for exit_activity that finds the root layout, the content text and the confirm
 * button in one pass over the view tree, and keeps a dirty flag for rebinds. It has no variables,
 * so executeBindings only clears the flag and the remaining overrides accept or ignore their
 * input.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.R;

public class ExitActivityBindingImpl extends ExitActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // The numbers in this table set array positions: content goes to index 1 and btn_confirm
        // to index 2, with index 0 for the root.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
    }

    public ExitActivityBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots cover the root plus the two mapped IDs.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, INCLUDES, sViewsWithIds));
    }

    public ExitActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass takes the button before the text, so index 2 is passed ahead of index 1.
        super(dataBindingComponent, view, 0, (Button) bindings[2], (TextView) bindings[1]);
        // Stays -1 until invalidateAll sets 1 and schedules the first binding pass.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
            // Any nonzero flag, including the starting -1, counts as pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
