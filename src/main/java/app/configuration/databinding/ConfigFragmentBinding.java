/*
 * Gives typed access to the fragment_config layout: a divider view, a LinearLayout container, a
 * DPRefreshView and an ImageView, each final and set once in the constructor. The binding declares
 * no bindable variables, so after inflate or bind the caller works only through these view fields.
 * Every inflate and bind overload reaches ViewDataBinding with the same layout id, and uses the
 * default binding component unless one is passed in.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

public abstract class ConfigFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DPRefreshView refreshView;

  @NonNull
  public final ImageView icon;

  /**
   * Stores each view argument unchanged after the base constructor has taken the component, root
   * view and local field count.
   */
  public ConfigFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout container, DPRefreshView refreshView, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.container = container;
    this.refreshView = refreshView;
    this.icon = icon;
  }

  @NonNull
  public static ConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root parameter only provides layout parameters, and the caller
    // must add the returned root view to a parent itself.
    return ViewDataBinding.<ConfigFragmentBinding>inflateInternal(inflater, R.layout.fragment_config, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the XML layout parameters of the fragment_config root are not applied
    // until some later parent lays the view out.
    return ViewDataBinding.<ConfigFragmentBinding>inflateInternal(inflater, R.layout.fragment_config, null, false, component);
  }

  public static ConfigFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_config view hierarchy rather than creating one; the cast
    // narrows the base ViewDataBinding to this type.
    return (ConfigFragmentBinding)bind(component, view, R.layout.fragment_config);
  }
}
