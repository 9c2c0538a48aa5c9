/*
 * Declares the view fields for the alarm level filter dialog layout, along with static entry
 * points that inflate that layout or bind it to an existing view. Each factory without a component
 * argument passes DataBindingUtil's default component to its deprecated counterpart. That
 * counterpart calls inflateInternal or ViewDataBinding.bind with the layout ID. The constructor
 * assigns every view exactly once, so the fields stay fixed for the binding's life, and subclasses
 * supply the rebind logic.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.datetimepicker.DPDatePicker;
import com.velrotia.jalrevia.list.DPContentTitleView;

/**
 * Abstract because the rebinding methods, such as executeBindings, are left to a subclass.
 */
public abstract class FilterAlarmLevelDialogBinding extends ViewDataBinding {
  @NonNull
  public final DPDatePicker datePicker;

  @NonNull
  public final DPButton firstButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DPContentTitleView titleView;

  @NonNull
  public final DPButton secondButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DPContentTitleView footerTitleView;

  @NonNull
  public final TextView messageText;

  /**
   * The superclass receives the component, the root and the number of observable fields; the eight
   * views follow in the order the subclass passes them.
   */
  public FilterAlarmLevelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPDatePicker datePicker, DPButton firstButton, RecyclerView recyclerView,
      DPContentTitleView titleView, DPButton secondButton, LinearLayout container,
      DPContentTitleView footerTitleView, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.firstButton = firstButton;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.secondButton = secondButton;
    this.container = container;
    this.footerTitleView = footerTitleView;
    this.messageText = messageText;
  }

  @NonNull
  public static FilterAlarmLevelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) with the default component: there is no parent, so
    // the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FilterAlarmLevelDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterAlarmLevelDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this dialog layout; the returned object comes from
    // the framework's lookup for that layout ID.
    return (FilterAlarmLevelDialogBinding)bind(component, view, R.layout.site_hm_dialog_filter_alarm_level);
  }

  @NonNull
  public static FilterAlarmLevelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterAlarmLevelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterAlarmLevelDialogBinding>inflateInternal(inflater, R.layout.site_hm_dialog_filter_alarm_level, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FilterAlarmLevelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view itself.
    return ViewDataBinding.<FilterAlarmLevelDialogBinding>inflateInternal(inflater, R.layout.site_hm_dialog_filter_alarm_level, null, false, component);
  }
}
