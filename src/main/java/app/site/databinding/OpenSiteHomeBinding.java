/*
 * Abstract data-binding holder for R.layout.site_hm_activity_open_site_home, exposing its
 * RecyclerView as a final field. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout, and both bind overloads end in ViewDataBinding.bind with it. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;

public abstract class OpenSiteHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public OpenSiteHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static OpenSiteHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OpenSiteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, so any attaching is done by the inflater itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenSiteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OpenSiteHomeBinding>inflateInternal(inflater, R.layout.site_hm_activity_open_site_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OpenSiteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OpenSiteHomeBinding>inflateInternal(inflater, R.layout.site_hm_activity_open_site_home, null, false, component);
  }

  public static OpenSiteHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenSiteHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from site_hm_activity_open_site_home, since the result of binding with
    // that layout ID is cast to this type.
    return (OpenSiteHomeBinding)bind(component, view, R.layout.site_hm_activity_open_site_home);
  }
}
