/*
 * Holds typed references to a server choice row (a check icon, a server name text and a server
 * address text) together with two bindable values, a selected Boolean and a SeverInfoBean. The
 * static inflate and bind methods pass through the default binding component to ViewDataBinding
 * with the item_server_choice layout id. Both setters are abstract, so a subclass decides how the
 * values reach the views. The getters only read back the stored fields.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;
import com.velrotia.app.login.data.bean.SeverInfoBean;

public abstract class ItemServerChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvServerAddress;

  /**
   * A boxed Boolean, so it can also be null when no value has been set.
   */
  @Bindable
  public Boolean mSelected;

  @Bindable
  public SeverInfoBean mSeverInfo;

  /**
   * The order ivCheck, tvServerName, tvServerAddress must match the subclass's call; the two
   * TextViews share a type, so a swap compiles but shows name and address in the wrong views.
   */
  public ItemServerChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, TextView tvServerName, TextView tvServerAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvServerName = tvServerName;
    this.tvServerAddress = tvServerAddress;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    // Returns null until setSelected stores a value in a subclass.
    return mSelected;
  }

  public abstract void setSeverInfo(@Nullable SeverInfoBean severInfo);

  @Nullable
  public SeverInfoBean getSeverInfo() {
    // Returns null until setSeverInfo stores a value in a subclass.
    return mSeverInfo;
  }

  @NonNull
  public static ItemServerChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemServerChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServerChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemServerChoiceBinding>inflateInternal(inflater, R.layout.item_server_choice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemServerChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemServerChoiceBinding>inflateInternal(inflater, R.layout.item_server_choice, null, false, component);
  }

  public static ItemServerChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServerChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the existing view, and the
    // result is cast to this type.
    return (ItemServerChoiceBinding)bind(component, view, R.layout.item_server_choice);
  }
}
