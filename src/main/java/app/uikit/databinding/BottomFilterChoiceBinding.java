/*
 * Wraps a layout whose only referenced view is a RecyclerView and carries one bindable string for
 * filter text. Instances come from inflating the layout or from binding an existing root, and
 * every overload ends in one ViewDataBinding call with the same layout id. The string is written
 * through an abstract setter that a concrete subclass supplies and is read back through the
 * getter.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.uikit.R;

public abstract class BottomFilterChoiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Backing value returned by getFilterText; it stays null until something assigns it.
   */
  @Bindable
  public String mFilterText;

  public BottomFilterChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract here, so only a concrete subclass decides how the text reaches the views and whether
   * it updates mFilterText.
   */
  public abstract void setFilterText(@Nullable String filterText);

  @Nullable
  public String getFilterText() {
    return mFilterText;
  }

  @NonNull
  public static BottomFilterChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomFilterChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null root and false, which leaves the caller to
    // add the returned root view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomFilterChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomFilterChoiceBinding>inflateInternal(inflater, R.layout.uikit_bottom_filter_choice_layout, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomFilterChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomFilterChoiceBinding>inflateInternal(inflater, R.layout.uikit_bottom_filter_choice_layout, null, false, component);
  }

  public static BottomFilterChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomFilterChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result; view should be the root inflated from
    // the filter choice layout.
    return (BottomFilterChoiceBinding)bind(component, view, R.layout.uikit_bottom_filter_choice_layout);
  }
}
