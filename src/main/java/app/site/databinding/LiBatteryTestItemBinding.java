/*
 * Binds one battery entry of a battery test list to a toggle button: the checked state follows the
 * test item's selected flag, and every label shows the battery name. A click goes through
 * IndexedClickListener to onClick2, which hands the current test item to the activity's
 * onBatteryClicked. The bits are 0x1 test item, 0x2 activity and 0x4 everything. Setters raise
 * their bit and request a rebind, and executeBindings clears the bits and updates only what the
 * set bits touch.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;
import com.velrotia.app.monitor.bean.LiBatteryTestItem;
import com.velrotia.app.monitor.libattery.LiBatteryTestActivity;
import com.velrotia.jalrevia.choicewidget.DPToggleButton;
import binding.listener.IndexedClickListener;

/**
 * Implementing ClickHandler lets the IndexedClickListener call back into this binding with its id.
 */
public class LiBatteryTestItemBinding extends LiBatteryTestBatteryItemBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // runtime flag
    public long mDirtyFlags = -1L;

    public LiBatteryTestItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two tagged slots: 0 is the root ConstraintLayout and 1 is the toggle button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LiBatteryTestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (DPToggleButton) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.toggleButton.setTag(null);
        setRootTag(root);
        // One listener is created for the life of the binding. Id 1 reaches onClick2 as sourceId.
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is raised only here, and it is the one bit that attaches the click listener.
                mDirtyFlags = 0x4L;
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

    /**
     * Unknown ids return false, and a value of the wrong type throws ClassCastException on the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.testItem == variableId) {
            setTestItem((LiBatteryTestItem) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((LiBatteryTestActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestItem(@Nullable LiBatteryTestItem TestItem) {
        // A new item reruns the view writes in the 0x5 mask, which read it.
        this.mTestItem = TestItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.testItem);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable LiBatteryTestActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Only the flag is raised. No view reads the activity; onClick2 reads mActivity when
            // the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiBatteryTestItem testItem = mTestItem;
        boolean testItemSelected = false;
        String testItemBatteryName = null;

        // 0x5 means test item or everything changed, so the activity bit 0x2 alone changes no
        // view. A null item leaves selected false and the name null, so the button ends up
        // unchecked with null text.
        if ((dirtyFlags & 0x5L) != 0) {
                if (testItem != null) {
                    // read testItem.selected
                    testItemSelected = testItem.isSelected();
                    // read testItem.batteryName
                    testItemBatteryName = testItem.getBatteryName();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(testItemSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same name goes to the text, textOn and textOff, so the label stays the same
            // whether the toggle is on or off.
            CompoundButtonBindingAdapter.setChecked(this.toggleButton, testItemSelected);
            TextViewBindingAdapter.setText(this.toggleButton, testItemBatteryName);
            this.toggleButton.setTextOff(testItemBatteryName);
            this.toggleButton.setTextOn(testItemBatteryName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on full invalidation. Later item changes keep the same
            // listener, which reads the fields at click time.
            this.toggleButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // Both fields are read when the click happens, not when the view was bound, so the latest
        // item and activity are used. sourceId is not checked because this binding has only one
        // listener.
        LiBatteryTestItem testItem = mTestItem;
        LiBatteryTestActivity activity = mActivity;
        // With no activity set, the click does nothing. The item is passed on even when it is
        // null.
        if (activity != null) {
            activity.onBatteryClicked(testItem);
        }
    }
}
