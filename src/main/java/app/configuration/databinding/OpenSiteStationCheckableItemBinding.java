/*
 * Binds one row of the checkable station list from an OpenSiteStationCheckableBean: its title, the
 * current device count from its dev info, and a warning. setCheckableItem stores the item, sets
 * bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock and,
 * when the item bit or the full-rebind bit is set, writes all four bound views. No observable
 * fields are registered, so only a new item or invalidateAll causes a refresh.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationDevBean;

import generated.BR;

/**
 * Supplies the bindings for titleText and countText, which the base type declares, plus two views
 * of its own.
 */
public class OpenSiteStationCheckableItemBinding extends DeviceDiscoveringItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * These are the row's root layout and the warning text view, which the base type has no field
     * for.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final CheckedTextView mboundView3;

    public OpenSiteStationCheckableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: root 0, title 1, count 2 and warning 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public OpenSiteStationCheckableItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.CheckedTextView) bindings[2]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.CheckedTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the all-ones starting value with the full-rebind bit, which mask 0x3
            // in executeBindings covers.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the item id is accepted. An object of another type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setCheckableItem((com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckableItem(@Nullable OpenSiteStationCheckableBean CheckableItem) {
        this.mCheckableItem = CheckableItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String checkableItemTitle = null;
        boolean checkableItemCheckStatus1Int0 = false;
        com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean checkableItem = mCheckableItem;
        java.lang.String checkableItemWarningMsg = null;
        java.lang.Integer checkableItemCheckStatus = null;
        java.lang.String checkableItemDevInfoCurrNumCheckableItem = null;
        OpenSiteStationDevBean checkableItemDevInfo = null;
        int checkableItemCheckStatus1 = 0;
        int checkableItemDevInfoCurrNum = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every read is skipped: the status unboxes to 0, so the warning
                // flag is false, the count text is "0", and the title and warning text stay null.
                if (checkableItem != null) {
                    // read checkableItem.title
                    checkableItemTitle = checkableItem.getTitle();
                    // read checkableItem.warningMsg
                    checkableItemWarningMsg = checkableItem.getWarningMsg();
                    // read checkableItem.checkStatus
                    checkableItemCheckStatus = checkableItem.getCheckStatus();
                    // read checkableItem.devInfo
                    checkableItemDevInfo = checkableItem.getDevInfo();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(checkableItem.checkStatus)
                checkableItemCheckStatus1 = androidx.databinding.ViewDataBinding.safeUnbox(checkableItemCheckStatus);

                // Missing dev info leaves the count at 0.
                if (checkableItemDevInfo != null) {
                    // read checkableItem.devInfo.currNum
                    checkableItemDevInfoCurrNum = checkableItemDevInfo.getCurrNum();
                }


                // a check status of -1 shows the warning and checks the count view
                checkableItemCheckStatus1Int0 = checkableItemCheckStatus1 == -1;

                // Example: a currNum of 4 becomes the text "4".
                checkableItemDevInfoCurrNumCheckableItem = java.lang.String.valueOf(checkableItemDevInfoCurrNum);
        }
        // This repeats the same mask as above, so every view is written whenever the item changed
        // or a full rebind is due.
        if ((dirtyFlags & 0x3L) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.mboundView3, (checkableItemCheckStatus1Int0));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, checkableItemWarningMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, checkableItemTitle);
            // The same flag that gates the warning view's visibility also sets the count view's
            // checked state.
            this.countText.setChecked(checkableItemCheckStatus1Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, checkableItemDevInfoCurrNumCheckableItem);
        }
    }
    // bit 0x1: checkable item, bit 0x2: full rebind
    public  long dirtyFlags = 0xffffffffffffffffL;
}
