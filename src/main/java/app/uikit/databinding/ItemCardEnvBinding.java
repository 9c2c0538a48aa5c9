/*
 * Gives typed access to the sixteen views of the uikit_item_card_env layout, thirteen TextViews
 * and three ImageViews, along with one bindable EnvCardInfo value. All the static inflate and bind
 * factories end in ViewDataBinding.inflateInternal or bind with that layout id, and they use the
 * default binding component when the caller gives none. Storing an EnvCardInfo and pushing it to
 * the views is left to a subclass through the abstract setter, while the getter only reads the
 * field back.
 */
package app.uikit.databinding;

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

import com.velrotia.app.platform.saas.bean.EnvCardInfo;
import com.velrotia.app.uikit.R;

public abstract class ItemCardEnvBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionIcon;

  @NonNull
  public final ImageView ivEnvIcon;

  @NonNull
  public final ImageView ivEnvIcon1;

  @NonNull
  public final ImageView ivEnvIcon2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDevice1;

  @NonNull
  public final TextView tvDevice2;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDeviceStatus1;

  @NonNull
  public final TextView tvDeviceStatus2;

  @NonNull
  public final TextView tvDeviceStatus3;

  @NonNull
  public final TextView tvDeviceStatus4;

  @NonNull
  public final TextView tvSpot;

  @NonNull
  public final TextView tvValue;

  /**
   * This holds whatever the subclass setter last stored. It is null until then, and getEnvCardInfo
   * returns the same reference.
   */
  @Bindable
  public EnvCardInfo mEnvCardInfo;

  /**
   * Each view argument is stored in the field with the same name. Since many arguments share the
   * TextView or ImageView type, a caller that swaps two of the same type still compiles but binds
   * the wrong views.
   */
  public ItemCardEnvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionIcon, ImageView ivEnvIcon, ImageView ivEnvIcon1, ImageView ivEnvIcon2,
      TextView tvDesc, TextView tvDesc1, TextView tvDevice, TextView tvDevice1, TextView tvDevice2,
      TextView tvDeviceStatus, TextView tvDeviceStatus1, TextView tvDeviceStatus2,
      TextView tvDeviceStatus3, TextView tvDeviceStatus4, TextView tvSpot, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.ivEnvIcon = ivEnvIcon;
    this.ivEnvIcon1 = ivEnvIcon1;
    this.ivEnvIcon2 = ivEnvIcon2;
    this.tvDesc = tvDesc;
    this.tvDesc1 = tvDesc1;
    this.tvDevice = tvDevice;
    this.tvDevice1 = tvDevice1;
    this.tvDevice2 = tvDevice2;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceStatus1 = tvDeviceStatus1;
    this.tvDeviceStatus2 = tvDeviceStatus2;
    this.tvDeviceStatus3 = tvDeviceStatus3;
    this.tvDeviceStatus4 = tvDeviceStatus4;
    this.tvSpot = tvSpot;
    this.tvValue = tvValue;
  }

  public abstract void setEnvCardInfo(@Nullable EnvCardInfo envCardInfo);

  @Nullable
  public EnvCardInfo getEnvCardInfo() {
    return mEnvCardInfo;
  }

  @NonNull
  public static ItemCardEnvBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the component overload, which inflates with no parent and does not attach,
    // so the returned root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCardEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's parent and attach choice are kept, and only the default binding component is
    // supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. With a null root there is no
    // parent to attach to or to take layout params from.
    return ViewDataBinding.<ItemCardEnvBinding>inflateInternal(inflater, R.layout.uikit_item_card_env, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCardEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCardEnvBinding>inflateInternal(inflater, R.layout.uikit_item_card_env, null, false, component);
  }

  public static ItemCardEnvBinding bind(@NonNull View view) {
    // bind does not inflate. It wraps a view tree that already exists, which must have been
    // inflated from uikit_item_card_env.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardEnvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for this layout id is a subclass of this type.
    return (ItemCardEnvBinding)bind(component, view, R.layout.uikit_item_card_env);
  }
}
