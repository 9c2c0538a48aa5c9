/*
 * Holds the views of one OTA upgrade task card and two bindable variables, an enabled flag and the
 * upgrade task. The views are text views for the task, its version, status and a countdown, plus a
 * progress bar and a percent label. Subclasses implement setEnabled and setTask. The getters
 * return the stored fields, which start as null. The inflate and bind factories all go through the
 * library with the ota_dev_upgrade_status_task_item layout id and cast the result to this type.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;

public abstract class OtaDevUpgradeStatusTaskItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countdownDescription;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView countdownTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView percent;

  @NonNull
  public final CardView taskView;

  @NonNull
  public final TextView taskDescription;

  @NonNull
  public final TextView upgradeTaskNum;

  @NonNull
  public final TextView upgradeTaskStatus;

  @NonNull
  public final TextView upgradeVersion;

  /**
   * Boxed, so it may be null as well as true or false, and any code that reads it must handle
   * null.
   */
  @Bindable
  public Boolean mEnabled;

  /**
   * The upgrade task bound to this row; it stays null until one is stored.
   */
  @Bindable
  public OtaDeviceUpgradeTask mTask;

  public OtaDevUpgradeStatusTaskItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countdownDescription, TextView countdownText,
      TextView countdownTitle, ProgressBar progressBar, TextView percent, CardView taskView,
      TextView taskDescription, TextView upgradeTaskNum, TextView upgradeTaskStatus,
      TextView upgradeVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownDescription = countdownDescription;
    this.countdownText = countdownText;
    this.countdownTitle = countdownTitle;
    this.progressBar = progressBar;
    this.percent = percent;
    this.taskView = taskView;
    this.taskDescription = taskDescription;
    this.upgradeTaskNum = upgradeTaskNum;
    this.upgradeTaskStatus = upgradeTaskStatus;
    this.upgradeVersion = upgradeVersion;
  }

  /**
   * Implemented by the concrete subclass, which decides how the row reacts to the new value.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setTask(@Nullable OtaDeviceUpgradeTask task);

  @Nullable
  public OtaDeviceUpgradeTask getTask() {
    return mTask;
  }

  @NonNull
  public static OtaDevUpgradeStatusTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false applies its layout params without adding the
    // card, so attaching it is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtaDevUpgradeStatusTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtaDevUpgradeStatusTaskItemBinding>inflateInternal(inflater, R.layout.ota_dev_upgrade_status_task_item, root, attachToRoot, component);
  }

  @NonNull
  public static OtaDevUpgradeStatusTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtaDevUpgradeStatusTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller adds the root view itself.
    return ViewDataBinding.<OtaDevUpgradeStatusTaskItemBinding>inflateInternal(inflater, R.layout.ota_dev_upgrade_status_task_item, null, false, component);
  }

  public static OtaDevUpgradeStatusTaskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtaDevUpgradeStatusTaskItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an ota_dev_upgrade_status_task_item layout.
    return (OtaDevUpgradeStatusTaskItemBinding)bind(component, view, R.layout.ota_dev_upgrade_status_task_item);
  }
}
