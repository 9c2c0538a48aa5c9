/*
 * Shows a ContactTypeBean's display text in one AppCompatTextView inside a LinearLayout root.
 * setContactType stores the bean, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings consumes the bits and, when either is set, reads getShowContent and writes it to
 * typeText.
 */
package app.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.bean.dialogbean.ContactTypeBean;

public class ContactTypeItemBinding extends NoRightApplyItemBinding {


    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No views are looked up by id; the two-slot array holds only the root and the bound text
     * view.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;
    public ContactTypeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ContactTypeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag used to locate typeText, the only view an expression writes to.
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x2 marks a full refresh and falls within the 0x3 mask that executeBindings
                    // tests.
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
        // Only the contactType id is handled and other ids return false; a value that is not a
        // ContactTypeBean throws ClassCastException.
        if (BR.contactType == variableId) {
            setContactType((com.velrotia.app.uikit.bean.dialogbean.ContactTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactType(@Nullable ContactTypeBean ContactType) {
        // The bean is stored before the bit is set, so the next pass reads it.
        this.mContactType = ContactType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contactType);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the bits under the lock, so a setter running at the same moment
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ContactTypeShowContent = null;
        com.velrotia.app.uikit.bean.dialogbean.ContactTypeBean ContactType = mContactType;

        // Mask 0x3 covers a new bean or a full refresh; a null bean leaves the text null and
        // passes null to the view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ContactType != null) {
                    // read ContactType.showContent
                    ContactTypeShowContent = ContactType.getShowContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, ContactTypeShowContent);
        }
    }
}
