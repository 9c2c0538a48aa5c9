/*
 * Exposes the views of the active alarm fragment layout: a refresh view wrapping a recycler view,
 * an empty placeholder view, a card and a title. It also carries four bindable values: placeholder
 * info, alarm counts, the owning ActiveAlarmListFragment and the alarm query parameters. Callers
 * get an instance through the inflate or bind overloads, which all reach ViewDataBinding with this
 * one layout id. They then push data through the abstract setters that a concrete subclass
 * implements. The getters only read the public fields, so each reports null until its value has
 * been set.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.alarm.ui.ActiveAlarmListFragment;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.PlaceholderInfo;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

/**
 * 活动告警
 */
public abstract class ActiveAlarmBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final DPCardBaseCell cardView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final DPRefreshView refreshView;
  @NonNull
  public final DPContentTitleView titleView;
  @NonNull
  public final TextView titleText;

  /**
   * Four bindable fields follow. Each is null by default and is read back unchanged by its
   * matching getter.
   */
  @Bindable
  public PlaceholderInfo placeholderInfo;

  @Bindable
  public AlarmCountInfo alarmCountInfo;

  @Bindable
  public ActiveAlarmListFragment fragment;

  @Bindable
  public AlarmParam alarmParam;

  public ActiveAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, LinearLayout rootLayout, DPCardBaseCell cardView, RecyclerView recyclerView,
      DPRefreshView refreshView, DPContentTitleView titleView, TextView titleText) {
    // The local field count passed up tells the base class how many observable fields it may
    // track. The seven view references are then fixed in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.titleView = titleView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActiveAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated layout gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActiveAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiveAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the fragment layout id. Passing attachToRoot as true
    // adds the result to root.
    return ViewDataBinding.<ActiveAlarmBinding>inflateInternal(inflater, R.layout.site_hm_fragment_active_alarm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActiveAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActiveAlarmBinding>inflateInternal(inflater, R.layout.site_hm_fragment_active_alarm, null, false, component);
  }

  public static ActiveAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiveAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. The cast relies on that view having been inflated from the fragment
    // layout.
    return (ActiveAlarmBinding)bind(component, view, R.layout.site_hm_fragment_active_alarm);
  }

  /**
   * The concrete subclass implements each of these abstract setters; this class defines only the
   * getters.
   */
  public abstract void setPlaceholderInfo(@Nullable PlaceholderInfo placeholderInfo);

  @Nullable
  public PlaceholderInfo getPlaceholderInfo() {
    return placeholderInfo;
  }

  public abstract void setAlarmCountInfo(@Nullable AlarmCountInfo alarmCountInfo);

  @Nullable
  public AlarmCountInfo getAlarmCountInfo() {
    return alarmCountInfo;
  }

  public abstract void setFragment(@Nullable ActiveAlarmListFragment fragment);

  @Nullable
  public ActiveAlarmListFragment getFragment() {
    return fragment;
  }

  public abstract void setAlarmParam(@Nullable AlarmParam alarmParam);

  @Nullable
  public AlarmParam getAlarmParam() {
    return alarmParam;
  }
}
