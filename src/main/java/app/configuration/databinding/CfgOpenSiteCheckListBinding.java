/*
 * Binds the cfg_open_site_check_list layout, whose one named view is the RecyclerView exposed as
 * checkList. The static inflate methods build the layout, and bind wraps a root that already
 * exists. Both routes go through ViewDataBinding, which constructs the concrete subclass and
 * passes in the view. The inflate methods and the one-argument bind supply DataBindingUtil's
 * default component, and the deprecated variants accept one explicitly.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public abstract class CfgOpenSiteCheckListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView checkList;

  public CfgOpenSiteCheckListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView checkList) {
    // The superclass must be initialised first; it stores the component, root and observed-field
    // count before checkList is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkList = checkList;
  }

  @NonNull
  public static CfgOpenSiteCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    //noinspection deprecation
    return CfgOpenSiteCheckListBinding.inflateFor(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CfgOpenSiteCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    //noinspection deprecation
    return CfgOpenSiteCheckListBinding.inflateFor(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CfgOpenSiteCheckListBinding inflateFor(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is detached, and layout parameters on its root element are
    // not applied until someone adds it to a ViewGroup.
    return ViewDataBinding.<CfgOpenSiteCheckListBinding>inflateInternal(inflater, R.layout.cfg_open_site_check_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CfgOpenSiteCheckListBinding inflateFor(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when false, root is used only
    // to work out layout parameters.
    return ViewDataBinding.<CfgOpenSiteCheckListBinding>inflateInternal(inflater, R.layout.cfg_open_site_check_list, root, attachToRoot, component);
  }

  public static CfgOpenSiteCheckListBinding bind(@NonNull View view) {
    //noinspection deprecation
    return CfgOpenSiteCheckListBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CfgOpenSiteCheckListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is tied to cfg_open_site_check_list, the layout ID given here, so the view should
    // be that layout's root.
    return (CfgOpenSiteCheckListBinding)bind(component, view, R.layout.cfg_open_site_check_list);
  }
}
