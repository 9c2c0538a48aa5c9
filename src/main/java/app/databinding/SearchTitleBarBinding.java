/*
 * Holds the views of the dp_search_title_bar layout: two HwImageView icons and a DPSearchView. The
 * static methods inflate that layout or bind an existing view to it. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads end in ViewDataBinding.bind, both with this
 * layout id. DataBindingUtil.getDefaultComponent() is used when no component is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.searchview.DPSearchView;
import com.huawei.uikit.hwimageview.widget.HwImageView;

public abstract class SearchTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView backIcon;

  @NonNull
  public final HwImageView clearIcon;

  @NonNull
  public final DPSearchView searchView;

  /**
   * backIcon and clearIcon share a type, so a subclass that swaps them still compiles but points
   * each field at the other icon.
   */
  public SearchTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView backIcon, HwImageView clearIcon, DPSearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.searchView = searchView;
  }

  @NonNull
  public static SearchTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchTitleBarBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated title bar is added to parent right away.
    return inflateInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchTitleBarBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SearchTitleBarBinding>inflateInternal(inflater, R.layout.dp_search_title_bar, parent, attachToParent, component);
  }

  public static SearchTitleBarBinding bindView(@NonNull View parent) {
    return bindViewWithComponent(parent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchTitleBarBinding bindViewWithComponent(@NonNull View parent,
      @Nullable Object component) {
    // Maps an already inflated dp_search_title_bar tree instead of inflating a new one.
    return (SearchTitleBarBinding) ViewDataBinding.bind(component, parent, R.layout.dp_search_title_bar);
  }

  @NonNull
  @Deprecated
  public static SearchTitleBarBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<SearchTitleBarBinding>inflateInternal(inflater, R.layout.dp_search_title_bar, null, false, component);
  }
}
