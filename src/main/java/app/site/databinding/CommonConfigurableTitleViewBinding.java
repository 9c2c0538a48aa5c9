/*
 * Exposes the TextView of the site_hm_common_configurable_title_view layout and creates or
 * attaches bindings for that layout through static factories. The inflate overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which call inflateInternal with the layout id. bind follows the same path through
 * ViewDataBinding.bind. The TextView handed to the constructor is kept in a final field.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

public abstract class CommonConfigurableTitleViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  public CommonConfigurableTitleViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the same TextView is exposed for the life of the binding.
    this.titleView = titleView;
  }

  @NonNull
  public static CommonConfigurableTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonConfigurableTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonConfigurableTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonConfigurableTitleViewBinding>inflateInternal(inflater, R.layout.site_hm_common_configurable_title_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonConfigurableTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back detached, and the caller places it.
    return ViewDataBinding.<CommonConfigurableTitleViewBinding>inflateInternal(inflater, R.layout.site_hm_common_configurable_title_view, null, false, component);
  }

  @NonNull
  public static CommonConfigurableTitleViewBinding bind(@NonNull View view) {
    // Supplies the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonConfigurableTitleViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so view is expected to come from
    // site_hm_common_configurable_title_view.
    return (CommonConfigurableTitleViewBinding)bind(component, view, R.layout.site_hm_common_configurable_title_view);
  }
}
