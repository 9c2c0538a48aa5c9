/*
 * Connects the co_om_activity_net_eco_config layout to code: eight ConfigMenuView rows and a
 * DPRefreshView, plus three bindable variables. The variables are a NetworkModePriorityBean, a
 * network name string and a SignalDataBean, which layout expressions can read. Each variable has a
 * getter that returns its public m field. The matching setters are abstract, so the concrete
 * subclass decides how a new value is stored and pushed to the views. Instances come from inflate
 * or bind, both routed through ViewDataBinding with either the default or an explicit component.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.renbedor.bean.NetworkModePriorityBean;
import com.velrotia.app.platform.cloud.bean.SignalDataBean;
import com.velrotia.app.uikit.views.ConfigMenuView;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

public abstract class CoOmActivityElvoMexConfigBinding extends ViewDataBinding {

  @NonNull
  public final ConfigMenuView firstMenu;

  @NonNull
  public final ConfigMenuView secondMenu;

  @NonNull
  public final ConfigMenuView thirdMenu;

  @NonNull
  public final ConfigMenuView fourthMenu;

  @NonNull
  public final ConfigMenuView fifthMenu;

  @NonNull
  public final ConfigMenuView sixthMenu;

  @NonNull
  public final ConfigMenuView seventhMenu;

  @NonNull
  public final ConfigMenuView eighthMenu;

  @NonNull
  public final DPRefreshView refreshView;

  @Bindable
  public NetworkModePriorityBean mNetworkModePriority;

  @Bindable
  public String mNetworkName;

  @Bindable
  public SignalDataBean mSignalData;

  public CoOmActivityElvoMexConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConfigMenuView firstMenu, ConfigMenuView secondMenu,
      ConfigMenuView thirdMenu, ConfigMenuView fourthMenu, ConfigMenuView fifthMenu,
      ConfigMenuView sixthMenu, ConfigMenuView seventhMenu, ConfigMenuView eighthMenu,
      DPRefreshView refreshView) {
    // ViewDataBinding is initialised before the nine view fields are filled; none of the arguments
    // is checked for null here.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstMenu = firstMenu;
    this.secondMenu = secondMenu;
    this.thirdMenu = thirdMenu;
    this.fourthMenu = fourthMenu;
    this.fifthMenu = fifthMenu;
    this.sixthMenu = sixthMenu;
    this.seventhMenu = seventhMenu;
    this.eighthMenu = eighthMenu;
    this.refreshView = refreshView;
  }

  /**
   * Abstract so that the concrete binding implements it; a null argument is accepted per the
   * annotation.
   */
  public abstract void setNetworkModePriority(@Nullable NetworkModePriorityBean networkModePriority);

  @Nullable
  public NetworkModePriorityBean getNetworkModePriority() {
    // Returns the stored field as is, so before any setter runs, it is null.
    return mNetworkModePriority;
  }

  /**
   * The name is a plain String, so callers pass it ready to display; null is allowed.
   */
  public abstract void setNetworkName(@Nullable String networkName);

  @Nullable
  public String getNetworkName() {
    return mNetworkName;
  }

  /**
   * The signal data is held like the other two variables, with its effect on the views left to the
   * implementing class.
   */
  public abstract void setSignalData(@Nullable SignalDataBean signalData);

  @Nullable
  public SignalDataBean getSignalData() {
    // Returns the public field directly; an outside write to mSignalData shows up here too.
    return mSignalData;
  }

  @NonNull
  public static CoOmActivityElvoMexConfigBinding inflate(@NonNull LayoutInflater inflater) {
    //noinspection deprecation
    return CoOmActivityElvoMexConfigBinding.inflateFor(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoOmActivityElvoMexConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    //noinspection deprecation
    return CoOmActivityElvoMexConfigBinding.inflateFor(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoOmActivityElvoMexConfigBinding inflateFor(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout resource used here is co_om_activity_net_eco_config; every inflate and bind path
    // in this class points at that same ID.
    return ViewDataBinding.<CoOmActivityElvoMexConfigBinding>inflateInternal(inflater, R.layout.co_om_activity_net_eco_config, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CoOmActivityElvoMexConfigBinding inflateFor(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the root element proper layout parameters
    // without adding it to the parent.
    return ViewDataBinding.<CoOmActivityElvoMexConfigBinding>inflateInternal(inflater, R.layout.co_om_activity_net_eco_config, root, attachToRoot, component);
  }

  public static CoOmActivityElvoMexConfigBinding bind(@NonNull View view) {
    //noinspection deprecation
    return CoOmActivityElvoMexConfigBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoOmActivityElvoMexConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID selects which binding data binding constructs for the view, so the view should
    // be the root of co_om_activity_net_eco_config.
    return (CoOmActivityElvoMexConfigBinding)bind(component, view, R.layout.co_om_activity_net_eco_config);
  }
}
