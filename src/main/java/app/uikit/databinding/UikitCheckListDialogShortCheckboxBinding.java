/*
 * Declares the binding type for a short checklist dialog row: a LinearLayout root holding an
 * HwCheckBox, with one bindable CheckData variable. getCheckData returns the stored field, while
 * setCheckData is abstract. The static inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, and those call
 * inflateInternal or bind with the layout id.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.dialogbean.CheckData;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;

public abstract class UikitCheckListDialogShortCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final HwCheckBox checkBox;

  /**
   * Starts as null; getCheckData returns whatever value it holds.
   */
  @Bindable
  public CheckData mCheckData;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Parameters arrive as rootLayout then checkBox, the reverse of the field declaration order.
   */
  public UikitCheckListDialogShortCheckboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, HwCheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
  }

  /**
   * Abstract: the concrete binding decides how the data reaches the check box.
   */
  public abstract void setCheckData(@Nullable CheckData checkData);

  @Nullable
  public CheckData getCheckData() {
    return mCheckData;
  }

  @NonNull
  public static UikitCheckListDialogShortCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UikitCheckListDialogShortCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UikitCheckListDialogShortCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UikitCheckListDialogShortCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the inflated root is returned unattached.
    return ViewDataBinding.<UikitCheckListDialogShortCheckboxBinding>inflateInternal(inflater, R.layout.uikit_check_list_dialog_short_checkbox, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UikitCheckListDialogShortCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UikitCheckListDialogShortCheckboxBinding>inflateInternal(inflater, R.layout.uikit_check_list_dialog_short_checkbox, root, attachToRoot, component);
  }

  @Deprecated
  public static UikitCheckListDialogShortCheckboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view against this layout id, then casts it to this type.
    return (UikitCheckListDialogShortCheckboxBinding)bind(component, view, R.layout.uikit_check_list_dialog_short_checkbox);
  }
}
