/*
 * Binds a screen to a ChargingConfigCompleteViewModel and three of its Boolean LiveData values.
 * setItem stores the model and marks bit 8. executeBindings then re-reads each LiveData,
 * re-registers it in observer slots 0 to 2, and pushes the values into the content layout's
 * visibility, the root layout's visibility and the connection icon. When an observed LiveData
 * later changes, onFieldChange routes the slot to a handler that sets only that value's bit, so
 * the next pass touches only the views that depend on it. invalidateAll sets bit 16, which also
 * applies fixed card styling.
 */
package app.configuration.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;

import com.velrotia.app.configuration.R;
import app.configuration.opensite.ChargingConfigCompleteViewModel;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

public class SystemStartupBinding extends FragmentChargingCfgCompleteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These IDs fill slots 8 to 15, and slots 0 to 7 are reached through binding tags, for 16
        // slots in all.
        sViewsWithIds.put(R.id.complete_refresh_view, 8);
        sViewsWithIds.put(R.id.link_topology_top_title, 9);
        sViewsWithIds.put(R.id.iv_WirelessCommDevice, 10);
        sViewsWithIds.put(R.id.backtrack_top_title, 11);
        sViewsWithIds.put(R.id.system_startup_cell, 12);
        sViewsWithIds.put(R.id.device_discover_cell, 13);
        sViewsWithIds.put(R.id.device_list, 14);
        sViewsWithIds.put(R.id.system_self_check_cell, 15);
    }

    @NonNull
    public final LinearLayout linearLayout;

    // views
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final DPCardBaseCell cardBaseCellOne;

    @NonNull
    public final DPCardBaseCell cardBaseCellTwo;

    @NonNull
    public final DPCardBaseCell cardBaseCellThree;

    // dirty bits: 1 toggleFlag, 2 startEnabled, 4 connected, 8 item, 16 full rebind
    public long mDirtyFlags = -1L;

    public SystemStartupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public SystemStartupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the LiveData slots 0, 1 and 2
        // used by updateLiveDataRegistration.
        super(bindingComponent, root, 3, (DPContentTitleView) bindings[11], (LinearLayout) bindings[3], (RelativeLayout) bindings[6], (DPRefreshView) bindings[8], (DPGeneralListCell) bindings[13], (RecyclerView) bindings[14], (ImageView) bindings[2], (ImageView) bindings[10], (DPContentTitleView) bindings[9], (DPGeneralListCell) bindings[15], (DPGeneralListCell) bindings[12]);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.cardBaseCellOne = (DPCardBaseCell) bindings[4];
        this.cardBaseCellOne.setTag(null);
        this.cardBaseCellTwo = (DPCardBaseCell) bindings[5];
        this.cardBaseCellTwo.setTag(null);
        this.cardBaseCellThree = (DPCardBaseCell) bindings[7];
        this.cardBaseCellThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only invalidateAll sets bit 16. As a result, the styling block at the end of
            // executeBindings runs on the first pass and after each full invalidation, but never
            // on a plain data change.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ChargingConfigCompleteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ChargingConfigCompleteViewModel item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 8 is part of masks 25, 26 and 28. A new model therefore refreshes all three
            // LiveData-driven sections and moves their observer registrations onto the new model's
            // LiveData.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is toggleFlag, 1 is
        // startEnabled and 2 is connected. Returning true asks the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSelectedData((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeLoadingData((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeConnectStateData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSelectedData(MutableLiveData<Boolean> selectedData, int fieldId) {
        // Only a whole-value change (BR._all) marks the binding dirty. Any other field ID is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 1 gates the toggleFlag section through mask 25.
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoadingData(LiveData<Boolean> loadingData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 2 gates the startEnabled section through mask 26.
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeConnectStateData(LiveData<Boolean> connectStateData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 4 gates the connected section through mask 28.
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean booleanValue = false;
        LiveData<Boolean> currentItemStartEnabled = null;
        LiveData<Boolean> currentItemConnectedValue = null;
        boolean safeUnboxStartEnabledValue = false;
        LiveData<Boolean> currentItemToggleFlag = null;
        Drawable iconConnectBitDrawable = null;
        Boolean itemConnectedValue = null;
        ChargingConfigCompleteViewModel cfgCompleteViewModelValue = mItem;
        // Mask 31 covers bits 1, 2, 4, 8 and 16, so the reads run whenever anything is dirty. Each
        // inner mask combines one value's bit with 8 and 16.
        if ((dirtyFlags & 31) != 0) {


            if ((dirtyFlags & 25) != 0) {

                    // read item.toggleFlag
                    currentItemToggleFlag = cfgCompleteViewModelValue != null ? cfgCompleteViewModelValue.getToggleFlag() : null;
                    // Registering slot 0 replaces any earlier LiveData in that slot, so a swapped
                    // model stops driving this binding. A null LiveData just clears the slot.
                    updateLiveDataRegistration(0, currentItemToggleFlag);


                    // read !item.toggleFlag
                    itemConnectedValue = currentItemToggleFlag != null ? currentItemToggleFlag.getValue() : null;
                    // A null model, LiveData or value unboxes to false and negates to true. For
                    // example, a toggleFlag holding true gives false for the root layout.
                    booleanValue = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(itemConnectedValue));
                }
            if ((dirtyFlags & 26) != 0) {

                    // read item.startEnabled
                    currentItemStartEnabled = cfgCompleteViewModelValue != null ? cfgCompleteViewModelValue.getStartEnabled() : null;
                    updateLiveDataRegistration(1, currentItemStartEnabled);


                    // read item.startEnabled ? true
                    safeUnboxStartEnabledValue = ViewDataBinding.safeUnbox(currentItemStartEnabled != null ? currentItemStartEnabled.getValue() : null);
                }
            if ((dirtyFlags & 28) != 0) {

                    // read item.connected
                    currentItemConnectedValue = cfgCompleteViewModelValue != null ? cfgCompleteViewModelValue.getConnected() : null;
                    updateLiveDataRegistration(2, currentItemConnectedValue);


                    // read item.connected ? true
                    boolean connectedValue = ViewDataBinding.safeUnbox(currentItemConnectedValue != null ? currentItemConnectedValue.getValue() : null);
                if ((dirtyFlags & 28) != 0) {
                    if(connectedValue) {
                            dirtyFlags |= 64L;
                    }
                    else {
                            dirtyFlags |= 32L;
                    }
                }


                    // read item.connected ? @drawable/uikit_ic_comm_connected : @drawable/uikit_ic_comm_disconnected
                    iconConnectBitDrawable = connectedValue ? AppCompatResources.getDrawable(this.firstIcon.getContext(), R.drawable.uikit_ic_comm_connected) : AppCompatResources.getDrawable(this.firstIcon.getContext(), R.drawable.uikit_ic_comm_disconnected);
                }
            }
        // The two visibility calls and the icon update each run only under their own mask, so a
        // change in one LiveData leaves the other views alone.
        if ((dirtyFlags & 26) != 0) {

            AppBindingAdapter.bindVisibleOrGone(this.contentLayout, safeUnboxStartEnabledValue);
        }
        if ((dirtyFlags & 25) != 0) {

            AppBindingAdapter.bindVisibleOrGone(this.rootLayout, booleanValue);
        }
        if ((dirtyFlags & 28) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.firstIcon, iconConnectBitDrawable);
        }
        if ((dirtyFlags & 16) != 0) {

            // Applies the dp_color_container_background colour and the dp_radius_default_l radius
            // to the container, passing zero or null for the remaining style parameters.
            AppBindingAdapter.bindDrawableStyle(this.constraintLayout, ViewDataBinding.getColorFromResource(this.constraintLayout, R.color.dp_color_container_background), null, this.constraintLayout.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
            // Click animation is turned off on all three cards: the first through the static
            // binding adapter, the other two through the instance setter.
            DPCardBaseCell.bindClickAnimationEnable(this.cardBaseCellOne, false);
            this.cardBaseCellTwo.setClickAnimationEnable(false);
            this.cardBaseCellThree.setClickAnimationEnable(false);
        }
    }

}
