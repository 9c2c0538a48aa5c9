/*
 * Gives typed access to four views of the cfg_activity_alarm_param_setting_v2 layout: an HwButton,
 * a plain Button, a ConstraintLayout container and a RecyclerView list. Instances come either from
 * the inflate overloads or from bind on a view already inflated from that layout. Every inflate
 * overload reaches inflateInternal with the same layout and fills in the default component when
 * none is given.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

public abstract class AlarmParamSettingV2Binding extends ViewDataBinding {
  /**
   * The two button fields differ by type, HwButton here and android.widget.Button below, so code
   * that wires up a button must pick the field matching the view it means.
   */
  @NonNull
  public final HwButton hwButton;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final RecyclerView recyclerList;

  public AlarmParamSettingV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      HwButton hwButton, Button button, ConstraintLayout constraintContainer,
      RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hwButton = hwButton;
    this.button = button;
    this.constraintContainer = constraintContainer;
    this.recyclerList = recyclerList;
  }

  @NonNull
  public static AlarmParamSettingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmParamSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root. When it is false, root only
    // supplies layout params, and a null root leaves them unresolved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmParamSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_activity_alarm_param_setting_v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlarmParamSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_activity_alarm_param_setting_v2, null, false, component);
  }

  public static AlarmParamSettingV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmParamSettingV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes the same layout resource as the inflate overloads, so both paths produce this class;
    // the cast narrows the library's general return type.
    return (AlarmParamSettingV2Binding) ViewDataBinding.bind(component, view, R.layout.cfg_activity_alarm_param_setting_v2);
  }
}
