/*
 * Binds the cfg_activity_net_communication layout, which exposes three labels, two icons and three
 * radio buttons. It also holds three nullable Boolean layout variables: SNMP, DHCP and NTP
 * enabled. Each variable is written through an abstract setter and read back through a getter that
 * returns the stored field. Instances come from the static factories, which inflate the layout or
 * bind an existing view tree, with the short overloads filling in
 * DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class NetCommunicationBinding extends ViewDataBinding {
    /**
     * Boxed so the flag can be unset. It is null until setSnmpEnabled runs, and unboxing
     * getSnmpEnabled() while it is null throws NullPointerException.
     */
    @Bindable
    public Boolean mSnmpEnabled;
    /**
     * Same null rule as mSnmpEnabled. Each of the three flags is independent, so setting one
     * leaves the other two untouched.
     */
    @Bindable
    public Boolean mDhcpEnabled;
    @Bindable
    public Boolean mNtpEnabled;

    @NonNull
    public final AppCompatTextView dhcpLabel;
    @NonNull
    public final AppCompatTextView snmpLabel;
    @NonNull
    public final AppCompatTextView ntpLabel;
    @NonNull
    public final ImageView dhcpIcon;
    @NonNull
    public final ImageView snmpIcon;
    @NonNull
    public final RadioButton dhcpRadio;
    @NonNull
    public final RadioButton snmpRadio;
    @NonNull
    public final RadioButton ntpRadio;

    /**
     * The eight views are passed in a fixed order. The three labels share a type, as do the two
     * icons and the three radios, so swapped arguments would still compile but point fields at the
     * wrong views.
     */
    public NetCommunicationBinding(Object component, View root, int fieldCount, AppCompatTextView dhcpLabel,
        AppCompatTextView snmpLabel, AppCompatTextView ntpLabel, ImageView dhcpIcon, ImageView snmpIcon,
        RadioButton dhcpRadio, RadioButton snmpRadio, RadioButton ntpRadio) {
        // super must run first. After it, each final field is assigned exactly once.
        super(component, root, fieldCount);
        this.dhcpLabel = dhcpLabel;
        this.snmpLabel = snmpLabel;
        this.ntpLabel = ntpLabel;
        this.dhcpIcon = dhcpIcon;
        this.snmpIcon = snmpIcon;

        this.dhcpRadio = dhcpRadio;
        this.snmpRadio = snmpRadio;
        this.ntpRadio = ntpRadio;
    }

    @NonNull
    public static NetCommunicationBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NetCommunicationBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Short overload that fills in the default component and delegates to
        // inflateLayoutAttachedWith.
        return inflateLayoutAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NetCommunicationBinding inflateLayoutAttachedWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot reach the inflater unchanged. A non-null root with false only
        // supplies layout params.
        return ViewDataBinding.<NetCommunicationBinding>inflateInternal(inflater, R.layout.cfg_activity_net_communication, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NetCommunicationBinding inflateLayoutWith(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false returns a detached tree whose root-level layout_
        // attributes are not yet resolved against a parent.
        return ViewDataBinding.<NetCommunicationBinding>inflateInternal(inflater, R.layout.cfg_activity_net_communication, null, false, component);
    }

    @Deprecated
    public static NetCommunicationBinding bindLayoutWith(@NonNull View view, @Nullable Object component) {
        // view must be the root of a tree inflated from cfg_activity_net_communication. The cast
        // narrows bind's result.
        return (NetCommunicationBinding)bind(component, view, R.layout.cfg_activity_net_communication);
    }

    public static NetCommunicationBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the instance returned by the factories supplies the body. Assigning
     * mSnmpEnabled directly does not call it.
     */
    public abstract void setSnmpEnabled(@Nullable Boolean snmpEnabled);

    @Nullable
    public Boolean getSnmpEnabled() {
        return mSnmpEnabled;
    }

    /**
     * Same contract as setSnmpEnabled, applied to mDhcpEnabled. null is accepted.
     */
    public abstract void setDhcpEnabled(@Nullable Boolean dhcpEnabled);

    @Nullable
    public Boolean getDhcpEnabled() {
        return mDhcpEnabled;
    }

    /**
     * Same contract as setSnmpEnabled, applied to mNtpEnabled. null is accepted.
     */
    public abstract void setNtpEnabled(@Nullable Boolean ntpEnabled);

    @Nullable
    public Boolean getNtpEnabled() {
        return mNtpEnabled;
    }
}
