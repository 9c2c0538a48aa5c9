/*
 * Holds the views of a layout with several root views, an edit text, a card and an image, and has
 * no variables or expressions to evaluate. The View[] constructor maps all roots in one pass and
 * hands the first root to the superclass. Its dirty flags only record whether the first bind is
 * still pending: invalidateAll sets 0x1 and executeBindings clears it.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.huawei.uikit.hwedittext.widget.HwEditText;

public class EditImageBinding extends ImageVerifyEditViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sparseIncludes = new android.util.SparseIntArray();
    static {
        // The image has no binding tag, so it is found by id and placed in slot 2; slots 0 and 1
        // hold the edit text and the card.
        sparseIncludes.put(R.id.iv_image, 2);
    }
    public EditImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, includedLayouts, sparseIncludes));
    }

    public EditImageBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
                , (com.huawei.uikit.hwedittext.widget.HwEditText) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[1]
        );
        this.editText.setTag(null);
        this.cardView.setTag(null);
        // The array overload tags every root, not only root[0].
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // Bits of bindings still to execute; all set until the first bind
    public long dirtyFlags = 0xffffffffffffffffL;
}
