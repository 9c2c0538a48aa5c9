/*
 * Binds the profile item layout: mapBindings fills three slots (the root, the name text and the
 * divider view), WebView-free and variable-free. The last two go to ProfileItemViewBinding and the
 * root LinearLayout is kept here. With no bindable variables, mDirtyFlags only marks a pending
 * pass, set by invalidateAll from the constructor and cleared by executeBindings.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;

public class ProfileItemViewBindingImpl extends ProfileItemViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.view_line, 2);
    }

    /**
     * Nonzero means a pass is pending; the constructor's invalidateAll overwrites this -1 with 1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ProfileItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ProfileItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
        );

        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag used to find the root during mapping, after which setRootTag attaches
        // this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any id and true is returned.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
        return;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Uses the same lock as the writers, so it sees either the value set by invalidateAll
            // or the 0 written by executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        // 布局没有绑定变量，只需清除标志
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observed fields, so there is never a change to react to.
        return false;
    }

}
