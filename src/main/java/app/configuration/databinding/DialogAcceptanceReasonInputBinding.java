/*
 * Binds the dialog_acceptance_reason_input layout, which has a Guideline, an EditText for the
 * reason, title and count TextViews, and a MarqueeText subtitle. It also carries two bindable
 * String variables, hint and reason. Their getters return the public m fields, and their abstract
 * setters are filled in by the concrete subclass. The inflate and bind factories resolve to
 * ViewDataBinding with the default or an explicit component, and the cast in bind relies on the
 * layout ID passed alongside.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.MarqueeText;

public abstract class DialogAcceptanceReasonInputBinding extends ViewDataBinding {

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final MarqueeText subtitle;

  /**
   * Both bindable strings start as null; they change only through the subclass setters or a direct
   * write to these public fields.
   */
  @Bindable
  public String mHint;

  @Bindable
  public String mReason;

  public DialogAcceptanceReasonInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, EditText reasonInput, TextView titleText,
      TextView countText, MarqueeText subtitle) {
    // The superclass constructor runs first, then the five views are stored in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.reasonInput = reasonInput;
    this.titleText = titleText;
    this.countText = countText;
    this.subtitle = subtitle;
  }

  /**
   * The hint is declared separately from the reason, so each can be set or cleared on its own;
   * null is permitted.
   */
  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  /**
   * Setting the reason goes through the concrete binding; this class itself holds only the field
   * and the getter.
   */
  public abstract void setReason(@Nullable String reason);

  @Nullable
  public String getReason() {
    // The getter returns the last value stored in mReason, not the live EditText contents; the two
    // match only as far as the implementing class keeps them in step.
    return mReason;
  }

  @NonNull
  public static DialogAcceptanceReasonInputBinding inflate(@NonNull LayoutInflater inflater) {
    //noinspection deprecation
    return DialogAcceptanceReasonInputBinding.inflateFor(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAcceptanceReasonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    //noinspection deprecation
    return DialogAcceptanceReasonInputBinding.inflateFor(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAcceptanceReasonInputBinding inflateFor(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent is common for content handed to a dialog, but the root element's
    // layout attributes then go unapplied.
    return ViewDataBinding.<DialogAcceptanceReasonInputBinding>inflateInternal(inflater, R.layout.dialog_acceptance_reason_input, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogAcceptanceReasonInputBinding inflateFor(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAcceptanceReasonInputBinding>inflateInternal(inflater, R.layout.dialog_acceptance_reason_input, root, attachToRoot, component);
  }

  public static DialogAcceptanceReasonInputBinding bind(@NonNull View view) {
    //noinspection deprecation
    return DialogAcceptanceReasonInputBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAcceptanceReasonInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of dialog_acceptance_reason_input for the binding created from
    // this layout ID to match it.
    return (DialogAcceptanceReasonInputBinding)bind(component, view, R.layout.dialog_acceptance_reason_input);
  }
}
