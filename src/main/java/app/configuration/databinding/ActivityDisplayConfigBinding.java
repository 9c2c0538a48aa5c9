/*
 * Binds the RecyclerView and DPRefreshView of the activity_display_config layout to typed fields,
 * and offers factories that inflate the layout or attach to an already inflated view. Inflate
 * overloads without a component delegate to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding.inflateInternal. bind
 * follows the same path through ViewDataBinding.bind.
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
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

public abstract class ActivityDisplayConfigBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DPRefreshView refreshView;

  /**
   * Views are passed by position, RecyclerView first and DPRefreshView second, and are stored as
   * given.
   */
  public ActivityDisplayConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, DPRefreshView refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @NonNull
  public static ActivityDisplayConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. Otherwise
    // root, if given, only supplies layout parameters.
    return ViewDataBinding.<ActivityDisplayConfigBinding>inflateInternal(inflater, R.layout.activity_display_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDisplayConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root view gets no parent-derived layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ActivityDisplayConfigBinding>inflateInternal(inflater, R.layout.activity_display_config, null, false, component);
  }

  public static ActivityDisplayConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisplayConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_display_config. The cast narrows the
    // ViewDataBinding returned by the base method.
    return (ActivityDisplayConfigBinding)bind(component, view, R.layout.activity_display_config);
  }
}
