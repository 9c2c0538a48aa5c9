/*
 * Binds the communication network settings screen to a view model. Its wifi-info flag, connection
 * LiveData, SSID field and SSID password field drive a connection icon, two views' visibility and
 * two footer texts with their colors. Each of the four observables is registered under a local
 * field id, 0 to 3; when one reports a change, onFieldChange routes it to a handler that sets that
 * field's dirty bit. executeBindings snapshots and clears the bits, reads and re-registers only
 * the observables whose masks match, then writes only the affected views.
 */
package app.configuration.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.configuration.databinding.BindingVariableIds;
import app.communication.network.CommunicationNetworkViewModel;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class ServerSettingsBinding extends CommunicationNetworkBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final RelativeLayout mboundView4;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id into slots 6 to 33; slots 0 to 5 are
        // the views that carry layout tags.
        sViewsWithIds.put(R.id.agree_privacy_check_box, 6);
        sViewsWithIds.put(R.id.switch_monitoring_power_station, 7);
        sViewsWithIds.put(R.id.server_params_title, 8);
        sViewsWithIds.put(R.id.manager_configuration_layout, 9);
        sViewsWithIds.put(R.id.manager_configuration_tv, 10);
        sViewsWithIds.put(R.id.manager_configuration_right_arrow_layout, 11);
        sViewsWithIds.put(R.id.manager_configuration_right_arrow_img, 12);
        sViewsWithIds.put(R.id.server_params_rv, 13);
        sViewsWithIds.put(R.id.network_configuration_title, 14);
        sViewsWithIds.put(R.id.network_configuration_layout, 15);
        sViewsWithIds.put(R.id.network_configuration_tv, 16);
        sViewsWithIds.put(R.id.network_configuration_right_arrow_layout, 17);
        sViewsWithIds.put(R.id.network_configuration_right_arrow_img, 18);
        sViewsWithIds.put(R.id.mobile_params_title, 19);
        sViewsWithIds.put(R.id.mobile_params_rv, 20);
        sViewsWithIds.put(R.id.connect_wifi_settings_layout, 21);
        sViewsWithIds.put(R.id.wifi_layout, 22);
        sViewsWithIds.put(R.id.wifi_right_arrow_layout, 23);
        sViewsWithIds.put(R.id.wifi_right_arrow_iv, 24);
        sViewsWithIds.put(R.id.wifi_encryption_mode_line, 25);
        sViewsWithIds.put(R.id.wifi_encryption_mode_layout, 26);
        sViewsWithIds.put(R.id.wifi_encryption_mode_tv, 27);
        sViewsWithIds.put(R.id.wifi_encryption_mode_right_arrow_layout, 28);
        sViewsWithIds.put(R.id.wifi_encryption_mode_right_arrow_iv, 29);
        sViewsWithIds.put(R.id.wifi_pwd_right_arrow_iv, 30);
        sViewsWithIds.put(R.id.fe_params_layout, 31);
        sViewsWithIds.put(R.id.fe_params_title, 32);
        sViewsWithIds.put(R.id.fe_params_rv, 33);
    }

    // Dirty bits: 0x1 groupVisible, 0x2 connection state, 0x4 ssidPassword, 0x8 ssid, 0x10 item, 0x20 invalidate all.
    public long mDirtyFlags = -1L;

    public ServerSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots cover the tagged views 0 to 5 and the id-mapped views 6 to 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public ServerSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields. It matches the registration ids 0 to 3 used
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 4, (CheckBox) bindings[6], (LinearLayout) bindings[21], (LinearLayout) bindings[31], (RecyclerView) bindings[33], (TextView) bindings[32], (ImageView) bindings[1], (RelativeLayout) bindings[9], (ImageView) bindings[12], (LinearLayout) bindings[11], (AppCompatTextView) bindings[10], (RecyclerView) bindings[20], (TextView) bindings[19], (RelativeLayout) bindings[15], (ImageView) bindings[18], (LinearLayout) bindings[17], (TextView) bindings[14], (AppCompatTextView) bindings[16], (RecyclerView) bindings[13], (TextView) bindings[8], (ImageView) bindings[7], (RelativeLayout) bindings[26], (ImageView) bindings[25], (ImageView) bindings[29], (LinearLayout) bindings[28], (AppCompatTextView) bindings[27], (RelativeLayout) bindings[22], (ImageView) bindings[30], (AppCompatTextView) bindings[5], (ImageView) bindings[24], (LinearLayout) bindings[23], (AppCompatTextView) bindings[2]);
        // Only the views bound to expressions have their layout tags cleared here.
        this.leftIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.footerTitle.setTag(null);
        this.footerValue.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 0x20, so the first pass reads every observable and
        // binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone selects every branch, since it is part of masks 0x31, 0x32, 0x34 and
            // 0x38.
            mDirtyFlags = 32L;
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
        // The view model arrives under the viewModel id and is stored through setItem; any other
        // id returns false.
        if (BindingVariableIds.viewModel == variableId) {
            setItem((CommunicationNetworkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CommunicationNetworkViewModel item) {
        this.mItem = item;
        synchronized(this) {
            // A new item sets 0x10, which is part of all four masks. The next pass therefore reads
            // and re-registers every observable from the new item.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ones passed to updateRegistration and updateLiveDataRegistration
        // in executeBindings; an unknown id is ignored.
        switch (localFieldId) {
            case 0 :
                return onGroupVisibleChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onConnectedChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onInputHintChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onSelectHintChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onGroupVisibleChanged(ObservableBoolean Observable, int fieldId) {
        // Only a whole-object change (BindingVariableIds.all) is tracked, and other field ids are
        // ignored. Returning true tells the framework to schedule a rebind.
        if (fieldId == BindingVariableIds.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onConnectedChanged(LiveData<Boolean> LiveData, int fieldId) {
        // A LiveData value change arrives as the all id and sets the connection bit 0x2, which
        // selects only the icon branch.
        if (fieldId == BindingVariableIds.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onInputHintChanged(ObservableField<String> ObservableField, int fieldId) {
        // The ssidPassword field maps to bit 0x4, which selects only the footerTitle branch.
        if (fieldId == BindingVariableIds.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectHintChanged(ObservableField<String> ObservableField, int fieldId) {
        // The ssid field maps to bit 0x8, which selects only the footerValue branch. Example: a
        // new SSID sets 0x8, and only footerValue's text and color change.
        if (fieldId == BindingVariableIds.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a field change that arrives during this pass sets a
            // fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        ObservableBoolean itemGroupVisible = null;
        LiveData<Boolean> itemConnected = null;
        ObservableField<String> itemSsidPassword = null;
        ObservableField<String> itemSsid = null;
        boolean itemGroupVisibleGet = false;
        Drawable iconConnectedDrawableCompatGetDrawableBindingUtilGetDrawableUikitIcCommConnectedUikitIcCommDisconnected = null;
        boolean androidDatabindingViewDataBindingSafeUnboxItemConnected = false;
        CommunicationNetworkViewModel item = this.mItem;
        String itemSsidPasswordGet = null;
        String itemSsidGet = null;
        int footerTitleResourcesGetStringRString = 0;
        int footerValueResourcesGetStringRString = 0;
        boolean hintTextEqualsItemSsidPasswordGet = false;
        boolean selectHintTextEqualsItemSsidGet = false;
        String footerTitleResourcesGetStringRStringX = null;
        String footerValueResourcesGetStringRStringX = null;

        // 0x3f covers all six dirty bits, so the reads below are skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (item != null) {
                    itemGroupVisible = item.hasWifiInfo;
                }
                // Registration runs even when the item or the field is null, so listening moves to
                // the current item's field and the old field no longer triggers rebinds.
                updateRegistration(0, itemGroupVisible);
                if (itemGroupVisible != null) {
                    // A null item or a null field leaves the flag false.
                    itemGroupVisibleGet = itemGroupVisible.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (item != null) {
                    itemConnected = item.getFeConnectModeLiveData();
                }
                // Registered as LiveData under id 1, so value changes reach onConnectedChanged.
                updateLiveDataRegistration(1, itemConnected);
                // A null item, a null LiveData or a null value all unbox to false, which gives the
                // disconnected icon; only a true value gives uikit_ic_comm_connected.
                androidDatabindingViewDataBindingSafeUnboxItemConnected = ViewDataBinding.safeUnbox(itemConnected != null ? itemConnected.getValue() : null);
                if (androidDatabindingViewDataBindingSafeUnboxItemConnected) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                // Both icons are resolved through leftIcon's context, so they use that view's
                // theme.
                iconConnectedDrawableCompatGetDrawableBindingUtilGetDrawableUikitIcCommConnectedUikitIcCommDisconnected = androidDatabindingViewDataBindingSafeUnboxItemConnected ? AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.uikit_ic_comm_connected) : AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.uikit_ic_comm_disconnected);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (item != null) {
                    itemSsidPassword = item.ssidPassword;
                }
                updateRegistration(2, itemSsidPassword);
                if (itemSsidPassword != null) {
                    itemSsidPasswordGet = itemSsidPassword.get();
                }
                // The hint string is looked up from footerTitle's resources on every pass that
                // touches this branch.
                footerTitleResourcesGetStringRStringX = footerTitle.getResources().getString(R.string.hint_the_input_content_is_required);
                // equals is called on the non-null resource string, so a null password compares
                // false without throwing and gets color_666.
                hintTextEqualsItemSsidPasswordGet = footerTitleResourcesGetStringRStringX.equals(itemSsidPasswordGet);
                if (hintTextEqualsItemSsidPasswordGet) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
                // The hint text is shown in a lighter color than real content
                footerTitleResourcesGetStringRString = getColorFromResource(footerTitle, hintTextEqualsItemSsidPasswordGet ? R.color.color_999 : R.color.color_666);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (item != null) {
                    itemSsid = item.ssid;
                }
                updateRegistration(3, itemSsid);
                if (itemSsid != null) {
                    itemSsidGet = itemSsid.get();
                }
                // Here the comparison is against the please_select string: while the SSID still
                // equals that prompt, footerValue uses color_999, otherwise color_666. A null SSID
                // compares false.
                footerValueResourcesGetStringRStringX = footerValue.getResources().getString(R.string.please_select);
                selectHintTextEqualsItemSsidGet = footerValueResourcesGetStringRStringX.equals(itemSsidGet);
                if (selectHintTextEqualsItemSsidGet) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                footerValueResourcesGetStringRString = getColorFromResource(footerValue, selectHintTextEqualsItemSsidGet ? R.color.color_999 : R.color.color_666);
            }
        }
        // View updates follow the reads and use the same masks, so a view changes only when one of
        // its inputs or the item was dirty.
        if ((dirtyFlags & 0x32L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.leftIcon, iconConnectedDrawableCompatGetDrawableBindingUtilGetDrawableUikitIcCommConnectedUikitIcCommDisconnected);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Both views take the same wifi-info flag, so they change together.
            AppBindingAdapter.bindVisibleOrGone(this.mboundView3, itemGroupVisibleGet);
            AppBindingAdapter.bindVisibleOrGone(this.mboundView4, itemGroupVisibleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.footerTitle, itemSsidPasswordGet);
            // Text and color are set in the same branch, so the color always matches the value
            // just written.
            this.footerTitle.setTextColor(footerTitleResourcesGetStringRString);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.footerValue, itemSsidGet);
            this.footerValue.setTextColor(footerValueResourcesGetStringRString);
        }
    }
}
