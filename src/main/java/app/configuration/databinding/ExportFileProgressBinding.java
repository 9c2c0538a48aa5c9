/*
 * Exposes the five widgets of item_export_file_progress and two data variables the layout reads,
 * an ExportFileInfo and an ExportFileDownloadItem. Each variable pairs a public @Bindable field
 * with an abstract setter, implemented by a concrete subclass, and a getter that returns the field
 * as is. Factories inflate the layout or bind an existing view through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;

public abstract class ExportFileProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  /**
   * Assigning this field directly skips setFileInfo and whatever its implementation does.
   */
  @Bindable
  public ExportFileInfo mFileInfo;

  @Bindable
  public ExportFileDownloadItem mDownloadItem;

  public ExportFileProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, TextView textSecond, ProgressBar progressBar, TextView textThird,
      TextView textFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.progressBar = progressBar;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  /**
   * Abstract: the body comes from the concrete subclass. Null is an accepted argument.
   */
  public abstract void setFileInfo(@Nullable ExportFileInfo fileInfo);

  @Nullable
  public ExportFileInfo getFileInfo() {
    // Null until a setter has run or the field was assigned.
    return mFileInfo;
  }

  public abstract void setDownloadItem(@Nullable ExportFileDownloadItem downloadItem);

  @Nullable
  public ExportFileDownloadItem getDownloadItem() {
    // Returns null until setDownloadItem or a direct assignment stores a value.
    return mDownloadItem;
  }

  @NonNull
  public static ExportFileProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExportFileProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated item is added to root. Otherwise
    // root only supplies layout parameters, as a list item usually needs.
    return ViewDataBinding.<ExportFileProgressBinding>inflateInternal(inflater, R.layout.item_export_file_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ExportFileProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExportFileProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item gets no parent-derived layout parameters.
    return ViewDataBinding.<ExportFileProgressBinding>inflateInternal(inflater, R.layout.item_export_file_progress, null, false, component);
  }

  public static ExportFileProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExportFileProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_export_file_progress tree. The cast narrows the base
    // result.
    return (ExportFileProgressBinding)bind(component, view, R.layout.item_export_file_progress);
  }
}
