/*
 * Binding for the uikit_item_step_indicator_ux1 row. It holds title and subtitle texts, an icon
 * and the root ConstraintLayout. It also has four bindable values: a name and three flags for
 * expanded, completed and selected. Callers inflate or bind it, then call the abstract setters;
 * the getters and is-methods just return the stored fields. The three flags are primitive
 * booleans, so they default to false and cannot be null, unlike mName.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class StepIndicatorItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  /**
   * The step name; it is null by default, and getName returns it as is.
   */
  @Bindable
  public String mName;

  /**
   * Read through isExpanded rather than a get method, following the usual boolean accessor form.
   */
  @Bindable
  public boolean mExpanded;

  @Bindable
  public boolean mCompleted;

  @Bindable
  public boolean mSelected;

  public StepIndicatorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout rootLayout, ImageView iconImage, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static StepIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StepIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StepIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call or the two-argument deprecated one, and both use
    // uikit_item_step_indicator_ux1.
    return ViewDataBinding.<StepIndicatorItemBinding>inflateInternal(inflater, R.layout.uikit_item_step_indicator_ux1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StepIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StepIndicatorItemBinding>inflateInternal(inflater, R.layout.uikit_item_step_indicator_ux1, null, false, component);
  }

  public static StepIndicatorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepIndicatorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the library's bind returns for this layout id.
    return (StepIndicatorItemBinding)bind(component, view, R.layout.uikit_item_step_indicator_ux1);
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setExpanded(boolean expanded);

  public boolean isExpanded() {
    return mExpanded;
  }

  public abstract void setCompleted(boolean completed);

  public boolean isCompleted() {
    return mCompleted;
  }

  /**
   * Belongs to this binding, not to any view: ViewDataBinding is not a View, so this is unrelated
   * to View.setSelected on rootLayout.
   */
  public abstract void setSelected(boolean selected);

  public boolean isSelected() {
    return mSelected;
  }
}
