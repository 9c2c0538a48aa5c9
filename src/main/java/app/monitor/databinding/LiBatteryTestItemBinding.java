/*
 * Binds one row of the battery test list. The row's LiBatteryTestItem fills titleText with the
 * battery name and switches its background and text colour on the item's selected flag. A click on
 * the root layout calls the activity's onBatteryClicked with that item. Setters and invalidateAll
 * set bits in dirtyFlags (0x1 for the item, 0x2 for the activity, 0x4 for a full pass) and request
 * a rebind. executeBindings takes and clears those bits, then updates only the views whose mask
 * matches. The activity bit touches no view, because the click handler reads mActivity at the
 * moment of the click.
 */
package app.monitor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.LiBatteryTestItem;
import app.monitor.generated.BR;
import binding.listener.IndexedClickListener;
import com.velrotia.app.monitor.libattery.LiBatteryTestActivity;

/**
 *  battery test list item.
 */
public class LiBatteryTestItemBinding extends ItemLiBatteryTestBatteryBinding implements IndexedClickListener.ClickHandler {
    @Nullable
    public static final IncludedLayouts includes = null;

    /**
     * With no id map, only the two tagged views are collected: the root in slot 0 and titleText in
     * slot 1.
     */
    @Nullable
    public static final SparseIntArray viewIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Built with this binding as the handler and index 1; onClick2 does not read the index.
     */
    @Nullable
    public final View.OnClickListener clickListeners;

    // set bits mark bindings that still have to be executed
    public long dirtyFlags = -1L;

    /**
     * Default constructor.
     *
     * @param dataBindingComponent binding component.
     * @param root root view.
     */
    public LiBatteryTestItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, includes, viewIds));
    }

    /**
     * Constructor with bindings.
     *
     * @param bindingComponent binding component.
     * @param root root view.
     * @param bindings bindings.
     */
    public LiBatteryTestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Created before invalidateAll so the first full pass has a listener to attach.
        this.clickListeners = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setTestItem(@Nullable LiBatteryTestItem item) {
        this.mTestItem = item;
        // Update UI with LiBatteryTestItem
        synchronized (this) {
            // OR keeps bits that are already pending, so an item change and an activity change
            // before one pass are both applied.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.testItem);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable LiBatteryTestActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is also inside the 0x5 mask, so a full pass refreshes the title as well as
            // attaching the click listener.
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean continueThrough = true;
        // Unknown ids return false and leave the state unchanged; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.testItem == variableId) {
            setTestItem((LiBatteryTestItem) variable);
        } else if (BR.activity == variableId) {
            setActivity((LiBatteryTestActivity) variable);
        } else {
            continueThrough = false;
        }
        return continueThrough;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations

    @Override
    public final void onClick2(int flag, View view) {
        // Both fields are read at click time. A null item is still passed on, and while no
        // activity is set the click is ignored.
        LiBatteryTestItem item = mTestItem;
        LiBatteryTestActivity testActivity = this.mActivity;
        if (testActivity != null) {
            testActivity.onBatteryClicked(item);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so setters that run during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiBatteryTestItem item = this.mTestItem;
        long dirtyFlagsTmp3 = dirtyFlags & 0x5L;
        String curBatteryName = null;
        Drawable curBgDrawable = null;
        int curTextColor = 0;
        boolean itemSelected = false;
        if (dirtyFlagsTmp3 != 0) {
            // A null item leaves the name null and selection false, which gives the normal
            // background and color_333.
            if (item != null) {
                curBatteryName = item.getBatteryName();
                itemSelected = item.isSelected();
            }
            if (dirtyFlagsTmp3 != 0) {
                dirtyFlags |= itemSelected == true ? 0x50L : 0x28L;
            }
            // Example: a selected item with bit 0x1 set gives 0x1 & 0x5 = 0x1, so the selected
            // background and color_007dff are chosen.
            curBgDrawable = AppCompatResources.getDrawable(titleText.getContext(), itemSelected
                    ? R.drawable.alarm_setting_bg_selected : R.drawable.alarm_setting_bg_normal);
            curTextColor = ViewDataBinding.getColorFromResource(titleText, itemSelected
                    ? R.color.color_007dff : R.color.color_333);
        }
        // Only a full pass attaches the listener; later item changes keep the one already set.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListeners);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.titleText, curBgDrawable);
            TextViewBindingAdapter.setText(this.titleText, curBatteryName);
            this.titleText.setTextColor(curTextColor);
        }
    }
}
