package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;

/**
 * Binding base for activity_monitor, with no view fields and no variables.
 */
public abstract class MonitorActivityBinding extends ViewDataBinding {
  /**
   * Forwards straight to ViewDataBinding.
   */
  public MonitorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @return The newly-created binding for the inflated layout.
   */
  @NonNull
  public static MonitorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, null parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @param root An optional parent that can provide layout parameters. Can be null.
   * @param attachToRoot Whether the inflated hierarchy is attached to the root parameter.
   * @return The newly-created binding for the inflated layout.
   * @see LayoutInflater#inflate(int, ViewGroup, boolean)
   */
  @NonNull
  public static MonitorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component. attachToRoot matters only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @param root An optional parent that can provide layout parameters. Can be null.
   * @param attachToRoot Whether the inflated hierarchy is attached to the root parameter.
   * @param component The bind component to use with this layout
   * @return The newly-created binding for the inflated layout.
   * @see LayoutInflater#inflate(int, ViewGroup, boolean)
   */
  @NonNull
  @Deprecated
  public static MonitorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.activity_monitor.
    return ViewDataBinding.<MonitorActivityBinding>inflateInternal(inflater, R.layout.activity_monitor, root, attachToRoot, component);
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @return The newly-created binding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static MonitorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as a null root with attachToRoot false.
    return ViewDataBinding.<MonitorActivityBinding>inflateInternal(inflater, R.layout.activity_monitor, null, false, component);
  }

  /**
   * The view must be the root of activity_monitor.
   */
  public static MonitorActivityBinding bindView(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the given View to a new binding.
   *
   * @param view The View to bind. Must not be null.
   * @param component The bind component to use with this layout
   * @return The binding for the given View.
   */
  @Deprecated
  public static MonitorActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type.
    return (MonitorActivityBinding)bind(component, view, R.layout.activity_monitor);
  }

  // The extra int is ignored; this overload only forwards to ViewDataBinding.
  public MonitorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      int _ignored) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
