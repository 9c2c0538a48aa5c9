/*
 * Wraps the cfg_config_adapter_item_title layout, whose one exposed view is an AppCompatTextView
 * for the title. The inflate overloads narrow down to inflateInternal with that layout, using the
 * default component when none is given. bind attaches the same type to a view that is already
 * inflated.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class ConfigAdapterItemTitleBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatTextView rather than TextView, so callers can use its AppCompat methods
   * directly.
   */
  @NonNull
  public final AppCompatTextView titleText;

  public ConfigAdapterItemTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static ConfigAdapterItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends at the overload that passes a null parent and attachToRoot false, so the returned root
    // is free-standing and must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConfigAdapterItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigAdapterItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_config_adapter_item_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ConfigAdapterItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_config_adapter_item_title, null, false, component);
  }

  public static ConfigAdapterItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigAdapterItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id matches the inflate overloads; the cast turns the library's general
    // ViewDataBinding into this type.
    return (ConfigAdapterItemTitleBinding) ViewDataBinding.bind(component, view, R.layout.cfg_config_adapter_item_title);
  }
}
