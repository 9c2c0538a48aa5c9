/*
 * Declares the binding type for the LiBattery alarm list fragment layout. It holds that layout's
 * views: a header with time, source, level and refresh icons, count and per-level summary texts
 * (critical, major, minor, warning), and the alarm list inside a refresh view. Four bindable
 * variables are stored in fields prefixed with m and exposed through getters: the query
 * parameters, the alarm counts, placeholder info and the fragment used as view model. Their
 * setters are abstract, so a subclass decides how each change marks the binding dirty. The static
 * inflate and bind methods fix the layout resource and pass the default binding component when the
 * caller gives none.
 */
package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.bridge.LiBatteryAlarmListFragment;

import com.velrotia.app.alarm.R;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.uikit.bean.PlaceholderInfo;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

public abstract class FragmentLiBatteryAlarmListBinding extends ViewDataBinding {
  /**
   * Each view is found once when the layout is mapped and kept in a final field; afterwards only
   * the variable fields change.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView timeFilterIcon;

  @NonNull
  public final ImageView sourceFilterIcon;

  @NonNull
  public final ImageView levelFilterIcon;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ConstraintLayout countLayout;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView alarmList;

  @NonNull
  public final DPRefreshView swipeRefreshLayout;

  @NonNull
  public final TextView alarmCountLabel;

  @NonNull
  public final TextView alarmCountValue;

  @NonNull
  public final TextView criticalLabel;

  @NonNull
  public final TextView criticalValue;

  @NonNull
  public final TextView majorLabel;

  @NonNull
  public final TextView majorValue;

  @NonNull
  public final TextView minorLabel;

  @NonNull
  public final TextView minorValue;

  @NonNull
  public final TextView warningLabel;

  @NonNull
  public final TextView warningValue;

  /**
   * The variable fields are public, but writing them directly bypasses whatever dirty marking a
   * subclass setter does, so values should go through the setters.
   */
  @Nullable
  @Bindable
  public AlarmParam mAlarmParam;

  @Nullable
  @Bindable
  public AlarmCountInfo mAlarmCountInfo;

  @Nullable
  @Bindable
  public PlaceholderInfo mPlaceholderInfo;

  /**
   * Typed as the fragment class, so the binding keeps a reference to that fragment for as long as
   * it is set.
   */
  @Nullable
  @Bindable
  public LiBatteryAlarmListFragment mViewModel;

  public FragmentLiBatteryAlarmListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView timeFilterIcon, ImageView sourceFilterIcon,
      ImageView levelFilterIcon, ImageView refreshIcon, ConstraintLayout summaryLayout,
      ConstraintLayout countLayout, ConstraintLayout filterLayout, ConstraintLayout headerLayout,
      RecyclerView alarmList, DPRefreshView swipeRefreshLayout, TextView alarmCountLabel, TextView alarmCountValue,
      TextView criticalLabel, TextView criticalValue, TextView majorLabel, TextView majorValue, TextView minorLabel,
      TextView minorValue, TextView warningLabel, TextView warningValue) {
    // The local field count passed on sets how many observables a subclass can register for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.timeFilterIcon = timeFilterIcon;
    this.sourceFilterIcon = sourceFilterIcon;
    this.levelFilterIcon = levelFilterIcon;
    this.refreshIcon = refreshIcon;
    this.summaryLayout = summaryLayout;
    this.countLayout = countLayout;
    this.filterLayout = filterLayout;
    this.headerLayout = headerLayout;
    this.alarmList = alarmList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.alarmCountLabel = alarmCountLabel;
    this.alarmCountValue = alarmCountValue;
    this.criticalLabel = criticalLabel;
    this.criticalValue = criticalValue;
    this.majorLabel = majorLabel;
    this.majorValue = majorValue;
    this.minorLabel = minorLabel;
    this.minorValue = minorValue;
    this.warningLabel = warningLabel;
    this.warningValue = warningValue;
  }

  /**
   * Abstract: the subclass setter stores the value and decides whether a rebind is requested.
   */
  public abstract void setAlarmParam(@Nullable AlarmParam alarmParam);

  public abstract void setAlarmCountInfo(@Nullable AlarmCountInfo alarmCountInfo);

  public abstract void setPlaceholderInfo(@Nullable PlaceholderInfo placeholderInfo);

  public abstract void setViewModel(@Nullable LiBatteryAlarmListFragment viewModel);

  @Nullable
  public AlarmParam getAlarmParam() {
    return mAlarmParam;
  }

  @Nullable
  public AlarmCountInfo getAlarmCountInfo() {
    return mAlarmCountInfo;
  }

  @Nullable
  public PlaceholderInfo getPlaceholderInfo() {
    return mPlaceholderInfo;
  }

  @Nullable
  public LiBatteryAlarmListFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiBatteryAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the overloads to inflateInternal with the default component from
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiBatteryAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiBatteryAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout; with attachToRoot true the inflated
    // root is added to the given parent.
    return ViewDataBinding.<FragmentLiBatteryAlarmListBinding>inflateInternal(inflater, R.layout.fragment_li_battery_alarm_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLiBatteryAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is created detached and gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentLiBatteryAlarmListBinding>inflateInternal(inflater, R.layout.fragment_li_battery_alarm_list, null, false, component);
  }

  public static FragmentLiBatteryAlarmListBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, bind wraps it instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiBatteryAlarmListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLiBatteryAlarmListBinding)bind(component, view, R.layout.fragment_li_battery_alarm_list);
  }
}
