/*
 * Connects a sub-header layout that holds a single title TextView to an InfoFillItem variable. The
 * item is written through an abstract setter that a subclass implements and is read back through a
 * getter that returns the stored field. All inflate and bind overloads lead to ViewDataBinding
 * with the same layout id.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.InfoFillItem;
import com.velrotia.app.uikit.R;

public abstract class InfoFillSubHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Holds the InfoFillItem last stored for this header; it is null on a new binding.
   */
  @Bindable
  public InfoFillItem mSubHeader;

  /**
   * Passes the observable slot count up to ViewDataBinding and keeps the title view for direct
   * access by callers.
   */
  public InfoFillSubHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setSubHeader(@Nullable InfoFillItem subHeader);

  @Nullable
  public InfoFillItem getSubHeader() {
    return mSubHeader;
  }

  @NonNull
  public static InfoFillSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component, possibly null, and passes it to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoFillSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static InfoFillSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoFillSubHeaderBinding>inflateInternal(inflater, R.layout.uikit_info_fill_sub_header, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static InfoFillSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<InfoFillSubHeaderBinding>inflateInternal(inflater, R.layout.uikit_info_fill_sub_header, null, false, component);
  }

  public static InfoFillSubHeaderBinding bind(@NonNull View view) {
    // Reuses an existing header root view instead of inflating; view must come from the sub-header
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static InfoFillSubHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (InfoFillSubHeaderBinding)bind(component, view, R.layout.uikit_info_fill_sub_header);
  }
}
