/*
 * Binds a layout with an icon, a title and an HwSwitch to two variables: a Boolean enabled flag
 * and an ICommonSettingData object. Both variables have abstract setters, left to a subclass, and
 * getters that return the stored fields. Inflating and binding run through overloads that all end
 * in ViewDataBinding with the uikit_param_set_adapter2_switch layout.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.R;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

public abstract class ParamSetSwitchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final HwSwitch switchView;

  /**
   * A boxed Boolean, so it has three states: true, false, and null before any value is set.
   * Unboxing it without a check can throw NullPointerException.
   */
  @Bindable
  public Boolean mEnabled;

  /**
   * Setting data object for the layout; null until assigned.
   */
  @Bindable
  public ICommonSettingData mSettingData;

  /**
   * The title is an AppCompatTextView and the toggle an HwSwitch, both stored as passed.
   */
  public ParamSetSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, AppCompatTextView titleText, HwSwitch switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.switchView = switchView;
  }

  /**
   * Takes a nullable Boolean, so callers may clear the flag as well as set it.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setSettingData(@Nullable ICommonSettingData settingData);

  @Nullable
  public ICommonSettingData getSettingData() {
    return mSettingData;
  }

  @NonNull
  public static ParamSetSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ParamSetSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, returning a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ParamSetSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParamSetSwitchBinding>inflateInternal(inflater, R.layout.uikit_param_set_adapter2_switch, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ParamSetSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ParamSetSwitchBinding>inflateInternal(inflater, R.layout.uikit_param_set_adapter2_switch, null, false, component);
  }

  public static ParamSetSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ParamSetSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; view must be the root of the switch layout.
    return (ParamSetSwitchBinding)bind(component, view, R.layout.uikit_param_set_adapter2_switch);
  }
}
