package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding base for activity_monitor_bench. It holds the bottom navigation view and the main
 * content frame, and the layout declares no variables.
 */
public abstract class MonitorBenchBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout mainContent;

  /**
   * Both views come from the subclass's bindings array and are kept final. The order here must
   * match the order in which the subclass passes them.
   */
  public MonitorBenchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, FrameLayout mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.mainContent = mainContent;
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @return The newly-created binding for the inflated layout.
   */
  @NonNull
  public static MonitorBenchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. Root is null and attachToRoot is false, so the
    // inflated root gets no parent layout params.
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
  public static MonitorBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. attachToRoot has an effect only when root is non-null.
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
  public static MonitorBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, tied to R.layout.activity_monitor_bench.
    return ViewDataBinding.<MonitorBenchBinding>inflateInternal(inflater, R.layout.activity_monitor_bench, root, attachToRoot, component);
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @return The newly-created binding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static MonitorBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MonitorBenchBinding>inflateInternal(inflater, R.layout.activity_monitor_bench, null, false, component);
  }

  public static MonitorBenchBinding bindView(@NonNull View view) {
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
  public static MonitorBenchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of activity_monitor_bench. The result is cast to this
    // type.
    return (MonitorBenchBinding)bind(component, view, R.layout.activity_monitor_bench);
  }
}
