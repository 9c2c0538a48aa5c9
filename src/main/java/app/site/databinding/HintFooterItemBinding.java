/*
 * Holds the hint text view of the footer item layout and the GenericItem it shows, and offers
 * static ways to inflate that layout or bind it to a view. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * inflateInternal or bind with the layout ID.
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

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

public abstract class HintFooterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  /**
   * Read back unchanged by getItem; marked Bindable so its value can drive the layout's
   * expressions and change notifications.
   */
  @Bindable
  public GenericItem mItem;

  public HintFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
  }

  /**
   * Abstract so that a subclass stores the item and schedules the view update; getItem only
   * returns the field.
   */
  public abstract void setItem(@Nullable GenericItem item);

  @Nullable
  public GenericItem getItem() {
    return mItem;
  }

  @NonNull
  public static HintFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HintFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of the footer item layout for the cast in the overload
   * below to hold.
   */
  public static HintFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HintFooterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HintFooterItemBinding)bind(component, view, R.layout.site_hm_item_hint_footer);
  }

  @Deprecated
  @NonNull
  public static HintFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HintFooterItemBinding>inflateInternal(inflater, R.layout.site_hm_item_hint_footer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HintFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply and the caller must attach the
    // view.
    return ViewDataBinding.<HintFooterItemBinding>inflateInternal(inflater, R.layout.site_hm_item_hint_footer, null, false, component);
  }
}
