/*
 * Holds three bindable flags, editMode, batchMode and selectable, alongside thirteen views of the
 * cfg_fragment_electricity_meter_manage layout. The setters are abstract, so a concrete subclass
 * decides how a new flag value reaches the views, while each getter simply returns the public
 * field. The views are fixed at construction. The flags can change any number of times after the
 * instance is created through inflate or bind.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.LoadingAnimView;

public abstract class ElectricityMeterManageBinding extends ViewDataBinding {
  /**
   * Public and non-final, so assigning it directly skips setEditMode; getEditMode sees the value
   * either way. All three flags start false until something sets them.
   */
  @Bindable
  public boolean editMode;

  @Bindable
  public boolean batchMode;

  @Bindable
  public boolean selectable;

  /**
   * The views below are assigned once in the constructor, in the same order as its parameters, and
   * never reassigned.
   */
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LoadingAnimView loadingAnim;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  /**
   * Four ImageView and five TextView parameters share their types, so callers must keep the
   * argument order exact. Swapping two of the same type still compiles but binds the wrong view to
   * the field.
   */
  public ElectricityMeterManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView statusIcon, LoadingAnimView loadingAnim,
      ImageView selectIcon, ImageView arrowIcon, ConstraintLayout contentLayout,
      RelativeLayout actionLayout, ImageView moreIcon, LinearLayout footerLayout,
      TextView nameText, TextView valueText, TextView unitText, TextView statusText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.loadingAnim = loadingAnim;
    this.selectIcon = selectIcon;
    this.arrowIcon = arrowIcon;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.moreIcon = moreIcon;
    this.footerLayout = footerLayout;
    this.nameText = nameText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.statusText = statusText;
    this.hintText = hintText;
  }

  /**
   * Abstract: the implementing subclass stores the value. getEditMode only reads the field, so it
   * reflects whatever the setter or a direct field write last left there.
   */
  public abstract void setEditMode(boolean editMode);

  public boolean getEditMode() {
    return this.editMode;
  }

  public abstract void setBatchMode(boolean batchMode);

  public boolean getBatchMode() {
    return this.batchMode;
  }

  /**
   * Like the other two flags, selectable stands alone; nothing here ties its value to editMode or
   * batchMode.
   */
  public abstract void setSelectable(boolean selectable);

  public boolean getSelectable() {
    return this.selectable;
  }

  @NonNull
  public static ElectricityMeterManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ElectricityMeterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ElectricityMeterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this layout resource, and the three flags read false on each new
    // instance until a setter runs.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_fragment_electricity_meter_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ElectricityMeterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_fragment_electricity_meter_manage, null, false, component);
  }

  public static ElectricityMeterManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElectricityMeterManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ElectricityMeterManageBinding) ViewDataBinding.bind(component, view, R.layout.cfg_fragment_electricity_meter_manage);
  }
}
