/*
 * Concrete binding for activity_dpwebview. The constructor maps the layout's id-tagged views into
 * a three-slot array holding the root, the container and the web view, then passes them up. The
 * layout binds no expressions or variables, so the dirty-flag methods only set or clear one flag.
 * invalidateAll marks the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. Every read and write of mDirtyFlags happens under this object's
 * own lock.
 */
package app.ui.webview;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.uikit.dpwebview.R;
import com.velrotia.uikit.dpwebview.impl.BaseWebView;

public class ActivityDpwebviewBindingImpl extends ActivityDpwebviewBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 receives the view with id webContainer, which becomes the container field; slot 0 is
    // left for the root layout.
    sViewsWithIds.put(R.id.webContainer, 1);
    sViewsWithIds.put(R.id.webView, 2);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ActivityDpwebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull  View root) {
    // 3 is the slot count: the root plus the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ActivityDpwebviewBindingImpl(DataBindingComponent bindingComponent, 
                                       View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[1]
            , (BaseWebView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending; 1 is the only flag because nothing else is bound.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variable id, although no variable is stored.
    return true;
  }
}
