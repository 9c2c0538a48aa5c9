/*
 * Holds references to the views of dp_combine_button: the root LinearLayout, two more LinearLayout
 * groups, six included ButtonContainerBinding objects and four divider views. Each button is a
 * nested binding, so its views are reached through that object. The static inflate and bind
 * overloads all call ViewDataBinding with the same layout id. When no component is given, they
 * pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;

public abstract class CombineButtonBinding extends ViewDataBinding {
  /**
   * Unlike every other field, this one is not a constructor parameter. The constructor looks it up
   * by id on the root.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final ButtonContainerBinding firstButton;

  @NonNull
  public final ButtonContainerBinding secondButton;

  @NonNull
  public final ButtonContainerBinding thirdButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final ButtonContainerBinding fourthButton;

  @NonNull
  public final ButtonContainerBinding fifthButton;

  @NonNull
  public final ButtonContainerBinding sixthButton;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * The subclass must pass the twelve views in this order: buttonGroup, first to third button,
   * divider1, divider2, bottomGroup, fourth to sixth button, divider3, divider4. Many of them
   * share a type, so swapping two still compiles but points fields at the wrong views.
   */
  public CombineButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonGroup, ButtonContainerBinding firstButton,
      ButtonContainerBinding secondButton, ButtonContainerBinding thirdButton, View divider1,
      View divider2, LinearLayout bottomGroup, ButtonContainerBinding fourthButton,
      ButtonContainerBinding fifthButton, ButtonContainerBinding sixthButton, View divider3,
      View divider4) {
    super(_bindingComponent, _root, _localFieldCount);
    // findViewById checks the root and its descendants, and returns null when nothing carries
    // R.id.buttonLayout.
    this.buttonLayout = _root.findViewById(R.id.buttonLayout);
    this.buttonGroup = buttonGroup;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.bottomGroup = bottomGroup;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  @NonNull
  public static CombineButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CombineButtonBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CombineButtonBinding inflateInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<CombineButtonBinding>inflateInternal(inflater, R.layout.dp_combine_button, parent, attachToParent, component);
  }

  public static CombineButtonBinding bindView(@NonNull View parent) {
    return bindViewWithComponent(parent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CombineButtonBinding bindViewWithComponent(@NonNull View parent,
      @Nullable Object component) {
    // Maps an already inflated dp_combine_button tree instead of inflating a new one.
    return (CombineButtonBinding) ViewDataBinding.bind(component, parent, R.layout.dp_combine_button);
  }

  @NonNull
  @Deprecated
  public static CombineButtonBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<CombineButtonBinding>inflateInternal(inflater, R.layout.dp_combine_button, null, false, component);
  }
}
