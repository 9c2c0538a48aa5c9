/*
 * Binding for the base_main_layout layout that exposes its FrameLayout and an included toolbar
 * binding as final fields. You get an instance from one of two places. The static inflate
 * overloads build a new view tree. bind wraps a view already inflated from that layout. The short
 * overloads fill in DataBindingUtil's default binding component and forward to the versions that
 * take one.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class BaseMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Holds the included toolbar layout as a nested binding rather than as a bare view.
   */
  @NonNull
  public final ToolbarLayoutBinding contentView;

  public BaseMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, ToolbarLayoutBinding contentView) {
    // The superclass keeps the component and root; the two views are assigned afterwards and
    // cannot change, being final.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.contentView = contentView;
  }

  @Deprecated
  @NonNull
  public static BaseMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the result is not attached anywhere.
    return ViewDataBinding.<BaseMainLayoutBinding>inflateInternal(inflater, R.layout.base_main_layout, null, false, component);
  }

  public static BaseMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns a plain ViewDataBinding; the layout id
    // tells it which binding to build.
    return (BaseMainLayoutBinding)bind(component, view, R.layout.base_main_layout);
  }

  @NonNull
  public static BaseMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseMainLayoutBinding>inflateInternal(inflater, R.layout.base_main_layout, root, attachToRoot, component);
  }
}
