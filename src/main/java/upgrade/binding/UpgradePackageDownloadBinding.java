/*
 * Holds typed references to the views of the upgrade package download layout and offers static
 * ways to inflate that layout or bind an existing view to it. Every inflate and bind helper ends
 * in ViewDataBinding's inflateInternal or bind with
 * R.layout.houp_activity_upgrade_package_download. The plain variants pass DataBindingUtil's
 * default component on to the deprecated variants that take one.
 */
package upgrade.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.comp.houp.R;

public abstract class UpgradePackageDownloadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final AppCompatCheckBox cbAllSelect;

  @NonNull
  public final View coverView;

  /**
   * A ConstraintLayout Group switches the visibility of all its referenced views together, so
   * showing or hiding this one affects several views at once.
   */
  @NonNull
  public final Group groupNoData;

  @NonNull
  public final Group groupPackageData;

  @NonNull
  public final ImageView imageNoData;

  @NonNull
  public final View leftView;

  @NonNull
  public final RecyclerView rvUpgradePackList;

  @NonNull
  public final TextView textNoData;

  /**
   * Receives views that were already found in the layout, in this parameter order rather than
   * layout order. _localFieldCount is the number of observable fields the binding watches.
   */
  public UpgradePackageDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDownload, AppCompatCheckBox cbAllSelect, View coverView, Group groupNoData,
      Group groupPackageData, ImageView imageNoData, View leftView,
      RecyclerView rvUpgradePackList, TextView textNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.cbAllSelect = cbAllSelect;
    this.coverView = coverView;
    this.groupNoData = groupNoData;
    this.groupPackageData = groupPackageData;
    this.imageNoData = imageNoData;
    this.leftView = leftView;
    this.rvUpgradePackList = rvUpgradePackList;
    this.textNoData = textNoData;
  }

  @Deprecated
  @NonNull
  public static UpgradePackageDownloadBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attach mean the root is inflated without a parent's layout
    // params, and the caller must add it to a view tree.
    return ViewDataBinding.<UpgradePackageDownloadBinding>inflateInternal(inflater,
        R.layout.houp_activity_upgrade_package_download, null, false, component);
  }

  public static UpgradePackageDownloadBinding bindView(@NonNull View v) {
    return bindWithComponent(v, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpgradePackageDownloadBinding bindWithComponent(@NonNull View v,
      @Nullable Object component) {
    // The view must be the root of this layout, because bind looks up the binding for this layout
    // id; the result is cast to this type.
    return (UpgradePackageDownloadBinding)bind(component, v, R.layout.houp_activity_upgrade_package_download);
  }

  @NonNull
  public static UpgradePackageDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpgradePackageDownloadBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike inflate, the caller supplies a parent whose layout params apply to the root, and
    // chooses whether the root is attached to it.
    return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpgradePackageDownloadBinding inflateAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<UpgradePackageDownloadBinding>inflateInternal(inflater,
        R.layout.houp_activity_upgrade_package_download, root, attachToRoot, component);
  }
}
