/*
 * Binds one password-requirement row: an icon and a title text under a ConstraintLayout root.
 * setItem stores the requirement, raises dirty bit 0x1 and schedules a rebind, and invalidateAll
 * raises bit 0x2. executeBindings takes and clears the flags; if either bit is set, it reads the
 * requirement's satisfied state and text to pick the icon, enable or disable the title and set its
 * text. setVariable handles only the item variable.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;

import app.dialog.ForceUpdatePasswordDialog;
import app.login.CommandCodes;

public class LoginIconTextBinding extends LoginDialogItemForceUpdateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    // variables
    public long mDirtyFlags = -1L;

    public LoginIconTextBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Three slots are mapped with no id table, so the views are found by their binding tags:
        // root at 0, icon at 1, title at 2.
        this(component, root, mapBindings(component, root, 3 , sIncludes, sViewsWithIds));
    }

    public LoginIconTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ImageView) bindings[1]
        );
        // Clears the binding tag on the view once it has been mapped; the superclass keeps the
        // icon as iconView.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces a full pass, which executeBindings picks up through its 0x3 mask even
            // if no item was ever set.
            mDirtyFlags = 2L;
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
        // Any other id returns false to show this binding does not own it; a value of the wrong
        // type throws ClassCastException at the cast.
        if (CommandCodes.item == variableId) {
            setItem((ForceUpdatePasswordDialog.PasswordRequirement) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ForceUpdatePasswordDialog.PasswordRequirement Item) {
        this.item = Item;
        synchronized(this) {
            // ORs the bit in rather than assigning it, so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CommandCodes.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; a setItem arriving after this point raises bits
            // again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForceUpdatePasswordDialog.PasswordRequirement item = this.item;
        java.lang.String itemText = null;
        boolean itemIsSatisfied = false;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableIconViewContextItemIsSatisfiedR2DrawableLoginRightIconR2DrawableLoginDotIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the text null and satisfied false, so the row shows the dot icon,
            // a disabled title and no text.
            if (item != null) {
                // read item.isSatisfied
                itemIsSatisfied = item.isSatisfied();
                // read item.text
                itemText = item.getText();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsSatisfied) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read AppCompatResources.getDrawable(iconView.getContext(), item.isSatisfied() ? R.drawable.login_right_icon : R.drawable.login_dot_icon)
                androidxAppCompatResourcesGetDrawableIconViewContextItemIsSatisfiedR2DrawableLoginRightIconR2DrawableLoginDotIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), itemIsSatisfied ? R.drawable.login_right_icon : R.drawable.login_dot_icon);
        }
        // For example, a satisfied requirement shows login_right_icon with an enabled title, and
        // an unsatisfied one shows login_dot_icon with a disabled title.
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setImageDrawable(androidxAppCompatResourcesGetDrawableIconViewContextItemIsSatisfiedR2DrawableLoginRightIconR2DrawableLoginDotIcon);
            this.titleText.setEnabled(itemIsSatisfied);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemText);
        }
    }
}
