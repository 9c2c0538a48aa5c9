/*
 * Gives typed access to the cfg_item_system_startup_with_progress layout: a progress bar widget, a
 * progress indicator widget and title, unit and value text views. It holds two bindable variables,
 * an OpenSiteStationCheckableBean and a boolean checked flag, each with its own abstract setter
 * and a getter that returns the stored field. Callers create the binding with inflate or bind,
 * then set the station and the flag; the two are independent fields, so either may be set first.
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
import com.huawei.uikit.hwprogressindicator.widget.HwProgressIndicator;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

public abstract class StartupWithProgressBinding extends ViewDataBinding {
  @NonNull
  public final HwProgressBar progressBar;

  /**
   * Progress is shown by two separate widgets, this indicator and progressBar above, each held in
   * its own final field.
   */
  @NonNull
  public final HwProgressIndicator progressIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  /**
   * Null until setStation runs; getStation returns it unchanged.
   */
  @Bindable
  public OpenSiteStationCheckableBean mStation;

  /**
   * A primitive boolean, so it reads false until setChecked runs, while mStation reads null over
   * the same span.
   */
  @Bindable
  public boolean mChecked;

  /**
   * Stores five view references positionally; titleText, unitText and valueText share the TextView
   * type, so swapping them compiles but wires the wrong views.
   */
  public StartupWithProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwProgressBar progressBar, HwProgressIndicator progressIndicator, TextView titleText,
      TextView unitText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.unitText = unitText;
    this.valueText = valueText;
  }

  /**
   * No body here; getChecked only reads mChecked and does nothing to refresh views.
   */
  public abstract void setChecked(boolean checked);

  public abstract void setStation(@Nullable OpenSiteStationCheckableBean station);

  /**
   * Returns the raw flag, false by default; the name uses a get prefix rather than is.
   */
  public boolean getChecked() {
    return this.mChecked;
  }

  @Nullable
  public OpenSiteStationCheckableBean getStation() {
    return this.mStation;
  }

  @NonNull
  public static StartupWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StartupWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated item
    // is also added to root.
    return ViewDataBinding.<StartupWithProgressBinding>inflateInternal(inflater, R.layout.cfg_item_system_startup_with_progress, root, attachToRoot, component);
  }

  @NonNull
  public static StartupWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StartupWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the layout parameters of the item root stay unresolved until it is
    // placed in a parent.
    return ViewDataBinding.<StartupWithProgressBinding>inflateInternal(inflater, R.layout.cfg_item_system_startup_with_progress, null, false, component);
  }

  public static StartupWithProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartupWithProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from cfg_item_system_startup_with_progress; the cast narrows
    // the base result to this type.
    return (StartupWithProgressBinding)bind(component, view, R.layout.cfg_item_system_startup_with_progress);
  }
}
