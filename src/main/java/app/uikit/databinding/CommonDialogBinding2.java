/*
 * Wires a common dialog layout whose only bound work is applying a stroke width of 1.0 to the
 * title and to both buttons. mapBindings fills a ten-slot view array that feeds the base class
 * fields. The views in slots 4 through 9 are matched by id, and the title and buttons are matched
 * by binding tag. The stroke width is applied only on a full rebind, which the constructor
 * requests, because no variable ever raises a dirty bit.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public class CommonDialogBinding2 extends CommonDialogBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 hold the views located by id, while slot 0 is the root, slot 1 the title,
        // and slots 2 and 3 the two buttons, which are the only views with expressions.
        sViewsWithIds.put(R.id.cd_content, 4);
        sViewsWithIds.put(R.id.dialog_common_msg_layout, 5);
        sViewsWithIds.put(R.id.dialog_common_edit, 6);
        sViewsWithIds.put(R.id.dialog_common_layout, 7);
        sViewsWithIds.put(R.id.dialog_common_iv, 8);
        sViewsWithIds.put(R.id.dialog_common_divider, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CommonDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CommonDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Only the three views that carry expressions had binding tags, and those tags are cleared
        // once the views are captured.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0, the only dirty bit, so the first executeBindings applies the stroke widths.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The layout declares no variables, so nothing is stored for any id and true is returned
        // every time.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are registered and
        // there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so an invalidateAll that arrives
            // during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full rebind, because these constant values never need to be applied again
        // otherwise.
        if ((dirtyFlags & 0x1L) != 0) {
            // The width is fixed at 1.0f for all three views, so changing it means editing these
            // three calls together.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindTextStrokeWidth(this.firstButton, 1.0f);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindTextStrokeWidth(this.secondButton, 1.0f);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindTextStrokeWidth(this.titleView, 1.0f);
        }
    }
    // dirty flag: bit 0 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
