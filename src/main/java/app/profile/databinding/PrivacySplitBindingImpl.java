/*
 * Concrete binding for the privacy layout that only resolves views. mapBindings fills eight slots,
 * the static id table places seven of them, and the constructor casts each one into the parent's
 * fields. The layout has no variables, so the dirty flag only ever holds the full-rebind bit set
 * by invalidateAll, and executeBindings just clears it.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;

public class PrivacySplitBindingImpl extends PrivacySplitBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts mIncludes;
    @Nullable
    public static final SparseIntArray mViewsWithIds;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1. Once executeBindings zeroes
     * it, hasPendingBindings stays false until the next invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public PrivacySplitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, mIncludes, mViewsWithIds));
    }

    public PrivacySplitBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Slots follow mViewsWithIds: 1 scr_view, 2 web_view_root_view, 3 webview, 4 divider, 5
        // lay_button, 6 btn_left as titleText and 7 btn_right as subtitleText; slot 0 is the root.
        super(dataBindingComponent, view, 0, (TextView) objectArray[6], (TextView) objectArray[7], (View) objectArray[4], (LinearLayout) objectArray[5], (ScrollView) objectArray[1], (RelativeLayout) objectArray[2], (WebView) objectArray[3]);
        this.mboundView0 = (LinearLayout) objectArray[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Returns true for every variable id and stores nothing, because this binding has no
        // variables to set.
        return true;
    }

    static {
        mIncludes = null;
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.scr_view, 1);
        mViewsWithIds.put(R.id.web_view_root_view, 2);
        mViewsWithIds.put(R.id.webview, 3);
        mViewsWithIds.put(R.id.divider, 4);
        mViewsWithIds.put(R.id.lay_button, 5);
        mViewsWithIds.put(R.id.btn_left, 6);
        mViewsWithIds.put(R.id.btn_right, 7);
    }
}
