/*
 * Holds the views of the camera exam list item layout (a LinearLayout root and three dividers)
 * along with a bindable GenericItem<Boolean>, which a concrete subclass applies through setItem.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout resource.
 * The bind overloads wrap a view that was already inflated from that layout. Overloads with no
 * component argument substitute DataBindingUtil's default component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

public abstract class CameraExamItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final LinearLayout root;

  @Bindable
  public GenericItem<Boolean> item;

  @NonNull
  public final View topDivider;

  public CameraExamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, View topDivider, View middleDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Abstract, so storing the item and refreshing the dividers happens in a subclass rather than
   * here.
   */
  public abstract void setItem(@Nullable GenericItem<Boolean> item);

  @Nullable
  public GenericItem<Boolean> getItem() {
    return item;
  }

  @NonNull
  public static CameraExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path arrives here, tied to the single layout
    // site_hm_item_acceptance_camera_exam; root and attachToRoot pass through unchanged.
    return ViewDataBinding.<CameraExamItemBinding>inflateInternal(inflater, R.layout.site_hm_item_acceptance_camera_exam, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraExamItemBinding>inflateInternal(inflater, R.layout.site_hm_item_acceptance_camera_exam, null, false, component);
  }

  public static CameraExamItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraExamItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this binding's layout id along with the view and casts the base class result to this
    // type.
    return (CameraExamItemBinding)bind(component, view, R.layout.site_hm_item_acceptance_camera_exam);
  }
}
