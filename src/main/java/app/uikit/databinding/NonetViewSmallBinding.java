/*
 * Gives typed access to the three views of the uikit_nonet_view_small layout: a ConstraintLayout
 * container, an ImageView and the button buttonRefresh. There are no bindable variables, so the
 * class only keeps the views its constructor receives. Its inflate and bind factories resolve
 * through ViewDataBinding with that layout id and fall back to the default binding component.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

public abstract class NonetViewSmallBinding extends ViewDataBinding {
  @NonNull
  public final HwButton buttonRefresh;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout nonetView;

  /**
   * Views are stored by parameter position, and the subclass passes them in the order container,
   * image, button.
   */
  public NonetViewSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout nonetView, ImageView imageView, HwButton buttonRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nonetView = nonetView;
    this.imageView = imageView;
    this.buttonRefresh = buttonRefresh;
  }

  @NonNull
  public static NonetViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NonetViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonetViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated root, and it receives the views only when
    // attachToRoot is true.
    return ViewDataBinding.<NonetViewSmallBinding>inflateInternal(inflater, R.layout.uikit_nonet_view_small, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NonetViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates detached and without a parent, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<NonetViewSmallBinding>inflateInternal(inflater, R.layout.uikit_nonet_view_small, null, false, component);
  }

  public static NonetViewSmallBinding bind(@NonNull View view) {
    // This binds to a tree that already exists, which must have been inflated from
    // uikit_nonet_view_small.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NonetViewSmallBinding bind(@NonNull View view, @Nullable Object component) {
    return (NonetViewSmallBinding)bind(component, view, R.layout.uikit_nonet_view_small);
  }
}
