/*
 * Declares the three view references and the single bindable VersionInfo of the
 * activity_verison_info_item layout; VersionInfoItemBindingImpl stores that variable and fills the
 * title and signature texts. inflate and bind dispatch on that layout id through ViewDataBinding,
 * and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platform.configmanager.bean.VersionInfo;
import com.velrotia.app.profile.R;

public abstract class VersionInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appVersionItemLl;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final TextView tvSigvalue;

  /**
   * Written by setVersionInfo. Assigning it directly sets no dirty bit, so the texts would not
   * refresh.
   */
  @Bindable
  public VersionInfo mVersionInfo;

  public VersionInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appVersionItemLl, ImageView imgExpand, TextView tvSigvalue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionItemLl = appVersionItemLl;
    this.imgExpand = imgExpand;
    this.tvSigvalue = tvSigvalue;
  }

  /**
   * Null is accepted; the implementation then passes null to both text views.
   */
  public abstract void setVersionInfo(@Nullable VersionInfo versionInfo);

  @Nullable
  public VersionInfo getVersionInfo() {
    // Returns the last value given to setVersionInfo, or null before the first call.
    return mVersionInfo;
  }

  @NonNull
  public static VersionInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VersionInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect, as in LayoutInflater.
    return ViewDataBinding.<VersionInfoItemBinding>inflateInternal(inflater, R.layout.activity_verison_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static VersionInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VersionInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<VersionInfoItemBinding>inflateInternal(inflater, R.layout.activity_verison_info_item, null, false, component);
  }

  public static VersionInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VersionInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_verison_info_item.
    return (VersionInfoItemBinding)bind(component, view, R.layout.activity_verison_info_item);
  }
}
