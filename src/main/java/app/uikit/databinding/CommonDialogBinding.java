/*
 * Binds a dialog layout whose LinearLayout root holds two Buttons, two AppCompatTextViews, an
 * ImageView, a ConstraintLayout and a nested LinearLayout, and gives three bound views a text
 * stroke width of 1.0. The constructor maps the tree into an eight-slot array, passes the typed
 * views to the base class, clears the tags of the views it binds and calls invalidateAll to set
 * dirty bit 0x1. executeBindings consumes that bit and calls AppBindingAdapter.bindTextStrokeWidth
 * on mboundView2, mboundView3 and mboundView7. With no variables feeding the views, later passes
 * change nothing.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class CommonDialogBinding extends CommonDialogBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 7 come from these id lookups and slots 1 to 3 from the other views the
        // constructor reads, while slot 0 is the root, so the count of 8 given to mapBindings
        // covers every index used.
        sViewsWithIds.put(R.id.cd_content, 4);
        sViewsWithIds.put(R.id.dialog_common_msg_layout, 5);
        sViewsWithIds.put(R.id.dialog_common_msg_tv, 6);
        sViewsWithIds.put(R.id.dialog_common_divider, 7);
    }

    @NonNull
    public final LinearLayout mRootLayout;

    public long mDirtyFlags = -1L;

    /**
     * Creates the binding by mapping the views under the root view.
     *
     * @param component binding component
     * @param view      root view
     */
    public CommonDialogBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Creates the binding from already mapped views.
     *
     * @param component binding component
     * @param root      root view
     * @param bindings  binding array
     */
    public CommonDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters. Because types repeat
        // (two Buttons, two AppCompatTextViews), swapping same-typed slots would still compile but
        // would attach the wrong views.
        super(component, root, 0,
                (ConstraintLayout) bindings[4], (ImageView) bindings[7], (Button) bindings[2],
                (LinearLayout) bindings[5], (AppCompatTextView) bindings[6], (Button) bindings[3],
                (AppCompatTextView) bindings[1]);
        mboundView2.setTag(null);
        mboundView3.setTag(null);
        mboundView7.setTag(null);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        // This sets bit 0x1 so that the first scheduled executeBindings applies the stroke widths.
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
        // The snapshot is taken and cleared under the lock so that bits set during the pass
        // survive for the next one. The first pass sees 0x1 and sets all three widths, and because
        // only invalidateAll sets bits in this class, later calls read 0 and skip the adapter.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        long flags = dirtyFlags & 0x1L;
        if (flags != 0) {
            AppBindingAdapter.bindTextStrokeWidth(this.mboundView2, 1.0F);
            AppBindingAdapter.bindTextStrokeWidth(this.mboundView3, 1.0F);
            AppBindingAdapter.bindTextStrokeWidth(this.mboundView7, 1.0F);
        }
    }
}
