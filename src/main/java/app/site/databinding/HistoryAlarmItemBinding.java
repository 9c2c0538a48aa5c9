/*
 * Binds one history alarm list item: a card with a title view and three description rows inside a
 * constraint layout root. It is driven by three bindable values: the HistoryAlarmListFragment held
 * as stateItem, the AlarmItemBase being shown and a title string. A caller inflates or binds the
 * item layout through the static overloads, which all lead to ViewDataBinding with the same layout
 * id. The caller then supplies the values through the abstract setters that a concrete subclass
 * implements. Each getter returns its public field, which stays null until assigned.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.alarm.bridge.HistoryAlarmListFragment;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPCardTitleView;
import com.velrotia.jalrevia.list.DPListDescItemView;

/**
 * 历史告警信息item
 */
public abstract class HistoryAlarmItemBinding extends ViewDataBinding {
  @NonNull
  public final DPCardBaseCell cardView;
  @NonNull
  public final DPCardTitleView titleView;
  @NonNull
  public final DPListDescItemView firstDescView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final DPListDescItemView secondDescView;
  @NonNull
  public final DPListDescItemView thirdDescView;

  /**
   * Holds a HistoryAlarmListFragment, not an alarm item. It is null until set.
   */
  @Bindable
  public HistoryAlarmListFragment stateItem;

  @Bindable
  public AlarmItemBase alarmItem;

  @Bindable
  public String title;

  public HistoryAlarmItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPCardBaseCell cardView, DPCardTitleView titleView, DPListDescItemView firstDescView,
      ConstraintLayout rootLayout, DPListDescItemView secondDescView,
      DPListDescItemView thirdDescView) {
    // The base class takes the observable field count first. The six views are then stored in
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleView = titleView;
    this.firstDescView = firstDescView;
    this.rootLayout = rootLayout;
    this.secondDescView = secondDescView;
    this.thirdDescView = thirdDescView;
  }

  @NonNull
  public static HistoryAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the item view is added to root at once. With false, root only lends
    // layout parameters.
    return ViewDataBinding.<HistoryAlarmItemBinding>inflateInternal(inflater, R.layout.site_hm_item_history_alarm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HistoryAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HistoryAlarmItemBinding>inflateInternal(inflater, R.layout.site_hm_item_history_alarm, null, false, component);
  }

  public static HistoryAlarmItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryAlarmItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the history alarm item layout.
    return (HistoryAlarmItemBinding)bind(component, view, R.layout.site_hm_item_history_alarm);
  }

  /**
   * The three setters are left to the concrete subclass, which decides how each value reaches the
   * views.
   */
  public abstract void setStateItem(@Nullable HistoryAlarmListFragment stateItem);

  @Nullable
  public HistoryAlarmListFragment getStateItem() {
    return stateItem;
  }

  public abstract void setAlarmItem(@Nullable AlarmItemBase alarmItem);

  @Nullable
  public AlarmItemBase getAlarmItem() {
    return alarmItem;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }
}
