/*
 * Holder for R.layout.site_hm_fragment_site_config_export that exposes its list, title bar, two
 * buttons, content layout, two text views and a divider. It also carries three bindable state
 * variables: pendingState, loading and checkedState. Each variable has an abstract setter and a
 * concrete getter that returns the stored field, so writes go through a subclass while reads come
 * straight from this class. Instances are created through inflate or bind; the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding with this layout id.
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

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public abstract class FragmentSiteConfigExportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView configList;

  @NonNull
  public final DPTitleBar titleBar;

  @NonNull
  public final DPButton confirmButton;

  @NonNull
  public final DPButton cancelButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * A boxed Boolean has three states: null until set, then true or false.
   */
  @Bindable
  public Boolean pendingState;

  /**
   * A primitive boolean, so unlike the two Boolean variables it starts as false rather than null.
   */
  @Bindable
  public boolean loading;

  @Bindable
  public Boolean checkedState;

  /**
   * Eight views follow _localFieldCount in a fixed order. The two DPButton parameters share a
   * type, as do the two TextView parameters, so a swapped argument compiles yet binds the wrong
   * view.
   */
  public FragmentSiteConfigExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView configList, DPTitleBar titleBar, DPButton confirmButton, DPButton cancelButton,
      LinearLayout contentLayout, TextView titleText, TextView hintText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configList = configList;
    this.titleBar = titleBar;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.hintText = hintText;
    this.divider = divider;
  }

  public abstract void setPendingState(@Nullable Boolean pendingState);

  @Nullable
  public Boolean getPendingState() {
    return pendingState;
  }

  public abstract void setLoading(boolean loading);

  public boolean isLoading() {
    return loading;
  }

  public abstract void setCheckedState(@Nullable Boolean checkedState);

  /**
   * Returns null if setCheckedState was never called or was last called with null.
   */
  @Nullable
  public Boolean getCheckedState() {
    return checkedState;
  }

  @NonNull
  public static FragmentSiteConfigExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSiteConfigExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSiteConfigExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSiteConfigExportBinding>inflateInternal(inflater, R.layout.site_hm_fragment_site_config_export, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSiteConfigExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSiteConfigExportBinding>inflateInternal(inflater, R.layout.site_hm_fragment_site_config_export, null, false, component);
  }

  public static FragmentSiteConfigExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSiteConfigExportBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSiteConfigExportBinding)bind(component, view, R.layout.site_hm_fragment_site_config_export);
  }
}
