/*
 * Holder for R.layout.site_hm_item_section_branch that exposes its single DPContentTitleView as
 * titleView. It is obtained by inflating that layout or by binding a view already built from it.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which hand the layout id to ViewDataBinding.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPContentTitleView;

public abstract class SectionBranchItemBinding extends ViewDataBinding {
  @NonNull
  public final DPContentTitleView titleView;

  /**
   * Stores the already resolved title view. With no bindable variables, this final reference is
   * the only state the class adds.
   */
  public SectionBranchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPContentTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  @Deprecated
  @NonNull
  public static SectionBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SectionBranchItemBinding>inflateInternal(inflater, R.layout.site_hm_item_section_branch, null, false, component);
  }

  public static SectionBranchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionBranchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; the single-argument bind reaches
    // this method with the default component.
    return (SectionBranchItemBinding)bind(component, view, R.layout.site_hm_item_section_branch);
  }

  @NonNull
  public static SectionBranchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionBranchItemBinding>inflateInternal(inflater, R.layout.site_hm_item_section_branch, root, attachToRoot, component);
  }
}
