/*
 * Binds one setting row from an ICommonSettingData item. Its title and tip go to TextViews, its
 * value drives a SwitchCompat, and the container gets a fixed drawable style. setSettingData
 * (directly or through setVariable) stores the item and sets dirty bit 0x1, and invalidateAll sets
 * 0x2. executeBindings snapshots the bits and reapplies only what they cover, while the lock on
 * this guards mDirtyFlags between the setters and the binding pass.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingvars.BR;
import com.velrotia.app.configuration.R;

public class CommonSettingSwitchBinding extends SwitchConfigAdapterItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView tipView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public CommonSettingSwitchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CommonSettingSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.SwitchCompat) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
        );
        // Clears each locating tag once its view is held in a field.
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchView.setTag(null);
        this.tipView = (android.widget.TextView) bindings[4];
        this.tipView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind. It is the only bit that reapplies the container style,
            // and through the 0x3 masks it also refreshes the texts and the switch.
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
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout. A value that is not an ICommonSettingData under BR.settingData throws
        // ClassCastException.
        if (BR.settingData == variableId) {
            setSettingData((com.velrotia.app.platform.commonsetting.bean.ICommonSettingData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingData(@Nullable com.velrotia.app.platform.commonsetting.bean.ICommonSettingData settingData) {
        this.mSettingData = settingData;
        synchronized (this) {
            // The field is written before the bit is set, so the pass scheduled by requestRebind
            // reads the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.settingData);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset in one locked step. A setter running during the pass therefore
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrotia.app.platform.commonsetting.bean.IConfigurableItem settingData = this.mSettingData;
        boolean settingDataItemTipNotEmpty = false;
        java.lang.String settingDataItemTip = null;
        boolean settingDataItemValue1 = false;
        java.lang.String settingDataItemValue = null;
        java.lang.String settingDataItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all three strings stay null, which gives false for the tip
                // check and leaves the switch unchecked.
                if (settingData != null) {
                    // read settingData.itemTitle
                    settingDataItemTitle = settingData.getItemTitle();
                    // read settingData.itemTip
                    settingDataItemTip = settingData.getItemTip();
                    // read settingData.itemValue
                    settingDataItemValue = settingData.getItemValue();
                }

                // read !TextUtils.isEmpty(settingData.itemTip)
                settingDataItemTipNotEmpty = !android.text.TextUtils.isEmpty(settingDataItemTip);
                // read "1".equals(settingData.itemValue)
                settingDataItemValue1 = "1".equals(settingDataItemValue);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, settingDataItemTitle);
            // bindVisibleOrGone receives false for a null or empty tip, for example a tip of "".
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.tipView, settingDataItemTipNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipView, settingDataItemTip);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, settingDataItemValue1);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Depends only on resources, so it runs on the full-rebind bit 0x2 alone, not when
            // only the item changes. It passes the dp_color_container_background color and the
            // dp_radius_default_l dimension to AppBindingAdapter.bindDrawableStyle.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.container, getColorFromResource(this.container, R.color.dp_color_container_background), null, this.container.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
        }
    }
}
