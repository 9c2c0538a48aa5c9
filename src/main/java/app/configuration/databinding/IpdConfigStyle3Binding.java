/*
 * Binds the two text views of cfg_item_ipd_config_style3 and carries one data variable, a
 * GenericItem wrapping IpdSettingData. The variable is read back with getIpdItem and set through
 * the abstract setIpdItem, whose body a concrete subclass provides. The inflate and bind overloads
 * resolve the layout through ViewDataBinding, defaulting the component to
 * DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

public abstract class IpdConfigStyle3Binding extends ViewDataBinding {
  @NonNull
  public final TextView textFirst;

  /**
   * Unlike textFirst, this is typed as AppCompatTextView, so the constructor's second view
   * argument must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView textSecond;

  /**
   * The type argument fixes the payload to IpdSettingData, so a GenericItem of another payload
   * does not compile here.
   */
  @Bindable
  public GenericItem<IpdSettingData> mIpdItem;

  public IpdConfigStyle3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, AppCompatTextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  public abstract void setIpdItem(@Nullable GenericItem<IpdSettingData> ipdItem);

  @Nullable
  public GenericItem<IpdSettingData> getIpdItem() {
    // Null until setIpdItem runs or the field is assigned directly.
    return mIpdItem;
  }

  @NonNull
  public static IpdConfigStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IpdConfigStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree is added to root. Otherwise root only
    // lends layout parameters.
    return ViewDataBinding.<IpdConfigStyle3Binding>inflateInternal(inflater, R.layout.cfg_item_ipd_config_style3, root, attachToRoot, component);
  }

  @NonNull
  public static IpdConfigStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IpdConfigStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated item has no parent and no parent-derived layout parameters.
    return ViewDataBinding.<IpdConfigStyle3Binding>inflateInternal(inflater, R.layout.cfg_item_ipd_config_style3, null, false, component);
  }

  public static IpdConfigStyle3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IpdConfigStyle3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cfg_item_ipd_config_style3 tree. The cast narrows the base
    // result.
    return (IpdConfigStyle3Binding)bind(component, view, R.layout.cfg_item_ipd_config_style3);
  }
}
