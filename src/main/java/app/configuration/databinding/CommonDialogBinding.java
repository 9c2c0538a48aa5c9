/*
 * Binds a dialog layout and, on the first rebind and any later full rebind, turns off copying on
 * the identifier input. The one-argument constructor collects nine views into a nine-slot array
 * through mapBindings, and the array constructor casts each slot in the order the superclass
 * expects. It then clears the binding tags on the footer and input views and marks everything
 * dirty. No variable is ever stored, so the single bit written by invalidateAll is the only thing
 * that gives executeBindings work to do.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.CopyableEditText;
import com.velrotia.app.uikit.views.InputLayout;

/**
 * BindingImpl
 */
public class CommonDialogBinding extends IdentificationDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each looked-up layout id to its slot in the bindings array. Slots 0 and 1 are not
     * listed because mapBindings fills them from the tagged footer and input views, whose tags the
     * constructor clears afterwards.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cd_content, 2);
        viewIdMap.put(R.id.dialog_common_title_tv, 3);
        viewIdMap.put(R.id.dialog_common_msg_tv, 4);
        viewIdMap.put(R.id.secret_layout, 5);
        viewIdMap.put(R.id.dialog_common_left_btn, 6);
        viewIdMap.put(R.id.dialog_common_divider, 7);
        viewIdMap.put(R.id.dialog_common_right_btn, 8);
    }

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x1
     * before any binding pass runs.
     */
    public long dirtyFlags = -1;

    public CommonDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includedLayouts, viewIdMap));
    }

    public CommonDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[0],
                (ImageView) bindings[7], (Button) bindings[6], (AppCompatTextView) bindings[4],
                (Button) bindings[8], (AppCompatTextView) bindings[3], (CopyableEditText) bindings[1],
                (InputLayout) bindings[5]);
        footerLayout.setTag(null);
        identifierInput.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, so only invalidateAll ever sets
        // dirtyFlags.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and reset happen under one lock, so an invalidateAll that races with this
        // pass re-marks the flags for the next pass instead of being cleared after the fact.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only while bit 0x1 is pending, which means once after construction and again
            // after each invalidateAll.
            AppBindingAdapter.bindNoCopy(identifierInput, true);
        }
    }
}
