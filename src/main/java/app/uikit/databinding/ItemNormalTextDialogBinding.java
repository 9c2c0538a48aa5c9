/*
 * Gives typed access to the text view and divider of the uikit_item_normal_text_dialog layout and
 * to a bindable PicBottomMenuBean. Every inflate and bind overload funnels into ViewDataBinding
 * with that layout id, and the default binding component is used when none is passed. Storing the
 * bean and reflecting it in the views is left to the subclass's setMenuBean, while getMenuBean
 * only returns the stored field.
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

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.dialogbean.PicBottomMenuBean;

public abstract class ItemNormalTextDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final View dividerView;

  /**
   * This is null until setMenuBean stores a bean, and the getter hands back the same reference.
   */
  @Bindable
  public PicBottomMenuBean mMenuBean;

  /**
   * The parameters take the divider first and the text second, the reverse of the field
   * declarations. Callers must follow the parameter order, because the divider is typed only as
   * View and a TextView would also be accepted there.
   */
  public ItemNormalTextDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.contentText = contentText;
  }

  public abstract void setMenuBean(@Nullable PicBottomMenuBean menuBean);

  @Nullable
  public PicBottomMenuBean getMenuBean() {
    return mMenuBean;
  }

  @NonNull
  public static ItemNormalTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNormalTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag pass through unchanged, and only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNormalTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNormalTextDialogBinding>inflateInternal(inflater, R.layout.uikit_item_normal_text_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNormalTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, which is the path the single-argument
    // inflate takes.
    return ViewDataBinding.<ItemNormalTextDialogBinding>inflateInternal(inflater, R.layout.uikit_item_normal_text_dialog, null, false, component);
  }

  public static ItemNormalTextDialogBinding bind(@NonNull View view) {
    // This wraps an existing tree that must come from uikit_item_normal_text_dialog, and it does
    // not inflate anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNormalTextDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNormalTextDialogBinding)bind(component, view, R.layout.uikit_item_normal_text_dialog);
  }
}
