/*
 * Drives three radio buttons from nullable Boolean variables and styles a background container.
 * Each setter stores its value, sets its own bit (0x1 for DHCP, 0x2 for SNMP, 0x4 for NTP) and
 * requests a rebind, while invalidateAll sets 0x8. executeBindings snapshots and clears the flags
 * and unboxes only the values whose own bit or the full-rebind bit is set. It applies the
 * background drawable only on a full rebind, then updates only the radios whose masks matched.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.configuration.databinding.BindingVariableIds;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

/**
 * BindingImpl
 */
public class NetworkTypeBinding extends NetCommunicationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These ids fill slots 5 to 9. Slots 0 to 4 are the tagged root, background and three
        // radios, which gives ten slots in all.
        viewIdMap.put(R.id.checkFE, 5);
        viewIdMap.put(R.id.line2, 6);
        viewIdMap.put(R.id.check4G, 7);
        viewIdMap.put(R.id.line3, 8);
        viewIdMap.put(R.id.checkWifi, 9);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout backgroundLayout;

    public NetworkTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, includedLayouts, viewIdMap));
    }

    public NetworkTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[9], (ImageView) bindings[6], (ImageView) bindings[8],
                (RadioButton) bindings[3], (RadioButton) bindings[2], (RadioButton) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.backgroundLayout = (ConstraintLayout) bindings[1];
        backgroundLayout.setTag(null);
        dhcpRadio.setTag(null);
        snmpRadio.setTag(null);
        ntpRadio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 sits above the three variable bits, so each mask below can pair one variable
            // bit with the full-rebind bit.
            dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The id decides which setter runs, and the value is cast to Boolean. A non-Boolean value
        // makes the cast throw ClassCastException, and an unknown id returns false.
        if (BindingVariableIds.dhcpEnabled == variableId) {
            setDhcpEnabled((Boolean) variable);
        } else if (BindingVariableIds.snmpEnabled == variableId) {
            setSnmpEnabled((Boolean) variable);
        } else if (BindingVariableIds.ntpEnabled == variableId) {
            setNtpEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDhcpEnabled(@Nullable Boolean dhcpEnabled) {
        // Each setter stores its field before raising its bit, so the following pass reads the new
        // value.
        this.mDhcpEnabled = dhcpEnabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.dhcpEnabled);
        super.requestRebind();
    }

    @Override
    public void setSnmpEnabled(@Nullable Boolean snmpEnabled) {
        this.mSnmpEnabled = snmpEnabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.snmpEnabled);
        super.requestRebind();
    }

    @Override
    public void setNtpEnabled(@Nullable Boolean ntpEnabled) {
        this.mNtpEnabled = ntpEnabled;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.ntpEnabled);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean dhcpEnabledJavaLangBooleanFalse;
        boolean snmpEnabledJavaLangBooleanFalse;
        boolean ntpEnabledJavaLangBooleanFalse;

        Boolean dhcpEnabled = this.mDhcpEnabled;
        // Each checked value defaults to false but is used only when its mask below matches.
        dhcpEnabledJavaLangBooleanFalse = false;

        Boolean snmpEnabled = this.mSnmpEnabled;
        snmpEnabledJavaLangBooleanFalse = false;

        Boolean ntpEnabled = this.mNtpEnabled;
        ntpEnabledJavaLangBooleanFalse = false;

        // A worked case: after setSnmpEnabled alone the flags are 0x2, so dl is 0, sl is 0x2 and
        // nl is 0, and only the SNMP radio changes. After invalidateAll the flags are 0x8, so all
        // three masks match and the background is styled too.
        long dl = dirtyFlags & 0x9L;
        if (dl != 0) {
            // safeUnbox turns a null Boolean into false, so an unset variable leaves its radio
            // unchecked.
            dhcpEnabledJavaLangBooleanFalse = ViewDataBinding.safeUnbox(dhcpEnabled);
        }

        long sl = dirtyFlags & 0xaL;
        if (sl != 0) {
            snmpEnabledJavaLangBooleanFalse = ViewDataBinding.safeUnbox(snmpEnabled);
        }

        long nl = dirtyFlags & 0xcL;
        if (nl != 0) {
            ntpEnabledJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ntpEnabled);
        }

        // The background depends only on resources and not on any variable, so it is styled only
        // on a full rebind.
        if ((0x8L & dirtyFlags) != 0) {
            // The container background colour and the dp_radius_default_l dimension are resolved
            // from the layout's own resources and passed in together with fixed zero values.
            AppBindingAdapter.bindDrawableStyle(backgroundLayout
                    , ViewDataBinding.getColorFromResource(backgroundLayout
                            , R.color.dp_color_container_background)
                    , null
                    , backgroundLayout.getResources().getDimension(R.dimen.dp_radius_default_l)
                    , 0f
                    , 0f
                    , 0f
                    , 0f
                    , 0
                    , null
                    , 0f);
        }

        if (sl != 0) {
            CompoundButtonBindingAdapter.setChecked(snmpRadio, snmpEnabledJavaLangBooleanFalse);
        }

        if (dl != 0) {
            CompoundButtonBindingAdapter.setChecked(dhcpRadio, dhcpEnabledJavaLangBooleanFalse);
        }

        if (nl != 0) {
            CompoundButtonBindingAdapter.setChecked(ntpRadio, ntpEnabledJavaLangBooleanFalse);
        }
    }
}
