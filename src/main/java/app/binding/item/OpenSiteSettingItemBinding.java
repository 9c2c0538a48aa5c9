/*
 * Binds a settings row to a GenericItem holding OpenSiteSettingOrConfigItem data. setItem stores
 * the item and sets bit 0x1, invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings takes and clears those bits under the object's lock, then reads the title,
 * showDivider and the data's showCheckMark. It writes them into the title text, the check mark
 * icon and the divider. If the item or its data is null, the title is bound as null and the flags
 * as false.
 */
package app.binding.item;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.configuration.bean.OpenSiteSettingOrConfigItem;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

import bindingids.BR;

public class OpenSiteSettingItemBinding extends ItemSettingOrConfigNormalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    @NonNull
    public final ImageView checkMarkIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Pending-rebind bits: 0x1 means the item changed and 0x2 means everything was invalidated.
     * The constructor's invalidateAll overwrites the starting value with 0x2.
     */
    public long dirtyFlags = -1;
    static {

        INCLUDES = null;

        VIEW_IDS = null;

    }

    public OpenSiteSettingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views under root. The other constructor reads them by
        // index: 0 is the root layout, 1 the title, 2 the check mark and 3 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    public OpenSiteSettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.checkMarkIcon =
            (ImageView) bindings[2];
        this.checkMarkIcon.setTag(null);

        this.divider =
            (View) bindings[3];
        this.divider.setTag(null);
        setRootTag(root);

        // This runs last, so the first rebind sees all four view fields already assigned.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable GenericItem<OpenSiteSettingOrConfigItem> item) {
        this.mItem = item;
        // The lock guards dirtyFlags against executeBindings, which reads and clears it under the
        // same monitor.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        GenericItem<OpenSiteSettingOrConfigItem> item;
        long dirtyFlags;
        String itemTitle = null;
        OpenSiteSettingOrConfigItem itemData = null;
        boolean itemDataShowCheckMark = false;
        boolean boolItemShowDivider = false;

        // Taking and resetting the flags together means a setItem that arrives during binding sets
        // a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        item = this.mItem;

        // Any set bit triggers a full read. For example, flags 0x2 from invalidateAll re-read
        // mItem even if setItem was never called, which binds a null title and false flags.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.data
                itemData = item.getData();

                // read item.showDivider
                boolItemShowDivider = item.isShowDivider();
            }
            // itemData stays null when item is null, so this test also covers the null-item case.
            if (itemData != null) {
                // read item.data.showCheckMark
                itemDataShowCheckMark = itemData.getShowCheckMark();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            AppBindingAdapter.bindVisibleOrInvisible(this.checkMarkIcon, itemDataShowCheckMark);
            AppBindingAdapter.bindVisibleOrInvisible(this.divider, boolItemShowDivider);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.item so the caller knows the variable is not part
        // of this layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((GenericItem<OpenSiteSettingOrConfigItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
