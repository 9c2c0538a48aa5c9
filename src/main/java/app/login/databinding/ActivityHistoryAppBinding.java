/*
 * Gives typed access to a layout made of a RelativeLayout root holding a RecyclerView, either by
 * inflating the layout or by attaching to a view that is already inflated. The non-deprecated
 * inflate and bind overloads fill in the default binding component and forward to the deprecated
 * overloads. Those overloads hand the activity_history_app layout id to ViewDataBinding. No
 * bindable variables are declared, so a caller takes the binding and works with the two views
 * directly.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.login.R;

public abstract class ActivityHistoryAppBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Stores the view references a subclass resolved from the inflated hierarchy; both fields are
   * final, so they stay fixed for the life of the binding.
   */
  public ActivityHistoryAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, RecyclerView rvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rvHistory = rvHistory;
  }

  @NonNull
  public static ActivityHistoryAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated tree is added to root, following
    // LayoutInflater's usual rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoryAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryAppBinding>inflateInternal(inflater, R.layout.activity_history_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is not attached to any parent.
    return ViewDataBinding.<ActivityHistoryAppBinding>inflateInternal(inflater, R.layout.activity_history_app, null, false, component);
  }

  public static ActivityHistoryAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for this existing view, and the
    // result is cast to this type.
    return (ActivityHistoryAppBinding)bind(component, view, R.layout.activity_history_app);
  }
}
