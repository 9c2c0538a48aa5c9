/*
 * Holds the views of the sensor verification fragment layout, a recycler view and a verification
 * text view. It also holds a bindable AcceptanceCollectionViewModel, which a concrete subclass
 * applies through setViewModel. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with one layout resource, and the bind overloads wrap an inflated view. Overloads with no
 * component argument substitute DataBindingUtil's default component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import acceptance.ui.AcceptanceCollectionViewModel;
import com.velrotia.app.site.R;

public abstract class SensorVerificationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView verificationText;

  @Bindable
  public AcceptanceCollectionViewModel viewModel;

  public SensorVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView verificationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.verificationText = verificationText;
  }

  /**
   * Abstract here; how assigning the view model updates recyclerView and verificationText is left
   * to the subclass.
   */
  public abstract void setViewModel(@Nullable AcceptanceCollectionViewModel viewModel);

  @Nullable
  public AcceptanceCollectionViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SensorVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SensorVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; root and attachToRoot
    // pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SensorVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SensorVerificationBinding>inflateInternal(inflater, R.layout.site_hm_fragment_acceptance_sensor_verification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SensorVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout as the other path but with no parent and attachToRoot false, so the returned
    // root is not attached to any view hierarchy.
    return ViewDataBinding.<SensorVerificationBinding>inflateInternal(inflater, R.layout.site_hm_fragment_acceptance_sensor_verification, null, false, component);
  }

  public static SensorVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SensorVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the sensor verification layout id with the view and casts the base class result to
    // this type.
    return (SensorVerificationBinding)bind(component, view, R.layout.site_hm_fragment_acceptance_sensor_verification);
  }
}
