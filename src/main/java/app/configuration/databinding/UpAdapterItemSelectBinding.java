/*
 * Gives typed access to five views of co_om_up_adapter_item_select: an image, two
 * AppCompatTextViews, a nested RecyclerView and a ConstraintLayout. No data variables are
 * declared, so callers fill the views directly. Inflate and bind factories hand the layout id to
 * ViewDataBinding, defaulting the component to DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public abstract class UpAdapterItemSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView secondaryTextView;

  /**
   * rootLayout comes fourth, between recyclerView and secondaryTextView. textView and
   * secondaryTextView share a type, so swapping them compiles but binds the wrong view.
   */
  public UpAdapterItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatTextView textView, RecyclerView recyclerView,
      ConstraintLayout rootLayout, AppCompatTextView secondaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.secondaryTextView = secondaryTextView;
  }

  @NonNull
  public static UpAdapterItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpAdapterItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the item is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<UpAdapterItemSelectBinding>inflateInternal(inflater, R.layout.co_om_up_adapter_item_select, root, attachToRoot, component);
  }

  @NonNull
  public static UpAdapterItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpAdapterItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and lacks parent-derived layout
    // parameters.
    return ViewDataBinding.<UpAdapterItemSelectBinding>inflateInternal(inflater, R.layout.co_om_up_adapter_item_select, null, false, component);
  }

  public static UpAdapterItemSelectBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpAdapterItemSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a co_om_up_adapter_item_select tree. The cast narrows the
    // ViewDataBinding the base method returns.
    return (UpAdapterItemSelectBinding)bind(component, view, R.layout.co_om_up_adapter_item_select);
  }
}
