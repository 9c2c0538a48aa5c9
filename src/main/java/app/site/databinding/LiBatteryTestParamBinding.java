/*
 * Holds the views of a LiBatteryTestParam item layout together with two bindable variables: the
 * parameter shown and the LiBatteryTestActivity it belongs to. It also offers static ways to
 * inflate the layout or bind it to a view. The setters are abstract, so a subclass stores each
 * variable and schedules the view update, while the getters just return the fields. Calls without
 * a component forward to the deprecated overloads with DataBindingUtil's default component and the
 * item layout ID.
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

import com.velrotia.app.monitor.bean.LiBatteryTestParam;
import com.velrotia.app.monitor.libattery.LiBatteryTestActivity;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.choicewidget.DPToggleButton;

public abstract class LiBatteryTestParamBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DPToggleButton toggleButton;

  /**
   * The data shown by the item; getParam returns it unchanged, and it changes only through
   * setParam.
   */
  @Bindable
  public LiBatteryTestParam mParam;

  /**
   * Made available to the layout's expressions; getActivity returns it unchanged, and it changes
   * only through setActivity.
   */
  @Bindable
  public LiBatteryTestActivity mActivity;

  /**
   * Each view is assigned once here and never replaced, so the fields stay valid for the binding's
   * life.
   */
  public LiBatteryTestParamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DPToggleButton toggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toggleButton = toggleButton;
  }

  /**
   * Abstract: the subclass decides how storing the param marks the views for rebinding.
   */
  public abstract void setParam(@Nullable LiBatteryTestParam param);

  @Nullable
  public LiBatteryTestParam getParam() {
    return mParam;
  }

  public abstract void setActivity(@Nullable LiBatteryTestActivity activity);

  @Nullable
  public LiBatteryTestActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static LiBatteryTestParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only lends layout params, which suits item views that a
    // RecyclerView attaches itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiBatteryTestParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LiBatteryTestParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiBatteryTestParamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of this item layout.
    return (LiBatteryTestParamBinding)bind(component, view, R.layout.site_hm_item_li_battery_test_param);
  }

  @Deprecated
  @NonNull
  public static LiBatteryTestParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiBatteryTestParamBinding>inflateInternal(inflater, R.layout.site_hm_item_li_battery_test_param, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiBatteryTestParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean there are no layout params from a parent and no attachment.
    return ViewDataBinding.<LiBatteryTestParamBinding>inflateInternal(inflater, R.layout.site_hm_item_li_battery_test_param, null, false, component);
  }
}
