/*
 * Binds the item_upgrade_pkg layout, which has two ImageViews, a MarqueeText name and three
 * TextViews, plus one bindable UpgradePackageInfo variable. getPackageInfo returns the public
 * mPackageInfo field. setPackageInfo is abstract, so the concrete subclass decides how a new
 * package is stored and shown. Instances are created through inflate or bind, which resolve to
 * ViewDataBinding with DataBindingUtil's default component or one given explicitly.
 */
package app.configuration.databinding;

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

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;
import com.velrotia.app.uikit.views.MarqueeText;

public abstract class ItemUpgradePkgBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final MarqueeText nameText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView dateText;

  /**
   * Null until a package is set; layout expressions that read it must cope with the null case.
   */
  @Bindable
  public UpgradePackageInfo mPackageInfo;

  public ItemUpgradePkgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ImageView arrowIcon, MarqueeText nameText, TextView versionText,
      TextView sizeText, TextView dateText) {
    // ViewDataBinding is set up first, and then the six views are stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.arrowIcon = arrowIcon;
    this.nameText = nameText;
    this.versionText = versionText;
    this.sizeText = sizeText;
    this.dateText = dateText;
  }

  /**
   * Abstract, so the concrete binding implements it; passing null is allowed.
   */
  public abstract void setPackageInfo(@Nullable UpgradePackageInfo packageInfo);

  @Nullable
  public UpgradePackageInfo getPackageInfo() {
    // Returns the stored field directly, which is null before any package has been set.
    return mPackageInfo;
  }

  @NonNull
  public static ItemUpgradePkgBinding inflate(@NonNull LayoutInflater inflater) {
    //noinspection deprecation
    return ItemUpgradePkgBinding.inflateFor(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpgradePkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    //noinspection deprecation
    return ItemUpgradePkgBinding.inflateFor(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpgradePkgBinding inflateFor(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the item's root layout attributes are not applied and the view is left
    // detached.
    return ViewDataBinding.<ItemUpgradePkgBinding>inflateInternal(inflater, R.layout.item_upgrade_pkg, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpgradePkgBinding inflateFor(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters, and the caller adds
    // the view later.
    return ViewDataBinding.<ItemUpgradePkgBinding>inflateInternal(inflater, R.layout.item_upgrade_pkg, root, attachToRoot, component);
  }

  public static ItemUpgradePkgBinding bind(@NonNull View view) {
    //noinspection deprecation
    return ItemUpgradePkgBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpgradePkgBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding built depends on the layout ID item_upgrade_pkg, so the view should be that
    // layout's root.
    return (ItemUpgradePkgBinding)bind(component, view, R.layout.item_upgrade_pkg);
  }
}
