/*
 * Exposes the HwProgressBar and two TextViews of cfg_item_station_self_check along with one data
 * variable of type OpenSiteStationCheckableBean. The variable is set through the abstract
 * setCheckableBean, implemented by a concrete subclass, and read back through getCheckableBean.
 * Static inflate and bind methods resolve the layout via ViewDataBinding, supplying
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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
import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

public abstract class StationSelfCheckBinding extends ViewDataBinding {
  /**
   * Typed as HwProgressBar rather than android.widget.ProgressBar, so the view passed in must be
   * that class.
   */
  @NonNull
  public final HwProgressBar progressBar;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @Bindable
  public OpenSiteStationCheckableBean mCheckableBean;

  /**
   * progressBar comes before the two TextViews. textFirst and textSecond share a type, so swapping
   * them compiles but binds the wrong view.
   */
  public StationSelfCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwProgressBar progressBar, TextView textFirst, TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  public abstract void setCheckableBean(@Nullable OpenSiteStationCheckableBean checkableBean);

  @Nullable
  public OpenSiteStationCheckableBean getCheckableBean() {
    // Null until setCheckableBean runs or the field is assigned directly.
    return mCheckableBean;
  }

  @NonNull
  public static StationSelfCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationSelfCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the item is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<StationSelfCheckBinding>inflateInternal(inflater, R.layout.cfg_item_station_self_check, root, attachToRoot, component);
  }

  @NonNull
  public static StationSelfCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationSelfCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The item comes back detached, with no parent-derived layout parameters.
    return ViewDataBinding.<StationSelfCheckBinding>inflateInternal(inflater, R.layout.cfg_item_station_self_check, null, false, component);
  }

  public static StationSelfCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationSelfCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cfg_item_station_self_check tree. The cast narrows the base
    // result.
    return (StationSelfCheckBinding)bind(component, view, R.layout.cfg_item_station_self_check);
  }
}
