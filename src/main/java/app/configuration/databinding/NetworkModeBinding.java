/*
 * Drives a settings screen from two variables, a Boolean switchValue and a
 * NetworkModePriorityBean, by toggling menu visibility, the switch state and the titles of two
 * priority menus. Setters store a value, set a dirty bit (0x1 switch, 0x4 bean) and request a
 * rebind; invalidateAll sets 0x8, which every mask in executeBindings includes. executeBindings
 * snapshots and clears the bits, derives helper bits 0x10 to 0x80 from the switch state, and
 * updates only the views whose inputs changed. The unchecked state, including a null switchValue,
 * shows the six plain menus and lets each priority menu follow its item's isItemVisible; the
 * checked state hides all eight.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.renbedor.bean.NetworkModePriorityBean;
import com.velrotia.app.platform.cloud.bean.BaseConfigBean;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class NetworkModeBinding extends NetworkModeBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 11 to 16 are resolved by id through this map; slots 0 to 10 are found by tag and
        // have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.tv_pms_enabled, 11);
        sViewsWithIds.put(R.id.operation_enterprise_layout, 12);
        sViewsWithIds.put(R.id.proprietary_platform_holder_layout, 13);
        sViewsWithIds.put(R.id.param_advanced, 14);
        sViewsWithIds.put(R.id.certificates_layout, 15);
        sViewsWithIds.put(R.id.loginConfigLayout, 16);
    }
    // dirty flag
    public  long mDirtyFlags = -1;

    public NetworkModeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 0 to 10 found by tag, 11 to 16 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public NetworkModeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[3]
            , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[7]
            , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[15]
            , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[6]
            , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[16]
            , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[4]
            , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[5]
            , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[12]
            , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[14]
            , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[13]
            , (com.velrotia.jalrevia.refreshlayout.DPRefreshView) bindings[0]
            , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags on the eleven views that mapBindings located through them.
        this.firstMenu.setTag(null);
        this.secondMenu.setTag(null);
        this.thirdMenu.setTag(null);
        this.firstPriorityMenu.setTag(null);
        this.secondPriorityMenu.setTag(null);
        this.fourthMenu.setTag(null);
        this.containerLayout.setTag(null);
        this.refreshView.setTag(null);
        this.fifthMenu.setTag(null);
        this.switchMenu.setTag(null);
        this.seventhMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPriorityBean(@Nullable NetworkModePriorityBean PriorityBean) {
        // The bean is stored before bit 0x4 is set and the rebind requested, so the next pass
        // reads the new value.
        this.mPriorityBean = PriorityBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(binding.BR.priorityBean);
        super.requestRebind();
    }
    @Override
    public void setSwitchValue(@Nullable Boolean SwitchValue) {
        this.mSwitchValue = SwitchValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(binding.BR.switchValue);
        super.requestRebind();
    }
    @Override
    public void setSwitchChecked(@Nullable Boolean SwitchChecked) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mSwitchChecked; the switch's checked state is derived from mSwitchValue
        // instead.
        this.mSwitchChecked = SwitchChecked;
    }

    /**
     * executeBindings runs the data binding.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean switchValue = mSwitchValue;
        NetworkModePriorityBean priorityBean = mPriorityBean;
        // 0xd combines the switch bit 0x1, the bean bit 0x4 and the full-invalidate bit 0x8; any
        // of them forces the switch-derived values to be recomputed.
        long switchDirtyFlags = dirtyFlags & 0xdL;
        boolean switchChecked;
        boolean switchOff;
        boolean menusVisible;
        if (switchDirtyFlags != 0) {
            // safeUnbox turns a null switchValue into false, so a missing value behaves as
            // unchecked.
            switchChecked = ViewDataBinding.safeUnbox(switchValue);
            switchOff = !switchChecked;
            if (switchDirtyFlags != 0) {
                // Adds helper bits for later blocks: the unchecked state adds 0xa0 (0x80 and
                // 0x20), which makes the item-visibility reads below run, while the checked state
                // adds 0x50 and leaves those reads skipped because both priority menus are hidden
                // then.
                if (switchOff) {
                    dirtyFlags |= 0xa0L;
                } else {
                    dirtyFlags |= 0x50L;
                }
            }
            // Example: after setSwitchValue(true) the flags are 0x1, become 0x51 above, and 0x51 &
            // 0x9 is nonzero, so menusVisible becomes false and the six plain menus are hidden.
            if ((dirtyFlags & 0x9L) != 0) {
                menusVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(switchOff));
            } else {
                menusVisible = false;
            }
        } else {
            switchChecked = false;
            menusVisible = false;
            switchOff = false;
        }
        // 0xc: a bean change or a full invalidate requires reading the item names and values.
        long priorityDirtyFlags = dirtyFlags & 0xcL;
        // Starts as null so the visibility block below can still test it when this branch is
        // skipped or the bean is null.
        BaseConfigBean priorityBeanFirstPriorityItem = null;
        BaseConfigBean priorityBeanSecondPriorityItem;
        String priorityBeanSecondPriorityItemValue;
        String priorityBeanFirstPriorityItemName;
        String priorityBeanFirstPriorityItemValue;
        String priorityBeanSecondPriorityItemName;
        if (priorityDirtyFlags != 0) {
            if (priorityBean != null) {
                // read priorityBean.getFirstPriorityItem
                priorityBeanFirstPriorityItem = priorityBean.getFirstPriorityItem();
                // read priorityBean.getSecondPriorityItem
                priorityBeanSecondPriorityItem = priorityBean.getSecondPriorityItem();
            } else {
                priorityBeanFirstPriorityItem = null;
                priorityBeanSecondPriorityItem = null;
            }
            // A null item leaves both its title and its content null, and those nulls are written
            // to the menu below.
            if (priorityBeanFirstPriorityItem != null) {
                priorityBeanFirstPriorityItemName = priorityBeanFirstPriorityItem.getName();
                priorityBeanFirstPriorityItemValue = priorityBeanFirstPriorityItem.getValue();
            } else {
                priorityBeanFirstPriorityItemName = null;
                priorityBeanFirstPriorityItemValue = null;
            }
            if (priorityBeanSecondPriorityItem != null) {
                priorityBeanSecondPriorityItemValue = priorityBeanSecondPriorityItem.getValue();
                priorityBeanSecondPriorityItemName = priorityBeanSecondPriorityItem.getName();
            } else {
                priorityBeanSecondPriorityItemValue = null;
                priorityBeanSecondPriorityItemName = null;
            }
        } else {
            priorityBeanFirstPriorityItemValue = null;
            priorityBeanSecondPriorityItem = null;
            priorityBeanSecondPriorityItemValue = null;
            priorityBeanFirstPriorityItemName = null;
            priorityBeanSecondPriorityItemName = null;
        }
        boolean priorityBeanFirstPriorityItemIsItemVisible;
        boolean priorityBeanSecondPriorityItemIsItemVisible;
        // Runs only after the unchecked state added 0xa0; each item is re-read from the bean
        // because the block above is skipped when only the switch changed, e.g.
        // setSwitchValue(false) alone gives 0x1, becoming 0xa1, so names are not read but both
        // visibilities are.
        if ((0xa0L & dirtyFlags) != 0) {
            if ((0x80L & dirtyFlags) != 0) {
                if (priorityBean != null) {
                    priorityBeanFirstPriorityItem = priorityBean.getFirstPriorityItem();
                }
                if (priorityBeanFirstPriorityItem != null) {
                    priorityBeanFirstPriorityItemIsItemVisible = priorityBeanFirstPriorityItem.isItemVisible();
                } else {
                    priorityBeanFirstPriorityItemIsItemVisible = false;
                }
            } else {
                priorityBeanFirstPriorityItemIsItemVisible = false;
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (priorityBean != null) {
                    priorityBeanSecondPriorityItem = priorityBean.getSecondPriorityItem();
                }
                if (priorityBeanSecondPriorityItem != null) {
                    priorityBeanSecondPriorityItemIsItemVisible = priorityBeanSecondPriorityItem.isItemVisible();
                } else {
                    priorityBeanSecondPriorityItemIsItemVisible = false;
                }
            } else {
                priorityBeanSecondPriorityItemIsItemVisible = false;
            }
        } else {
            priorityBeanSecondPriorityItemIsItemVisible = false;
            priorityBeanFirstPriorityItemIsItemVisible = false;
        }
        long visibilityDirtyFlags = 0xdL & dirtyFlags;
        boolean secondPriorityMenuVisible;
        boolean firstPriorityMenuVisible;
        // Example: after invalidateAll with a null switchValue the flags become 0xa8, switchOff is
        // true, and each priority menu takes its item's isItemVisible, or false for a null bean or
        // item.
        if (visibilityDirtyFlags != 0) {
            // a priority menu is only shown while the switch is off and its item is visible
            secondPriorityMenuVisible = !switchOff ? false : priorityBeanSecondPriorityItemIsItemVisible;
            firstPriorityMenuVisible = switchOff ? priorityBeanFirstPriorityItemIsItemVisible : false;
        } else {
            firstPriorityMenuVisible = false;
            secondPriorityMenuVisible = false;
        }
        // 0x9 limits the plain-menu and switch updates to switch changes and full invalidates, so
        // a bean-only update (0x4) leaves them as they were.
        if ((0x9L & dirtyFlags) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.firstMenu, menusVisible);
            AppBindingAdapter.bindVisibleOrGone(this.secondMenu, menusVisible);
            AppBindingAdapter.bindVisibleOrGone(this.thirdMenu, menusVisible);
            AppBindingAdapter.bindVisibleOrGone(this.fourthMenu, menusVisible);
            AppBindingAdapter.bindVisibleOrGone(this.fifthMenu, menusVisible);
            CompoundButtonBindingAdapter.setChecked(this.switchMenu, switchChecked);
            AppBindingAdapter.bindVisibleOrGone(this.seventhMenu, menusVisible);
        }
        if (visibilityDirtyFlags != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.firstPriorityMenu, firstPriorityMenuVisible);
            AppBindingAdapter.bindVisibleOrGone(this.secondPriorityMenu, secondPriorityMenuVisible);
        }
        // Titles and contents change only with the bean or a full invalidate; a null bean or item
        // writes null into both.
        if (priorityDirtyFlags != 0) {
            this.firstPriorityMenu.setLeftTitle(priorityBeanFirstPriorityItemName);
            this.firstPriorityMenu.setRightContent(priorityBeanFirstPriorityItemValue);
            this.secondPriorityMenu.setLeftTitle(priorityBeanSecondPriorityItemName);
            this.secondPriorityMenu.setRightContent(priorityBeanSecondPriorityItemValue);
        }
        // Only invalidateAll sets 0x8, so the container style is applied on the first pass and
        // after each full invalidate, never on a setter change.
        if (((dirtyFlags & 0x8L) != 0)) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.containerLayout, androidx.databinding.ViewDataBinding.getColorFromResource(this.containerLayout, R.color.dp_color_container_background), null, this.containerLayout.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
        }
    }
    /*
     * Listeners, observable and values may have changed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /*
     * Invalidates flag for re-execution on the UI thread.
     * The binding should be re-evaluated on the UI thread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x8 because 0x1 and 0x4 belong to the setters, and 0x8 is included in every
            // mask executeBindings tests, so the next pass refreshes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /*
     * For observable fields, check if the fields have changed.
     * Only used internally by the generated library.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }

    /*
     * setVariable sets the value of the given variable and
     * invalidates the binding
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Dispatches by BR id to the matching setter; the casts throw ClassCastException if a
        // value of another type arrives for a known id.
        if (binding.BR.switchValue == variableId) {
            setSwitchValue((Boolean) variableValue);
        }
        else if (binding.BR.switchChecked == variableId) {
            setSwitchChecked((Boolean) variableValue);
        }
        else if (binding.BR.priorityBean == variableId) {
            setPriorityBean((NetworkModePriorityBean) variableValue);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

}
