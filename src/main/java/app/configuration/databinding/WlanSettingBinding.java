/*
 * Binds two observable strings from a ConnectWlanSettingViewModel to the text of editText and
 * passwordText, and applies bindNoCopy to editText. Four dirty bits drive it: 0x1 for ssid
 * changes, 0x2 for encryptionValue changes, 0x4 when the view model is replaced and 0x8 for
 * invalidateAll. executeBindings registers the observable fields it reads. Later changes to them
 * then arrive through onFieldChange, raise their own bit and trigger a pass that rewrites only
 * that text.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;
import com.velrotia.app.configuration.R;

public class WlanSettingBinding extends ConnectWlanSettingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-one ids map to indices 3 to 23. The size 24 array also holds the root at 0 and
        // the two bound text views at 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wlan_setting_router_status_layout, 3);
        sViewsWithIds.put(R.id.wlan_setting_light_cat_box_img, 4);
        sViewsWithIds.put(R.id.wlan_setting_connect_status_img, 5);
        sViewsWithIds.put(R.id.wlan_setting_router_img, 6);
        sViewsWithIds.put(R.id.wlan_setting_content_layout, 7);
        sViewsWithIds.put(R.id.wlan_setting_wlan_title, 8);
        sViewsWithIds.put(R.id.wlan_setting_right_arrow_layout, 9);
        sViewsWithIds.put(R.id.wlan_setting_wlan_description, 10);
        sViewsWithIds.put(R.id.wlan_setting_line1, 11);
        sViewsWithIds.put(R.id.wlan_setting_wifi_encryption_mode_layout, 12);
        sViewsWithIds.put(R.id.wlan_setting_wifi_encryption_mode, 13);
        sViewsWithIds.put(R.id.wlan_setting_wifi_encryption_mode_right_arrow_layout, 14);
        sViewsWithIds.put(R.id.wlan_setting_wifi_encryption_mode_right_arrow, 15);
        sViewsWithIds.put(R.id.wlan_setting_encryption_mode_line, 16);
        sViewsWithIds.put(R.id.wlan_setting_wlan_secret_title, 17);
        sViewsWithIds.put(R.id.wlan_setting_eye_layout, 18);
        sViewsWithIds.put(R.id.wlan_setting_eye_img, 19);
        sViewsWithIds.put(R.id.wlan_setting_line2, 20);
        sViewsWithIds.put(R.id.wlan_setting_recycler_view, 21);
        sViewsWithIds.put(R.id.wlan_setting_exp_layout, 22);
        sViewsWithIds.put(R.id.wlan_setting_exp_img, 23);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WlanSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public WlanSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to the parent is the number of observable fields this binding can watch,
        // matching local ids 0 and 1 used with updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (com.velrotia.app.uikit.views.CopyableEditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordText.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks 0xd and 0xe, so a full pass rewrites both texts and
                // is also the only bit that applies bindNoCopy.
                mDirtyFlags = 0x8L;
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
        // Only BR.wlanSetting is handled; any other id returns false. A value of another class
        // fails the cast.
        if (BR.wlanSetting == variableId) {
            setWlanSetting((app.viewmodel.ConnectWlanSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWlanSetting(@Nullable app.viewmodel.ConnectWlanSettingViewModel WlanSetting) {
        this.wlanSetting = WlanSetting;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model refreshes both texts and re-registers both
            // fields. It does not reapply bindNoCopy.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.wlanSetting);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 for ssid and 1 for
        // encryptionValue. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onSsidChange((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onSecretChange((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onSsidChange(androidx.databinding.ObservableField<java.lang.String> SsidObservableField, int fieldId) {
        // Only a notification for BR._all marks ssid dirty. Any other field id returns false
        // and schedules no rebind.
        if (fieldId == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    public final boolean onSecretChange(androidx.databinding.ObservableField<java.lang.String> SecretObservableField, int fieldId) {
        // Same rule as onSsidChange, but for encryptionValue, whose bit is 0x2.
        if (fieldId == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        // Field Declarations
        app.viewmodel.ConnectWlanSettingViewModel wlanSetting = this.wlanSetting;
        // End of Fields
        String itemSsidValue = null;
        String itemSecretValue = null;
        androidx.databinding.ObservableField<java.lang.String> itemSsid = null;
        androidx.databinding.ObservableField<java.lang.String> itemSecret = null;
        // 0xd is 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8. For example, flags of 0x1 pass 0xd and fail
        // 0xe, so only the ssid branch runs and only editText is updated.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (wlanSetting != null) {
                    // read wlanSetting.ssid
                    itemSsid = wlanSetting.ssid;
                }
                // Called even when itemSsid is null, so slot 0 tracks the current view model's
                // ssid field and a replaced view model's field no longer drives this binding.
                updateRegistration(0, itemSsid);
                if (itemSsid != null) {
                    // read ssid.get()
                    itemSsidValue = itemSsid.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (wlanSetting != null) {
                    // read wlanSetting.encryptionValue
                    itemSecret = wlanSetting.encryptionValue;
                }
                // Slot 1 watches encryptionValue in the same way as slot 0 watches ssid.
                updateRegistration(1, itemSecret);
                if (itemSecret != null) {
                    // read secret.get()
                    itemSecretValue = itemSecret.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // passwordText shows the current value of encryptionValue; a null view model or a null
            // value clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordText, itemSecretValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // editText shows the current value of ssid.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, itemSsidValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on the 0x8 bit, so it applies on the pass after invalidateAll, including
            // the one the constructor schedules, and not on later data changes.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.editText, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wlanSetting.ssid
        flag 1 (0x2L): wlanSetting.encryptionValue
        flag 2 (0x4L): wlanSetting
        flag 3 (0x8L): null
     flag mapping end*/
}
