/*
 * Holds typed references to the views of activity_open_site_guide and one bindable
 * OpenSiteGuideViewModel. The layout has three input groups, start, end and port, each built from
 * an EditText with matching hint and error TextViews. It also exposes a save button, a content
 * frame, a footer text and a ViewStubProxy. Callers create the binding with inflate or bind, then
 * hand it a view model through setSiteGuide, and getSiteGuide only reads back the stored field.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.velrotia.app.configuration.R;
import app.viewmodel.OpenSiteGuideViewModel;

public abstract class OpenSiteGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView startTitle;

  @NonNull
  public final TextView endTitle;

  @NonNull
  public final EditText startInput;

  @NonNull
  public final ConstraintLayout startLayout;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView startHint;

  @NonNull
  public final TextView startError;

  @NonNull
  public final EditText endInput;

  @NonNull
  public final ConstraintLayout endLayout;

  @NonNull
  public final TextView endHint;

  @NonNull
  public final TextView endError;

  @NonNull
  public final EditText portInput;

  @NonNull
  public final TextView portHint;

  @NonNull
  public final TextView portError;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView footerText;

  /**
   * Held through a ViewStubProxy rather than as a plain View, because a ViewStub replaces itself
   * once inflated; the proxy keeps a handle that stays usable both before and after that happens.
   */
  @NonNull
  public final ViewStubProxy stub;

  /**
   * Null until setSiteGuide runs. OpenSiteTimeConfigBinding declares a variable of this same
   * view-model type, so one instance could back both layouts.
   */
  @Bindable
  public OpenSiteGuideViewModel mSiteGuide;

  /**
   * Takes seventeen views and a stub proxy in a fixed positional order; many share the TextView or
   * EditText type, so two swapped arguments would still compile but wire the wrong widgets.
   */
  public OpenSiteGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, TextView startTitle, TextView endTitle, EditText startInput,
      ConstraintLayout startLayout, ImageView startIcon, TextView startHint, TextView startError,
      EditText endInput, ConstraintLayout endLayout, TextView endHint, TextView endError,
      EditText portInput, TextView portHint, TextView portError, FrameLayout contentFrame,
      TextView footerText, ViewStubProxy stub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.startTitle = startTitle;
    this.endTitle = endTitle;
    this.startInput = startInput;
    this.startLayout = startLayout;
    this.startIcon = startIcon;
    this.startHint = startHint;
    this.startError = startError;
    this.endInput = endInput;
    this.endLayout = endLayout;
    this.endHint = endHint;
    this.endError = endError;
    this.portInput = portInput;
    this.portHint = portHint;
    this.portError = portError;
    this.contentFrame = contentFrame;
    this.footerText = footerText;
    this.stub = stub;
  }

  /**
   * Has no body here. The getter below returns mSiteGuide as is, so reading before this setter
   * runs yields null.
   */
  public abstract void setSiteGuide(@Nullable OpenSiteGuideViewModel siteGuide);

  @Nullable
  public OpenSiteGuideViewModel getSiteGuide() {
    return this.mSiteGuide;
  }

  @NonNull
  public static OpenSiteGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the overload that takes a component, supplying the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpenSiteGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OpenSiteGuideBinding>inflateInternal(inflater, R.layout.activity_open_site_guide, root, attachToRoot, component);
  }

  @NonNull
  public static OpenSiteGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpenSiteGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout parameters of the root in activity_open_site_guide
    // are not resolved until the view is attached elsewhere.
    return ViewDataBinding.<OpenSiteGuideBinding>inflateInternal(inflater, R.layout.activity_open_site_guide, null, false, component);
  }

  public static OpenSiteGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenSiteGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_open_site_guide instead of inflating a new
    // one; the cast narrows the base result to this type.
    return (OpenSiteGuideBinding)bind(component, view, R.layout.activity_open_site_guide);
  }
}
