/*
 * Gives typed access to the ten views of cfg_open_site_check_device, among them a CheckBox, a
 * nested RecyclerView and a LoadingAnimView, together with one CheckItemBean data variable. The
 * variable pairs a public @Bindable field, a getter returning it and an abstract setter
 * implemented by a concrete subclass. Inflate and bind factories hand the layout id to
 * ViewDataBinding, defaulting the component to DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.CheckItemBean;
import com.velrotia.app.uikit.views.LoadingAnimView;

public abstract class OpenSiteCheckDeviceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final TextView textTertiary;

  /**
   * Declared as a plain View, so any view class in the layout fits. Callers that need specific
   * methods must cast it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LoadingAnimView loadingView;

  /**
   * Assigning this field directly skips setCheckItem and its implementation.
   */
  @Bindable
  public CheckItemBean mCheckItem;

  /**
   * Parameter order differs from field order. frameContainer, imageView and loadingView come
   * first, then checkBox through divider, so callers must follow this list and not the
   * declarations above.
   */
  public OpenSiteCheckDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView imageView, LoadingAnimView loadingView,
      CheckBox checkBox, ConstraintLayout constraintLayout, RecyclerView recyclerView,
      TextView textPrimary, TextView textSecondary, TextView textTertiary, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.checkBox = checkBox;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textTertiary = textTertiary;
    this.divider = divider;
  }

  public abstract void setCheckItem(@Nullable CheckItemBean checkItem);

  @Nullable
  public CheckItemBean getCheckItem() {
    // Null until setCheckItem runs or the field is assigned directly.
    return mCheckItem;
  }

  @NonNull
  public static OpenSiteCheckDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenSiteCheckDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<OpenSiteCheckDeviceBinding>inflateInternal(inflater, R.layout.cfg_open_site_check_device, root, attachToRoot, component);
  }

  @NonNull
  public static OpenSiteCheckDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenSiteCheckDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached without parent-derived layout
    // parameters.
    return ViewDataBinding.<OpenSiteCheckDeviceBinding>inflateInternal(inflater, R.layout.cfg_open_site_check_device, null, false, component);
  }

  public static OpenSiteCheckDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenSiteCheckDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cfg_open_site_check_device tree. The cast narrows the base
    // result.
    return (OpenSiteCheckDeviceBinding)bind(component, view, R.layout.cfg_open_site_check_device);
  }
}
