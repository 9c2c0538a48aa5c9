/*
 * Abstract binding for the layout pli_popup_window_info_fill_item_tips, holding its icon and title
 * views. Every inflate overload leads to ViewDataBinding.inflateInternal with that layout, and
 * bind wraps a view that is already inflated. Overloads without a component use DataBindingUtil's
 * default component.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class TipsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public TipsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    // The icon and title views arrive already resolved from the layout, and the local field count
    // goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static TipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and when attachToRoot is true the inflated view is also
    // added to it, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TipsItemBinding>inflateInternal(inflater, R.layout.pli_popup_window_info_fill_item_tips, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<TipsItemBinding>inflateInternal(inflater, R.layout.pli_popup_window_info_fill_item_tips, null, false, component);
  }

  public static TipsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TipsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout, and the binding returned for it is cast
    // to TipsItemBinding.
    return (TipsItemBinding)bind(component, view, R.layout.pli_popup_window_info_fill_item_tips);
  }
}
