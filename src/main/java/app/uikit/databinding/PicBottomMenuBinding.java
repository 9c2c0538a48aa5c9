/*
 * Shows the item name of a PicBottomMenuBean in a TextView. setMenuBean or setVariable stores the
 * bean in mMenuBean, sets bit 0x1 and schedules a rebind, and executeBindings writes the name into
 * contentText. The constructor maps three slots and passes the divider view and the text view to
 * ItemNormalTextDialogBinding. mDirtyFlags, touched only under the object lock, links the setter
 * to the binding pass.
 */
package app.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

public class PicBottomMenuBinding extends ItemNormalTextDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // normal_line is found by id into slot 2; slots 0 and 1 (the root and the text) come from
        // binding tags.
        sViewsWithIds.put(R.id.normal_line, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public PicBottomMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PicBottomMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the divider view first, then the TextView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; since executeBindings tests the mask 0x3, it
                // rewrites the text just as a new bean does.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.menuBean is accepted; any other id returns false.
        if (BR.menuBean == variableId) {
            setMenuBean((com.velrotia.app.uikit.bean.dialogbean.PicBottomMenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuBean(@Nullable com.velrotia.app.uikit.bean.dialogbean.PicBottomMenuBean MenuBean) {
        this.mMenuBean = MenuBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a bean set during the pass triggers
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // menuBean
        com.velrotia.app.uikit.bean.dialogbean.PicBottomMenuBean menuBean = this.mMenuBean;
        // menuBean != null ? menuBean.itemName : null
        java.lang.String menuBeanItemName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean gives a null name, so contentText receives null rather than the
                // previous name.
                menuBeanItemName = (menuBean != null) ? menuBean.getItemName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, menuBeanItemName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuBean
        flag 1 (0x2L): null
    flag mapping end*/
}
