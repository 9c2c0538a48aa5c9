/*
 * Wraps R.layout.site_hm_activity_setdeviceportdetail in a holder that exposes a header and a
 * footer LinearLayout, a RecyclerView for the port list, and save and cancel DPButton fields. An
 * instance comes from inflating the layout or from binding a view already built from it. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() and pass through to the deprecated ones,
 * which call ViewDataBinding with this layout id.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;

public abstract class DevicePortDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView portList;

  @NonNull
  public final DPButton saveButton;

  @NonNull
  public final DPButton cancelButton;

  /**
   * The order of the parameters after _localFieldCount decides which inflated view lands in which
   * field. Swapping two parameters of the same type, such as the two layouts or the two buttons,
   * would still compile but would wire the wrong views.
   */
  public DevicePortDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, LinearLayout footerLayout, RecyclerView portList,
      DPButton saveButton, DPButton cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.portList = portList;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
  }

  @Deprecated
  @NonNull
  public static DevicePortDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DevicePortDetailBinding>inflateInternal(inflater, R.layout.site_hm_activity_setdeviceportdetail, null, false, component);
  }

  public static DevicePortDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicePortDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (DevicePortDetailBinding)bind(component, view, R.layout.site_hm_activity_setdeviceportdetail);
  }

  @NonNull
  public static DevicePortDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DevicePortDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DevicePortDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent when attachToRoot is true; a null root
    // with attachToRoot false returns a detached tree.
    return ViewDataBinding.<DevicePortDetailBinding>inflateInternal(inflater, R.layout.site_hm_activity_setdeviceportdetail, root, attachToRoot, component);
  }
}
