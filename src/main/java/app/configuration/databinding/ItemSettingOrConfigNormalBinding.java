/*
 * Base binding type for the item_setting_or_config_normal layout, exposing its icon image and one
 * bindable item. The item is a GenericItem wrapping an OpenSiteSettingOrConfigItem. setItem is
 * abstract, so storing the item and any rebind happen in the concrete binding, while getItem reads
 * mItem directly. The static inflate and bind overloads forward with DataBindingUtil's default
 * component to ViewDataBinding's inflateInternal or bind, using this layout id.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.OpenSiteSettingOrConfigItem;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

public abstract class ItemSettingOrConfigNormalBinding extends ViewDataBinding {
  @Bindable
  public GenericItem<OpenSiteSettingOrConfigItem> mItem;

  @NonNull
  public final ImageView icon;

  public ItemSettingOrConfigNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setItem(@Nullable GenericItem<OpenSiteSettingOrConfigItem> item);

  @Nullable
  public GenericItem<OpenSiteSettingOrConfigItem> getItem() {
    // This returns the stored reference as is, which is null before any setItem call.
    return mItem;
  }

  @NonNull
  public static ItemSettingOrConfigNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingOrConfigNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<ItemSettingOrConfigNormalBinding>inflateInternal(inflater, R.layout.item_setting_or_config_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingOrConfigNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingOrConfigNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<ItemSettingOrConfigNormalBinding>inflateInternal(inflater, R.layout.item_setting_or_config_normal, null, false, component);
  }

  public static ItemSettingOrConfigNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingOrConfigNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_setting_or_config_normal.
    return (ItemSettingOrConfigNormalBinding)bind(component, view, R.layout.item_setting_or_config_normal);
  }
}
