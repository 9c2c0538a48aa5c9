/*
 * Binds the cfg_switch_config_adapter_item row: a SwitchCompat, its LinearLayout container and one
 * bindable ICommonSettingData variable. The setter is abstract, so the implementing subclass
 * decides how new setting data reaches the switch, while getSettingData returns the stored field.
 * Rows are created by inflate with this layout or attached to an existing view by bind.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

public abstract class SwitchConfigAdapterItemBinding extends ViewDataBinding {
  /**
   * Public and mutable, so writing it directly skips setSettingData. It is null until a setter
   * call or a direct write assigns it.
   */
  @Bindable
  public ICommonSettingData mSettingData;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final LinearLayout container;

  public SwitchConfigAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat switchView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
    this.container = container;
  }

  /**
   * Accepts null, so getSettingData may return null and callers reading it must check.
   */
  public abstract void setSettingData(@Nullable ICommonSettingData settingData);

  @Nullable
  public ICommonSettingData getSettingData() {
    return this.mSettingData;
  }

  @NonNull
  public static SwitchConfigAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwitchConfigAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the row comes back detached while still taking layout params from
    // root, which suits a parent that adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchConfigAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_switch_config_adapter_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SwitchConfigAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_switch_config_adapter_item, null, false, component);
  }

  public static SwitchConfigAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchConfigAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SwitchConfigAdapterItemBinding) ViewDataBinding.bind(component, view, R.layout.cfg_switch_config_adapter_item);
  }
}
