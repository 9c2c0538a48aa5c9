/*
 * Exposes the RecyclerView of the site_hm_fragment_branch layout and creates or attaches bindings
 * for that layout through static factories. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * inflateInternal with the layout id. bind follows the same path through ViewDataBinding.bind. The
 * constructor keeps the RecyclerView it is given in a final field.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;

public abstract class BranchFragmentBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView branchList;

  public BranchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView branchList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here; the field is final, so callers reach the list through this binding for its
    // whole life.
    this.branchList = branchList;
  }

  @NonNull
  public static BranchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BranchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding is returned in either
    // case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BranchFragmentBinding>inflateInternal(inflater, R.layout.site_hm_fragment_branch, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BranchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the view is created detached, and the caller adds it to a
    // parent.
    return ViewDataBinding.<BranchFragmentBinding>inflateInternal(inflater, R.layout.site_hm_fragment_branch, null, false, component);
  }

  @NonNull
  public static BranchFragmentBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BranchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding that ViewDataBinding.bind returns is cast to this type, so view is expected to
    // come from site_hm_fragment_branch.
    return (BranchFragmentBinding)bind(component, view, R.layout.site_hm_fragment_branch);
  }
}
