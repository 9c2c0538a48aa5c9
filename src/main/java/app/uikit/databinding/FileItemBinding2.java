/*
 * Declares the typed handle for the file_item layout. It holds five view fields and three
 * @Bindable variables (a File, an enabled flag and a count) that subclasses fill through the
 * abstract setters. It also offers static inflate and bind overloads: the ones without a component
 * argument pass DataBindingUtil's default component to the ones that take it, and those create or
 * attach the binding for R.layout.file_item through ViewDataBinding.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

import java.io.File;

public abstract class FileItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView actionImage;

  @Bindable
  public File mFile;

  @Bindable
  public Boolean mEnabled;

  @Bindable
  public Integer mCount;

  /**
   * Stores the views a subclass has already located; _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  public FileItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView sizeText, Guideline guideline, ImageView iconImage,
      ImageView actionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.actionImage = actionImage;
  }

  public abstract void setFile(@Nullable File file);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setCount(@Nullable Integer count);

  /**
   * The getters return whatever the subclass setters last stored in the public fields, or null
   * until one is assigned.
   */
  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @Nullable
  public File getFile() {
    return mFile;
  }

  @NonNull
  public static FileItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FileItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FileItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root only
    // supplies layout parameters for the inflated view.
    return ViewDataBinding.<FileItemBinding2>inflateInternal(inflater, R.layout.file_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FileItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching to one.
    return ViewDataBinding.<FileItemBinding2>inflateInternal(inflater, R.layout.file_item, null, false, component);
  }

  public static FileItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a file_item layout.
    return (FileItemBinding2)bind(component, view, R.layout.file_item);
  }
}
