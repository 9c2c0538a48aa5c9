/*
 * Gives typed access to the two text views of the item_acceptance_alarm_clearance layout and holds
 * one bindable GenericItem<InspectionInfo>. A caller either inflates the layout with an inflate
 * overload or attaches to an existing view with bind. Every path ends in the ViewDataBinding
 * helpers with that same layout id, so the object returned always matches this layout. setItem
 * then supplies the data, and getItem reads back whatever is stored in mItem.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import app.inspection.InspectionInfo;

public abstract class AcceptanceAlarmClearanceItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView valueText;

  @Bindable
  public GenericItem<InspectionInfo> mItem;

  /**
   * The base constructor receives the component, root view and local field count first; then both
   * view references are stored in final fields, so a binding never points at other views
   * afterwards.
   */
  public AcceptanceAlarmClearanceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setItem(@Nullable GenericItem<InspectionInfo> item);

  @Nullable
  public GenericItem<InspectionInfo> getItem() {
    return this.mItem;
  }

  @NonNull
  public static AcceptanceAlarmClearanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands the process-wide default binding component to the four-argument overload; that
    // component is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcceptanceAlarmClearanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters for the inflated root, and a null root supplies none.
    return ViewDataBinding.<AcceptanceAlarmClearanceItemBinding>inflateInternal(inflater, R.layout.item_acceptance_alarm_clearance, root, attachToRoot, component);
  }

  @NonNull
  public static AcceptanceAlarmClearanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcceptanceAlarmClearanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back detached and
    // its XML layout parameters are not resolved against any parent.
    return ViewDataBinding.<AcceptanceAlarmClearanceItemBinding>inflateInternal(inflater, R.layout.item_acceptance_alarm_clearance, null, false, component);
  }

  public static AcceptanceAlarmClearanceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcceptanceAlarmClearanceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one, and
    // casts the base result down to this type.
    return (AcceptanceAlarmClearanceItemBinding)bind(component, view, R.layout.item_acceptance_alarm_clearance);
  }
}
