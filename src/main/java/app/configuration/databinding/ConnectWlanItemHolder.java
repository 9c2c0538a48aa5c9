package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views and variables of the layout that WlanSettingItemBindingImpl binds.
 */
public abstract class ConnectWlanItemHolder extends ViewDataBinding {
    @NonNull
    public final RelativeLayout itemWlanSettingRoot;

    @NonNull
    public final LinearLayout itemWlanSettingClear;

    @NonNull
    public final TextView itemWlanSettingName;

    @NonNull
    public final TextView itemWlanSettingStar;

    @NonNull
    public final ImageView itemWlanSettingSwitch;

    @NonNull
    public final TextView itemWlanSettingValue;

    @NonNull
    public final LinearLayout itemWlanSettingValueLayout;

    protected ConnectWlanItemHolder(Object bindingComponent, View root, int localFieldCount, RelativeLayout itemWlanSettingRoot, LinearLayout itemWlanSettingClear, TextView itemWlanSettingName, TextView itemWlanSettingStar, ImageView itemWlanSettingSwitch, TextView itemWlanSettingValue, LinearLayout itemWlanSettingValueLayout) {
        super(bindingComponent, root, localFieldCount);
        this.itemWlanSettingRoot = itemWlanSettingRoot;
        this.itemWlanSettingClear = itemWlanSettingClear;
        this.itemWlanSettingName = itemWlanSettingName;
        this.itemWlanSettingStar = itemWlanSettingStar;
        this.itemWlanSettingSwitch = itemWlanSettingSwitch;
        this.itemWlanSettingValue = itemWlanSettingValue;
        this.itemWlanSettingValueLayout = itemWlanSettingValueLayout;
    }
}
