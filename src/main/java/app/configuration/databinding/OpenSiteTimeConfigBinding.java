/*
 * Gives typed view access for cfg_open_site_time_config. The views are a next button, header and
 * content ConstraintLayouts, start and end label and value texts, an arrow image, several plain
 * divider views, a hint, a MarqueeText, and status and summary texts. Its one bindable variable,
 * mSiteTime, has the same OpenSiteGuideViewModel type as the variable in OpenSiteGuideBinding, so
 * one view-model object can feed both layouts. Creation goes through the inflate overloads or
 * bind, which all resolve to the same layout id; setSiteTime then supplies the view model, and
 * getSiteTime reads it back.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.MarqueeText;
import app.viewmodel.OpenSiteGuideViewModel;

public abstract class OpenSiteTimeConfigBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView titleText;

  /**
   * One of four fields typed only as View (divider, dividerTop, dividerBottom, separator), so only
   * View methods such as visibility changes apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView startValue;

  @NonNull
  public final TextView endValue;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View separator;

  /**
   * Typed as MarqueeText rather than TextView, so callers reach that class's own methods without
   * casting.
   */
  @NonNull
  public final MarqueeText marqueeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView summaryText;

  /**
   * Null until setSiteTime stores a view model; getSiteTime returns this field directly.
   */
  @Bindable
  public OpenSiteGuideViewModel mSiteTime;

  /**
   * Nineteen view references arrive positionally; because several share the TextView or View type,
   * swapping two arguments compiles but wires the wrong views, so the order must match the field
   * assignments below.
   */
  public OpenSiteTimeConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, TextView titleText, View divider, TextView subtitleText, ImageView iconImage,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout, TextView startLabel,
      TextView endLabel, ImageView arrowImage, TextView startValue, TextView endValue,
      View dividerTop, TextView hintText, View dividerBottom, View separator, MarqueeText marqueeText,
      TextView statusText, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.arrowImage = arrowImage;
    this.startValue = startValue;
    this.endValue = endValue;
    this.dividerTop = dividerTop;
    this.hintText = hintText;
    this.dividerBottom = dividerBottom;
    this.separator = separator;
    this.marqueeText = marqueeText;
    this.statusText = statusText;
    this.summaryText = summaryText;
  }

  /**
   * No body here; callers should go through this setter, because getSiteTime only reads the field
   * and does nothing to refresh views.
   */
  public abstract void setSiteTime(@Nullable OpenSiteGuideViewModel siteTime);

  @Nullable
  public OpenSiteGuideViewModel getSiteTime() {
    return this.mSiteTime;
  }

  @NonNull
  public static OpenSiteTimeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpenSiteTimeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters, and the caller must still
    // add the returned view to a parent.
    return ViewDataBinding.<OpenSiteTimeConfigBinding>inflateInternal(inflater, R.layout.cfg_open_site_time_config, root, attachToRoot, component);
  }

  @NonNull
  public static OpenSiteTimeConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpenSiteTimeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag return a detached view whose XML layout parameters are not
    // yet resolved.
    return ViewDataBinding.<OpenSiteTimeConfigBinding>inflateInternal(inflater, R.layout.cfg_open_site_time_config, null, false, component);
  }

  public static OpenSiteTimeConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenSiteTimeConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from cfg_open_site_time_config; the cast narrows the base
    // result to this type.
    return (OpenSiteTimeConfigBinding)bind(component, view, R.layout.cfg_open_site_time_config);
  }
}
