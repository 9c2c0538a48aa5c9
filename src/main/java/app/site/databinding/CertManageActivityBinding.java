/*
 * Exposes the DPButton of the site_hm_activity_cer_manage layout and builds or attaches bindings
 * for that layout through static factories. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * inflateInternal with the layout id. bind follows the same path through ViewDataBinding.bind. The
 * button handed to the constructor is kept in a final field.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;

public abstract class CertManageActivityBinding extends ViewDataBinding {

  @NonNull
  public final DPButton button;

  public CertManageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the same button instance is exposed for the life of the binding.
    this.button = button;
  }

  @NonNull
  public static CertManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CertManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CertManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CertManageActivityBinding>inflateInternal(inflater, R.layout.site_hm_activity_cer_manage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CertManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is created detached, and the caller attaches it.
    return ViewDataBinding.<CertManageActivityBinding>inflateInternal(inflater, R.layout.site_hm_activity_cer_manage, null, false, component);
  }

  @NonNull
  public static CertManageActivityBinding bind(@NonNull View view) {
    // Supplies the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CertManageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so view is expected to come from
    // site_hm_activity_cer_manage.
    return (CertManageActivityBinding)bind(component, view, R.layout.site_hm_activity_cer_manage);
  }
}
