/*
 * Declares the binding type for the alarm bottom filter layout. It holds that layout's views,
 * including two nested filter-choice bindings and a time-selection binding, plus five bindable
 * variables that a concrete subclass turns into view state. The static inflate and bind methods
 * resolve the layout resource and hand the work to ViewDataBinding, passing the default binding
 * component when the caller gives none. The setters are abstract, so each subclass decides which
 * dirty bit a change marks before it asks for a rebind.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.uikit.databinding.BottomFilterChoiceBinding;

import com.velrotia.app.alarm.R;

public abstract class AlarmBottomFilterLayoutBinding extends ViewDataBinding {
  /**
   * Start and end times are observable holders, so a subclass that registers them can redraw when
   * the held value changes, not only when the holder itself is replaced.
   */
  @Bindable
  public ObservableField<Long> endTime;

  /**
   * The three Boolean flags are nullable; the subclass in this package unboxes null as false, so
   * an unset flag counts as off.
   */
  @Nullable
  @Bindable
  public Boolean showDivider;

  @Nullable
  @Bindable
  public Boolean showLevelFilter;

  @Nullable
  @Bindable
  public Boolean showSourceFilter;

  @Bindable
  public ObservableField<Long> startTime;

  @NonNull
  public final AlarmSelectTimeBinding timeSelectLayout;

  @NonNull
  public final BottomFilterChoiceBinding sourceFilterLayout;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final ConstraintLayout filterRoot;

  @NonNull
  public final BottomFilterChoiceBinding levelFilterLayout;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final ImageView timeDivider;

  @NonNull
  public final TextView timeFilterLabel;

  /**
   * Stores the views found when the layout is mapped. The first three arguments go to
   * ViewDataBinding, where the local field count sets how many observables a subclass can
   * register.
   */
  public AlarmBottomFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlarmSelectTimeBinding timeSelectLayout, BottomFilterChoiceBinding sourceFilterLayout,
      TextView startTimeText, ConstraintLayout filterRoot, BottomFilterChoiceBinding levelFilterLayout,
      TextView endTimeText, ImageView timeDivider, TextView timeFilterLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeSelectLayout = timeSelectLayout;
    this.sourceFilterLayout = sourceFilterLayout;
    this.startTimeText = startTimeText;
    this.filterRoot = filterRoot;
    this.levelFilterLayout = levelFilterLayout;
    this.endTimeText = endTimeText;
    this.timeDivider = timeDivider;
    this.timeFilterLabel = timeFilterLabel;
  }

  /**
   * The variable fields are public, but writing them directly skips the dirty bit and rebind
   * request that the subclass setters perform, so changes should go through these setters.
   */
  public abstract void setEndTime(@Nullable ObservableField<Long> endTime);

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  public abstract void setShowLevelFilter(@Nullable Boolean showLevelFilter);

  public abstract void setShowSourceFilter(@Nullable Boolean showSourceFilter);

  public abstract void setStartTime(@Nullable ObservableField<Long> startTime);

  @Nullable
  public ObservableField<Long> getEndTime() {
    return endTime;
  }

  @Nullable
  public Boolean getShowDivider() {
    return showDivider;
  }

  @Nullable
  public Boolean getShowLevelFilter() {
    return showLevelFilter;
  }

  @Nullable
  public Boolean getShowSourceFilter() {
    return showSourceFilter;
  }

  @Nullable
  public ObservableField<Long> getStartTime() {
    return startTime;
  }

  @NonNull
  public static AlarmBottomFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload that takes an explicit component, using the default one held by
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmBottomFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmBottomFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout resource; with attachToRoot true the
    // inflated root is added to the given parent.
    return ViewDataBinding.<AlarmBottomFilterLayoutBinding>inflateInternal(inflater, R.layout.alarm_bottom_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlarmBottomFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlarmBottomFilterLayoutBinding>inflateInternal(inflater, R.layout.alarm_bottom_filter_layout, null, false, component);
  }

  public static AlarmBottomFilterLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, bind wraps it instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmBottomFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlarmBottomFilterLayoutBinding)bind(component, view, R.layout.alarm_bottom_filter_layout);
  }
}
