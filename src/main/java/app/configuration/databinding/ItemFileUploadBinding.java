/*
 * Binds the item_file_upload layout, which has twelve named views: two ImageViews, six TextViews,
 * three Guidelines and a RelativeLayout. It also has two bindable variables, a file name String
 * and a FileSelectItem. The getters return the public m fields, and the abstract setters are
 * implemented by the concrete subclass, which decides how new values reach the views. Instances
 * come from inflate or bind. Both use ViewDataBinding with the default component unless the
 * deprecated variants pass one in.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.FileSelectItem;

public abstract class ItemFileUploadBinding extends ViewDataBinding {

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Both variables start as null; the getters return only what was last stored, by a subclass
   * setter or by direct assignment.
   */
  @Bindable
  public String mFileName;

  @Bindable
  public FileSelectItem mSelectedFile;

  public ItemFileUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fileIcon, ImageView deleteIcon, TextView fileTitle, TextView fileSize,
      Guideline topGuideline, TextView statusText, TextView progressText, Guideline middleGuideline,
      TextView actionText, RelativeLayout itemLayout, TextView errorText,
      Guideline bottomGuideline) {
    // The superclass must be initialised before the twelve view fields are filled; the assignments
    // follow the parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.fileIcon = fileIcon;
    this.deleteIcon = deleteIcon;
    this.fileTitle = fileTitle;
    this.fileSize = fileSize;
    // The three Guidelines are held like the other views, though the positions they mark come from
    // the layout, not from this class.
    this.topGuideline = topGuideline;
    this.statusText = statusText;
    this.progressText = progressText;
    this.middleGuideline = middleGuideline;
    this.actionText = actionText;
    this.itemLayout = itemLayout;
    this.errorText = errorText;
    this.bottomGuideline = bottomGuideline;
  }

  /**
   * The file name is kept separate from the selected file, so one can be updated without the
   * other; null is accepted.
   */
  public abstract void setFileName(@Nullable String fileName);

  @Nullable
  public String getFileName() {
    return mFileName;
  }

  /**
   * Setting a new FileSelectItem goes through the concrete binding, which holds the logic for
   * reacting to it.
   */
  public abstract void setSelectedFile(@Nullable FileSelectItem selectedFile);

  @Nullable
  public FileSelectItem getSelectedFile() {
    return mSelectedFile;
  }

  @NonNull
  public static ItemFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    //noinspection deprecation
    return ItemFileUploadBinding.inflateFor(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    //noinspection deprecation
    return ItemFileUploadBinding.inflateFor(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFileUploadBinding inflateFor(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFileUploadBinding>inflateInternal(inflater, R.layout.item_file_upload, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemFileUploadBinding inflateFor(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated item is added to root immediately.
    return ViewDataBinding.<ItemFileUploadBinding>inflateInternal(inflater, R.layout.item_file_upload, root, attachToRoot, component);
  }

  public static ItemFileUploadBinding bind(@NonNull View view) {
    //noinspection deprecation
    return ItemFileUploadBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID item_file_upload picks the binding to construct, so the view passed should be
    // that layout's root.
    return (ItemFileUploadBinding)bind(component, view, R.layout.item_file_upload);
  }
}
