/*
 * Holds typed references to the views of the second upgrade package download layout, which has a
 * title bar and fewer views than the first. It also offers static inflate and bind helpers for
 * that layout. Each helper ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.houp_activity_upgrade_package_download_v2, and the plain variants hand
 * DataBindingUtil's default component to the deprecated ones that take a component.
 */
package upgrade.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.comp.houp.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public abstract class UpgradePackageDownloadV2Binding extends ViewDataBinding {
  @NonNull
  public final DPButton btnDownload;

  @NonNull
  public final DPTitleBar dpTitleBar;

  @NonNull
  public final Group groupNoData;

  @NonNull
  public final ImageView imageNoData;

  @NonNull
  public final RecyclerView rvUpgradePackList;

  @NonNull
  public final TextView textNoData;

  /**
   * Receives views already found in the layout, in this parameter order rather than slot order;
   * _localFieldCount is the number of observable fields being watched.
   */
  public UpgradePackageDownloadV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, DPButton btnDownload, DPTitleBar dpTitleBar, Group groupNoData,
      ImageView imageNoData, RecyclerView rvUpgradePackList, TextView textNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.dpTitleBar = dpTitleBar;
    this.groupNoData = groupNoData;
    this.imageNoData = imageNoData;
    this.rvUpgradePackList = rvUpgradePackList;
    this.textNoData = textNoData;
  }

  @Deprecated
  @NonNull
  public static UpgradePackageDownloadV2Binding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so it gets no parent layout params
    // until the caller adds it.
    return ViewDataBinding.<UpgradePackageDownloadV2Binding>inflateInternal(inflater,
        R.layout.houp_activity_upgrade_package_download_v2, null, false, component);
  }

  public static UpgradePackageDownloadV2Binding bindView(@NonNull View v) {
    return bindWithComponent(v, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpgradePackageDownloadV2Binding bindWithComponent(@NonNull View v,
      @Nullable Object component) {
    // The view must be this layout's root; bind resolves the binding by layout id, and the result
    // is cast to this type.
    return (UpgradePackageDownloadV2Binding)bind(component, v, R.layout.houp_activity_upgrade_package_download_v2);
  }

  @NonNull
  public static UpgradePackageDownloadV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpgradePackageDownloadV2Binding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's parent supplies layout params for the root, and attachToRoot decides whether
    // the root is added to that parent.
    return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpgradePackageDownloadV2Binding inflateAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<UpgradePackageDownloadV2Binding>inflateInternal(inflater,
        R.layout.houp_activity_upgrade_package_download_v2, root, attachToRoot, component);
  }
}
