/*
 * Binds one WifiBean to a row. wifiIcon gets an icon resource chosen by WifiDisplayUtils, and
 * signalText shows the SSID. nameText shows either a connected string or the status text from
 * WifiDisplayUtils. Status byte 1 selects the connected string and one text color for signalText.
 * Any other status, including the 0 used when the bean is null, selects the status text and a
 * second color. setWifiBean raises 0x1, invalidateAll sets 0x2, and executeBindings recomputes
 * everything when either is set.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;
import com.velrotia.app.configuration.R;

public class WifiStatusItemBinding extends ScannedWifiItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id. The four array slots hold only the root and the three
        // views this class binds.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WifiStatusItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WifiStatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.wifiIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags of the root and the three bound views are reset before setRootTag associates
        // this binding with root.
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.signalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.wifiBean == variableId) {
            // Only BR.wifiBean is handled; any other id returns false. A value of another class
            // fails the cast.
            setWifiBean((com.velrotia.app.platform.renbedor.bean.WifiBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifiBean(@Nullable com.velrotia.app.platform.renbedor.bean.WifiBean WifiBean) {
        this.wifiBean = WifiBean;
        synchronized(this) {
            // Raised under the same lock that executeBindings uses to swap the flags, so the
            // change is not lost between passes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wifiBean);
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
        // Field Declarations
        com.velrotia.app.platform.renbedor.bean.WifiBean wifiBean = this.wifiBean;
        // End of Fields
        String statusString = null;
        String ssid = null;
        boolean statusInt1 = false;
        int wifiSignalIcon = 0;
        int signalTextAndroidColorColorPrimary = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // status stays 0 when wifiBean is null; getWifiSignalIcon still receives the null
            // bean.
            byte status = 0;
            if (wifiBean != null) {
                // read wifiBean.ssid
                ssid = wifiBean.getSsid();
                // read wifiBean.status
                status = wifiBean.getStatus();
            }
            // read getWifiSignalIcon(wifiBean)
            wifiSignalIcon = app.configuration.support.WifiDisplayUtils.getWifiSignalIcon(wifiBean);
            // read (status) == (1)
            statusInt1 = (status) == ((byte) (1));
            // Records the branch in the local flags: 0x28 when connected, 0x14 otherwise. The 0x4
            // bit inside 0x14 is what lets the status text be computed below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusInt1) {
                    dirtyFlags |= 0x28L;
                }
                else {
                    dirtyFlags |= 0x14L;
                }
            }
            // read ((status) == (1)) ? (color_0A59F7) : (emui_appbar_icon_pressed)
            signalTextAndroidColorColorPrimary = androidx.databinding.ViewDataBinding.getColorFromResource(signalText, statusInt1 ? R.color.color_0A59F7 : R.color.emui_appbar_icon_pressed);
        }
        // Runs only when status is not 1, because only then is 0x4 set. For a connected bean,
        // statusString stays null and the connected string is used instead.
        if ((dirtyFlags & 0x4L) != 0) {
            // read getWifiStatusText(wifiBean)
            statusString = app.configuration.support.WifiDisplayUtils.getWifiStatusText(wifiBean);
        }
        String wifiConfigSettingFragStatusEnumConnected = null;
        // For example, status 1 gives the uikit_status_connected string, and status 2 gives
        // getWifiStatusText(wifiBean).
        if ((dirtyFlags & 0x3L) != 0) {
            // read ((status) == (1)) ? (uikit_status_connected) : (getWifiStatusText(wifiBean))
            wifiConfigSettingFragStatusEnumConnected = statusInt1 ? nameText.getResources().getString(R.string.uikit_status_connected) : statusString;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The int from getWifiSignalIcon is passed to setImageResource as it is.
            this.wifiIcon.setImageResource(wifiSignalIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, wifiConfigSettingFragStatusEnumConnected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signalText, ssid);
            // The color was resolved with signalText's resources, so it follows that view's
            // context.
            this.signalText.setTextColor(signalTextAndroidColorColorPrimary);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wifiBean
        flag 1 (0x2L): null
     flag mapping end*/
}
