/*
 * Holds the views of one export file download row (title, percent, size and speed texts, the
 * HwProgressBar and the container) plus the ExportFileDownloadItem the row shows. A subclass
 * stores the item through setItem and updates the views, while getItem just returns it. The static
 * inflate and bind overloads forward to the deprecated forms with DataBindingUtil's default
 * component and the row's layout ID.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.site.R;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

public abstract class ProgressItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView percentText;

  /**
   * The layout must declare this exact widget class for the cast that fills this field to succeed.
   */
  @NonNull
  public final HwProgressBar progressBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView speedText;

  /**
   * The source of the row's values; getItem returns it unchanged.
   */
  @Bindable
  public ExportFileDownloadItem mItem;

  /**
   * The views arrive in the order the subclass lists them, and each is assigned once and never
   * replaced.
   */
  public ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView percentText, HwProgressBar progressBar, LinearLayout container,
      TextView sizeText, TextView speedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.percentText = percentText;
    this.progressBar = progressBar;
    this.container = container;
    this.sizeText = sizeText;
    this.speedText = speedText;
  }

  /**
   * Abstract so that a subclass both stores the item and schedules the view refresh.
   */
  public abstract void setItem(@Nullable ExportFileDownloadItem item);

  @Nullable
  public ExportFileDownloadItem getItem() {
    return mItem;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, a RecyclerView can attach it
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ProgressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of the progress item layout.
    return (ProgressItemBinding)bind(component, view, R.layout.site_hm_progress_item);
  }

  @Deprecated
  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressItemBinding>inflateInternal(inflater, R.layout.site_hm_progress_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the returned root unattached and without parent layout params.
    return ViewDataBinding.<ProgressItemBinding>inflateInternal(inflater, R.layout.site_hm_progress_item, null, false, component);
  }
}
