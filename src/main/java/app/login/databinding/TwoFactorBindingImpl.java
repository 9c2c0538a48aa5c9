/*
 * Binds the two-factor screen: the tip string goes to the title text view, and the AppInfo is
 * handed on to the included app icon and name binding. The setters, and a change in the included
 * binding, set bits in mDirtyFlags and request a rebind. executeBindings takes the bits, updates
 * only what they cover, and then runs the included binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach into the included binding too, so parent and
 * child stay on the same schedule and lifecycle.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.login.R;

import app.login.BR;

public class TwoFactorBindingImpl extends TwoFactorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total; slot 0, the root, contains the app_icon_name_layout include, whose
        // binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"app_icon_name_layout"},
            new int[] {2},
            new int[] {R.layout.app_icon_name_layout});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 to 5; slots 0 to 2 are the root, the title found by its
        // tag, and the include.
        sViewsWithIds.put(R.id.verify_code, 3);
        sViewsWithIds.put(R.id.verify_code_send, 4);
        sViewsWithIds.put(R.id.login, 5);
    }

    public TwoFactorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TwoFactorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, watched as field 0.
        super(bindingComponent, root, 1
            , (AppIconNameLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Links the included binding to this one as its container.
        setContainedBinding(this.appIconNameLayout);
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the include.
        appIconNameLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (appIconNameLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Recognises tipText and appInfo; any other id returns false and changes nothing.
        if (BR.tipText == variableId) {
            setTipText((java.lang.String) variable);
        }
        else if (BR.appInfo == variableId) {
            setAppInfo((com.velrotia.app.base.appinfo.AppInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTipText(@Nullable String TipText) {
        this.mTipText = TipText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tipText);
        super.requestRebind();
    }
    @Override
    public void setAppInfo(@Nullable AppInfo AppInfo) {
        this.mAppInfo = AppInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.appInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include so its LiveData bindings observe the same lifecycle.
        appIconNameLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppIconNameLayout((AppIconNameLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppIconNameLayout(AppIconNameLayoutBinding AppIconNameLayout, int fieldId) {
        // Only a whole-binding change marks bit 0x1, and that bit triggers nothing here beyond the
        // final executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String tipText = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tipText = mTipText;
        com.velrotia.app.base.appinfo.AppInfo appInfo = mAppInfo;

        // The mask 0xc covers appInfo (0x4) and invalidate-all (0x8). Example: after setTipText
        // only 0x2 is set, and 0x2 & 0xc is 0, so the include keeps its info while the title is
        // updated.
        if ((dirtyFlags & 0xcL) != 0) {

            this.appIconNameLayout.setAppInfo(appInfo);
        }
        // The mask 0xa covers tipText (0x2) and invalidate-all (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, tipText);
        }
        // Runs after setAppInfo above, so the include binds the new info in this same pass.
        executeBindingsOn(appIconNameLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appIconNameLayout
        flag 1 (0x2L): tipText
        flag 2 (0x4L): appInfo
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
