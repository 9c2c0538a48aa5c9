/*
 * Binding for the uikit_widget_image_verify_edit_view layout, giving typed access to its
 * HwEditText, an ImageView and a CardView. It declares no bindable variables, so its only job is
 * to create or wrap the view tree and hand back those three references. Every overload ends in one
 * of two library calls with the same layout id: inflateInternal for a new tree, or bind for an
 * existing one.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.huawei.uikit.hwedittext.widget.HwEditText;

public abstract class ImageVerifyEditViewBinding extends ViewDataBinding {
  @NonNull
  public final HwEditText editText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CardView cardView;

  public ImageVerifyEditViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwEditText editText, ImageView iconImage, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and set only here, so a binding keeps pointing at the views it was
    // created with.
    this.editText = editText;
    this.iconImage = iconImage;
    this.cardView = cardView;
  }

  @Deprecated
  @NonNull
  public static ImageVerifyEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageVerifyEditViewBinding>inflateInternal(inflater, R.layout.uikit_widget_image_verify_edit_view, null, false, component);
  }

  public static ImageVerifyEditViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageVerifyEditViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageVerifyEditViewBinding)bind(component, view, R.layout.uikit_widget_image_verify_edit_view);
  }

  @NonNull
  public static ImageVerifyEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageVerifyEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageVerifyEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root is used only
    // for layout parameters.
    return ViewDataBinding.<ImageVerifyEditViewBinding>inflateInternal(inflater, R.layout.uikit_widget_image_verify_edit_view, root, attachToRoot, component);
  }
}
