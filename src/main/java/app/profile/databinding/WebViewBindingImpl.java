/*
 * Binds the web view screen layout. mapBindings collects the root ConstraintLayout and three views
 * by id, and WebViewBinding receives the scroll view, the relative layout and the WebView. The
 * root is kept here. No variables are bound, so executeBindings only clears the pending flag that
 * invalidateAll sets from the constructor.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;

/**
 * WebViewBindingImpl
 */
public class WebViewBindingImpl extends WebViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scr_view, 1);
        sViewsWithIds.put(R.id.web_view_root_view, 2);
        sViewsWithIds.put(R.id.webview, 3);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Nonzero means a pass is pending. The -1 is replaced with 1 during construction.
     */
    public long mDirtyFlags = -1L;

    /**
     * 创建实例
     *
     * @param component DataBindingComponent
     * @param root View
     */
    public WebViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root,
            ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * executeBindings
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables there is no view to update. Clearing the flag makes
            // hasPendingBindings return false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    /**
     * hasPendingBindings
     *
     * @return boolean
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Shares the lock with executeBindings and invalidateAll, so a concurrent set or clear
            // is seen whole.
            return mDirtyFlags != 0;
        }
    }

    /**
     * 使所有绑定失效
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass, which only resets the flag.
        requestRebind();
    }

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

            , (ScrollView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (WebView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag used during mapping, and setRootTag lets this binding be found from the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees a fully built binding.
        invalidateAll();
    }

    /**
     * setVariable
     *
     * @param id id
     * @param variable variable
     * @return boolean
     */
    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        // Nothing is stored for any id and true is returned.
        return true;
    }

    /**
     * onFieldChange
     *
     * @param localFieldId localFieldId
     * @param object object
     * @param fieldId fieldId
     * @return boolean
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observed fields, so there is never a change to react to.
        return false;
    }

}
