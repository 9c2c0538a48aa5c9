/*
 * Binds a layout whose LinearLayout root holds two CopyableEditText fields and three further views
 * that are found by id, and applies one fixed setting to both text fields. The constructor maps
 * the view tree into a six-slot array, hands the typed views to the base class and calls
 * invalidateAll, which sets dirty bit 0x1 and schedules a rebind. executeBindings then consumes
 * that bit and calls AppBindingAdapter.bindNoCopy(true) on each field. No variable or observable
 * field feeds the views, so later passes find nothing dirty unless invalidateAll runs again.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.CopyableEditText;
import com.velrotia.app.uikit.views.InputLayout;

public class AuthenticationPdBinding extends AuthenticationPdBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 5 are filled by looking up these ids, while slots 0 to 2 are the root and the
        // two edit fields read in the constructor, so the count of 6 passed to mapBindings has to
        // cover all of them.
        sViewsWithIds.put(R.id.authentication_pd_rule, 3);
        sViewsWithIds.put(R.id.authentication_pd_layout, 4);
        sViewsWithIds.put(R.id.authentication_pd_sure_layout, 5);
    }

    @NonNull
    public final LinearLayout mRootLayout;

    /**
     * Every bit is set at first, but the constructor's invalidateAll replaces the value with 0x1
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * Creates the binding by mapping the views under the root view.
     *
     * @param component binding component
     * @param view      root view
     */
    public AuthenticationPdBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Creates the binding from already mapped views.
     *
     * @param component binding component
     * @param root      root view
     * @param bindings  binding array
     */
    public AuthenticationPdBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The casts fix which slot feeds which base-class parameter, so the argument order must
        // follow the base constructor and not the slot numbers.
        super(component, root, 0,
                (CopyableEditText) bindings[1], (InputLayout) bindings[4], (AppCompatTextView) bindings[3],
                (CopyableEditText) bindings[2], (InputLayout) bindings[5]);
        mboundView1.setTag(null);
        mboundView2.setTag(null);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared in one locked step, so an invalidateAll that arrives
        // during this pass leaves fresh bits for the next pass instead of being wiped out. For
        // example, right after construction the flags hold 0x1 and both fields get
        // bindNoCopy(true), and a second call finds 0 and does nothing.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        long flags = dirtyFlags & 0x1L;
        if (flags != 0) {
            AppBindingAdapter.bindNoCopy(this.mboundView1, true);
            AppBindingAdapter.bindNoCopy(this.mboundView2, true);
        }
    }
}
