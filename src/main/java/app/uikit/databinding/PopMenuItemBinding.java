/*
 * Binds the item_pop_menu layout, exposing its title and subtitle TextViews and five nullable
 * state values: enabled, selected, expanded, checked and opacity. The getters return the fields as
 * stored, while the setters are abstract, so a concrete subclass decides how a new value reaches
 * the views. Each inflate or bind overload without a component passes the default component to its
 * deprecated counterpart, which does the work.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class PopMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Boxed types let each state be null, meaning it has not been set; the getters hand back null in
   * that case.
   */
  @Bindable
  public Boolean mEnabled;

  @Bindable
  public Boolean mSelected;

  @Bindable
  public Boolean mExpanded;

  @Bindable
  public Boolean mChecked;

  @Bindable
  public Float mOpacity;

  public PopMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * root supplies layout params for the inflated view, and attachToRoot decides whether the view
   * is also added to it.
   */
  @NonNull
  public static PopMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes item_pop_menu is bound to this class; any other binding type would fail
    // here.
    return (PopMenuItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pop_menu, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root the inflated view is not attached, and its XML layout_ params are not
    // applied until a parent adds it.
    return (PopMenuItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pop_menu, null, false, bindingComponent);
  }

  public static PopMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopMenuItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // For a view already inflated from item_pop_menu; the layout id lets the library build the
    // matching binding.
    return (PopMenuItemBinding)bind(bindingComponent, view, R.layout.item_pop_menu);
  }

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getExpanded() {
    return mExpanded;
  }

  public abstract void setExpanded(@Nullable Boolean expanded);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Float getOpacity() {
    return mOpacity;
  }

  public abstract void setOpacity(@Nullable Float opacity);
}
