/*
 * Typed view binding for the adapter_charge_download layout: it exposes that layout's progress
 * button, status icon and two text views as final fields, and holds one bindable download entity.
 * Every static inflate and bind overload ends in inflateInternal or the base bind with that layout
 * id, and the shorter overloads pass DataBindingUtil's default component. The entity setter is
 * abstract, so a concrete subclass decides how a new entity reaches the views. The getter only
 * returns the stored field.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;
import com.velrotia.app.login.data.bean.LoginVersionDownloadEntity;
import com.huawei.uikit.hwprogressbutton.widget.HwProgressButton;

public abstract class ChargeDownloadBinding2 extends ViewDataBinding {
    @NonNull
    public final HwProgressButton downloadButton;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView versionTv;
    @NonNull
    public final TextView sizeTv;

    @Bindable
    public LoginVersionDownloadEntity mDownloadEntity;

    /**
     * Stores views the caller has already located; _localFieldCount tells the base class how many
     * observable fields to track.
     */
    public ChargeDownloadBinding2(Object _bindingComponent, View _root, int _localFieldCount, HwProgressButton downloadButton, ImageView statusIcon, TextView versionTv, TextView sizeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.statusIcon = statusIcon;
        this.versionTv = versionTv;
        this.sizeTv = sizeTv;
    }

    @NonNull public static ChargeDownloadBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull public static ChargeDownloadBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached and gets no layout
        // params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChargeDownloadBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChargeDownloadBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root is allowed; in that case attachToRoot has no effect and the view comes back
        // unattached.
        return ViewDataBinding.<ChargeDownloadBinding2>inflateInternal(inflater, R.layout.adapter_charge_download, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChargeDownloadBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChargeDownloadBinding2>inflateInternal(inflater, R.layout.adapter_charge_download, null, false, component);
    }

    @Deprecated
    public static ChargeDownloadBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (ChargeDownloadBinding2)bind(component, view, R.layout.adapter_charge_download);
    }

    /**
     * Abstract: an implementation must store the value in mDownloadEntity for getDownloadEntity to
     * report it.
     */
    public abstract void setDownloadEntity(@Nullable LoginVersionDownloadEntity downloadEntity);

    @Nullable
    public LoginVersionDownloadEntity getDownloadEntity() {
        return mDownloadEntity;
    }
}
