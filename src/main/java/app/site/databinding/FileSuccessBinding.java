/*
 * Abstract data-binding holder for R.layout.site_hm_activity_file_success, exposing two DPButtons,
 * an ImageView and a DPTitleBar as final fields set by the constructor. Every static inflate
 * overload ends in ViewDataBinding.inflateInternal with that same layout resource. Both bind
 * overloads end in ViewDataBinding.bind with it. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The data binding library chooses the concrete instance
 * returned from the layout resource.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public abstract class FileSuccessBinding extends ViewDataBinding {
  @NonNull
  public final DPButton firstButton;

  @NonNull
  public final DPButton secondButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DPTitleBar titleBar;

  public FileSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPButton firstButton, DPButton secondButton, ImageView imageView, DPTitleBar titleBar) {
    // _localFieldCount tells the base class how many observable fields this binding may watch, and
    // the concrete subclass supplies the value.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FileSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FileSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FileSuccessBinding>inflateInternal(inflater, R.layout.site_hm_activity_file_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FileSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FileSuccessBinding>inflateInternal(inflater, R.layout.site_hm_activity_file_success, null, false, component);
  }

  public static FileSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from site_hm_activity_file_success, because
    // ViewDataBinding.bind maps it using that layout ID.
    return (FileSuccessBinding)bind(component, view, R.layout.site_hm_activity_file_success);
  }
}
