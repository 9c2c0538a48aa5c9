/*
 * Declares the typed view holder for the item_dp_popup_menu_view layout: an icon, a DPUILabel, two
 * text views and five bindable boxed variables (selected, enabled, visible, checked and scale).
 * Each setter is abstract, and each getter returns its field as stored. The static inflate and
 * bind helpers pass this layout id to ViewDataBinding, use DataBindingUtil's default component
 * when none is given, and cast the result to this type.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.jalrevia.label.DPUILabel;

public abstract class PopupMenuViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final DPUILabel label;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * All five variables are boxed, so each may be null as well as holding a value, and the getters
   * return them unchanged.
   */
  @Bindable
  public Boolean selected;

  @Bindable
  public Boolean enabled;

  @Bindable
  public Boolean visible;

  @Bindable
  public Boolean checked;

  @Bindable
  public Float scale;

  /**
   * The four views are stored in final fields in the order given. _localFieldCount goes to
   * ViewDataBinding to size its observable slots.
   */
  public PopupMenuViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, DPUILabel label, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  public abstract void setScale(@Nullable Float scale);

  @Nullable
  public Float getScale() {
    return scale;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return checked;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return enabled;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  @NonNull
  public static PopupMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument inflate with the default component, inflating without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupMenuViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, using the default component.
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMenuViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true and parent is non-null, the inflated root is added to parent.
    return (PopupMenuViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_dp_popup_menu_view, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PopupMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is not added to any view group.
    return (PopupMenuViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_dp_popup_menu_view, null, false, component);
  }

  public static PopupMenuViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMenuViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view of this layout; a binding of another type throws
    // ClassCastException on the cast.
    return (PopupMenuViewBinding)bind(component, view, R.layout.item_dp_popup_menu_view);
  }
}
