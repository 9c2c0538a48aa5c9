/*
 * Declares the binding type for the dialog_background_active_optimize layout, holding a DPCheckBox
 * and two AppCompatTextViews, along with static factories that inflate the layout or bind an
 * existing view. The overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one. Those overloads call ViewDataBinding.inflateInternal or bind with the
 * layout id.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;

public abstract class DialogBackgroundActiveOptimizeBinding extends ViewDataBinding {
  @NonNull
  public final DPCheckBox checkBox;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores the three views exactly as the caller supplies them; this type declares no data
   * variables.
   */
  public DialogBackgroundActiveOptimizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DPCheckBox checkBox, AppCompatTextView subtitleText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogBackgroundActiveOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBackgroundActiveOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight through to inflateInternal together with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBackgroundActiveOptimizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBackgroundActiveOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the inflated root is returned unattached.
    return ViewDataBinding.<DialogBackgroundActiveOptimizeBinding>inflateInternal(inflater, R.layout.dialog_background_active_optimize, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogBackgroundActiveOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBackgroundActiveOptimizeBinding>inflateInternal(inflater, R.layout.dialog_background_active_optimize, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogBackgroundActiveOptimizeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view against this layout id, then casts it to this type.
    return (DialogBackgroundActiveOptimizeBinding)bind(component, view, R.layout.dialog_background_active_optimize);
  }
}
