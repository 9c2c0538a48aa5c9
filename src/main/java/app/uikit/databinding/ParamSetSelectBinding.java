/*
 * Binding for the uikit_param_set_adapter2_select layout, with an icon, a title, a content layout,
 * value and unit texts, and one bindable ICommonSettingData. Code creates it through inflate or
 * wraps an existing view through bind. The forms without a component argument pass
 * DataBindingUtil's default component to the deprecated forms that take one. The data is set
 * through the abstract setSettingData and read back through getSettingData.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.R;

public abstract class ParamSetSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView unitText;

  /**
   * Typed as the ICommonSettingData interface, so any implementation can be bound; null is allowed
   * and is the starting value.
   */
  @Bindable
  public ICommonSettingData mSettingData;

  public ParamSetSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, AppCompatTextView titleText, LinearLayoutCompat contentLayout,
      AppCompatTextView valueText, AppCompatTextView unitText) {
    // The superclass stores the component, the root and the local field count before the five view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.unitText = unitText;
  }

  @Deprecated
  @NonNull
  public static ParamSetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParamSetSelectBinding>inflateInternal(inflater, R.layout.uikit_param_set_adapter2_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ParamSetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is built detached, and the caller adds it
    // to a parent later.
    return ViewDataBinding.<ParamSetSelectBinding>inflateInternal(inflater, R.layout.uikit_param_set_adapter2_select, null, false, component);
  }

  public static ParamSetSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParamSetSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ParamSetSelectBinding)bind(component, view, R.layout.uikit_param_set_adapter2_select);
  }

  @NonNull
  public static ParamSetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ParamSetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Has no default body, so every concrete subclass must implement it; getSettingData reads
   * mSettingData directly.
   */
  public abstract void setSettingData(@Nullable ICommonSettingData settingData);

  @Nullable
  public ICommonSettingData getSettingData() {
    return mSettingData;
  }
}
