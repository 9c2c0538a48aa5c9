/*
 * Binds a bottom menu row: a RelativeLayout root with an image and a divider found by id, plus a
 * title TextView. setMenu stores the menu bean. executeBindings acts only on bit 0x2, which
 * invalidateAll sets, and then applies a text stroke width of 0.7 to the title through
 * AppBindingAdapter.bindTextStrokeWidth.
 */
package app.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.dialogbean.PicBottomMenuBean;

public class PicBottomMenuItemBinding extends NormalChooseDialogItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The image and the divider line fill slots 2 and 3; the title in slot 1 is found by its
        // binding tag.
        sViewsWithIds.put(R.id.normal_choose_img, 2);
        sViewsWithIds.put(R.id.normal_line, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;
    public PicBottomMenuItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the title at 1, the image at 2 and the line at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PicBottomMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects image, line, title, which is not slot order, so each cast relies
        // on its index.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the menu id is handled and other ids return false; a value of the wrong type throws
        // ClassCastException.
        if (BR.menu == variableId) {
            setMenu((com.velrotia.app.uikit.bean.dialogbean.PicBottomMenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable PicBottomMenuBean Menu) {
        this.mMenu = Menu;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes from invalidateAll, so the stroke width is set on the first pass after
        // construction and again after any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindTextStrokeWidth(this.title, 0.7f);
        }
    }
}
