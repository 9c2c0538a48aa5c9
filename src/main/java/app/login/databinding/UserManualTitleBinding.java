/*
 * Concrete binding for the user-manual item, whose root view is the title text itself.
 * setUserManualInfo stores the info, raises dirty bit 0x1 and schedules a rebind, and
 * invalidateAll raises bit 0x2. executeBindings takes and clears the flags and, when either bit is
 * set, copies the info's title into the text view.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.login.data.bean.UserManualInfo;

import app.login.CommandCodes;

public class UserManualTitleBinding extends UserManualItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public UserManualTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the only mapped view is the root, which becomes the TextView at index
        // 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public UserManualTitleBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        // Clears the binding tag from the root once it has been mapped.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so a bit raised by a concurrent setter survives
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        UserManualInfo userManualInfo = this.userManualInfo;
        java.lang.String stringValue = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null info leaves stringValue null, so the title is set to null text rather than
            // left unchanged.
            if (userManualInfo != null) {
                stringValue = userManualInfo.getTitle();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, stringValue);

            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything; through the 0x3 mask it makes executeBindings redo
            // the title even if no info was ever set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only userManualInfo is handled; other ids return false, and a value that is not a
        // UserManualInfo throws at the cast.
        if (CommandCodes.userManualInfo == variableId) {
            setUserManualInfo((UserManualInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserManualInfo(@Nullable UserManualInfo User) {
        this.userManualInfo = User;
        synchronized (this) {
            // ORing the bit in keeps any pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CommandCodes.userManualInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever triggers a rebind.
        return false;
    }
}
