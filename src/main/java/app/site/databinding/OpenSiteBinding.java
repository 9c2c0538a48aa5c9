/*
 * Holds the views of the open site screen, a title, a subtitle, a step indicator and a ViewPager2,
 * and one bindable StepViewModel named stepItem. Callers inflate the screen layout or bind an
 * existing view through the static overloads, which all reach ViewDataBinding with the same layout
 * id. They then pass the step model through setStepItem, which a concrete subclass implements.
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
import androidx.viewpager2.widget.ViewPager2;

import com.velrotia.app.site.R;
import com.velrotia.app.site.view.LanleRioStepIndicatorLayout;
import com.velrotia.app.uikit.views.step.StepViewModel;

public abstract class OpenSiteBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LanleRioStepIndicatorLayout stepIndicator;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Null until assigned. getStepItem returns it as is.
   */
  @Bindable
  public StepViewModel stepItem;

  public OpenSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, LanleRioStepIndicatorLayout stepIndicator,
      ViewPager2 pager) {
    // The base class gets the observable field count, and the four views then stay fixed in final
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.stepIndicator = stepIndicator;
    this.pager = pager;
  }

  @NonNull
  public static OpenSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OpenSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated screen is added to root. Otherwise root, if any, only
    // supplies layout parameters.
    return ViewDataBinding.<OpenSiteBinding>inflateInternal(inflater, R.layout.site_hm_activity_open_site, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OpenSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OpenSiteBinding>inflateInternal(inflater, R.layout.site_hm_activity_open_site, null, false, component);
  }

  public static OpenSiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenSiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the open site layout.
    return (OpenSiteBinding)bind(component, view, R.layout.site_hm_activity_open_site);
  }

  /**
   * Implemented by the concrete subclass; this class only declares it and reads the field back.
   */
  public abstract void setStepItem(@Nullable StepViewModel stepItem);

  @Nullable
  public StepViewModel getStepItem() {
    return stepItem;
  }
}
