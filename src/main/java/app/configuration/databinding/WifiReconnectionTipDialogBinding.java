/*
 * Wraps the cfg_dialog_wifi_reconnection_tip layout, exposing its tip text view and one bindable
 * String variable, text. bind attaches to an already inflated view and inflate creates one. Each
 * shorter overload passes the default binding component to a longer one. getText reads the field
 * directly, while setText is abstract, so the implementing subclass decides how the string reaches
 * tipView.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class WifiReconnectionTipDialogBinding extends ViewDataBinding {
    /**
     * Null until setText is called; getText returns the field itself with no defaulting.
     */
    @Bindable
    public String mText;
    @NonNull
    public final TextView tipView;

    /**
     * Stores the tip view as passed; the other arguments go unchanged to the base binding.
     */
    public WifiReconnectionTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tipView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipView = tipView2;
    }

    public static WifiReconnectionTipDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WifiReconnectionTipDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (WifiReconnectionTipDialogBinding) bind(component, view, R.layout.cfg_dialog_wifi_reconnection_tip);
    }

    @NonNull
    public static WifiReconnectionTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WifiReconnectionTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WifiReconnectionTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WifiReconnectionTipDialogBinding) inflateInternal(inflater, R.layout.cfg_dialog_wifi_reconnection_tip, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WifiReconnectionTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root.
        return (WifiReconnectionTipDialogBinding) inflateInternal(inflater, R.layout.cfg_dialog_wifi_reconnection_tip, null, false, component);
    }

    @Nullable
    public String getText() {
        return this.mText;
    }

    public abstract void setText(@Nullable String str);
}
