/*
 * Holds typed references to two text views, one for selecting an app and one for history, in a
 * layout with no bindable variables. The static inflate and bind methods fill in the default
 * binding component and hand the select_app_or_history layout id to ViewDataBinding. A subclass
 * resolves the two views and passes them to the constructor.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;

public abstract class SelectAppOrHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView historyApp;

  @NonNull
  public final TextView selectApp;

  /**
   * historyApp comes before selectApp; both are TextView, so a swapped call compiles but assigns
   * each field the other view.
   */
  public SelectAppOrHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView historyApp, TextView selectApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyApp = historyApp;
    this.selectApp = selectApp;
  }

  @NonNull
  public static SelectAppOrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectAppOrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectAppOrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectAppOrHistoryBinding>inflateInternal(inflater, R.layout.select_app_or_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelectAppOrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectAppOrHistoryBinding>inflateInternal(inflater, R.layout.select_app_or_history, null, false, component);
  }

  public static SelectAppOrHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectAppOrHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the existing view, and the
    // result is cast to this type.
    return (SelectAppOrHistoryBinding)bind(component, view, R.layout.select_app_or_history);
  }
}
