/*
 * Gives typed access to the cfg_activity_switch_configuration layout, whose only exposed view is a
 * RecyclerView. The inflate overloads all end in inflateInternal with that layout, filling in the
 * default component and, for the one-argument form, a null parent. bind wraps a tree already
 * inflated from the layout.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public abstract class SwitchConfigurationBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor. The binding has no bindable variables, so content
   * reaches the list through its adapter.
   */
  @NonNull
  public final RecyclerView recyclerList;

  public SwitchConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
  }

  @NonNull
  public static SwitchConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwitchConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root. With false it stays detached, and root
    // only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_activity_switch_configuration, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SwitchConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_activity_switch_configuration, null, false, component);
  }

  public static SwitchConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflate, so an existing view and a new one both give this class;
    // the cast narrows the library's return type.
    return (SwitchConfigurationBinding) ViewDataBinding.bind(component, view, R.layout.cfg_activity_switch_configuration);
  }
}
