/*
 * Concrete binding for the login activity layout. It maps that layout's views into the
 * ActivityLoginBinding fields and forwards its one variable, an AppInfo, to an included view stub.
 * Setting appInfo sets bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings hands appInfo to the stubTips binding only once that stub has been inflated,
 * then runs pending bindings on whichever stub bindings exist. No view of this layout has an
 * expression of its own, so the pass binds nothing else.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.velrotia.app.base.appinfo.AppInfo;
import app.login.CommandCodes;
import com.velrotia.app.login.R;
import com.velrotia.app.login.ui.view.InputSelectView;

/**
 * @ClassName LoginBinding
 */
public class LoginBinding extends ActivityLoginBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 means appInfo changed and bit 2 means a full invalidation. The initial -1 is replaced
     * by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.view_app_info, 1);
        viewIdMap.put(R.id.normal_login_view, 2);
        viewIdMap.put(R.id.user_input, 3);
        viewIdMap.put(R.id.secret_input, 4);
        viewIdMap.put(R.id.forgot_pw, 5);
        viewIdMap.put(R.id.verify_code_layout, 6);
        viewIdMap.put(R.id.verify_code, 7);
        viewIdMap.put(R.id.verify_code_img, 8);
        viewIdMap.put(R.id.login_btn_view_stub, 9);
        viewIdMap.put(R.id.login_activity_offline_function, 10);
        viewIdMap.put(R.id.btn_offline_lock, 11);
    }

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven id-mapped views at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two view stubs are wrapped in ViewStubProxy so they can be inflated later. The slot
        // order here must follow ActivityLoginBinding's constructor parameters.
        super(bindingComponent, root, 0, (TextView) bindings[11], (TextView) bindings[5], (ImageView) bindings[10], new ViewStubProxy((ViewStub) bindings[9]), (LinearLayout) bindings[2], (ConstraintLayout) bindings[0], (InputSelectView) bindings[4], (InputSelectView) bindings[3], (EditText) bindings[7], (ImageView) bindings[8], (LinearLayout) bindings[6], new ViewStubProxy((ViewStub) bindings[1]));
        // Registers this binding as the proxy's containing binding, ready for the binding created
        // when the stub inflates.
        stubServerSelect.setContainingBinding(this);
        clLogin.setTag((Object) null);
        stubTips.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAppInfo(@Nullable AppInfo appInfo) {
        // Stored in mAppInfo, which executeBindings reads after taking the flags.
        this.mAppInfo = appInfo;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(CommandCodes.appInfo);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlagsCopy;
        synchronized (this) {
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0L;
        }
        AppInfo appInfo = this.mAppInfo;
        // If the tips stub is not inflated yet, nothing is forwarded now. The value reaches it
        // only on a later pass that has bit 1 or 2 set.
        if ((3L & dirtyFlagsCopy) != 0L && stubTips.isInflated()) {
            stubTips.getBinding().setVariable(CommandCodes.appInfo, appInfo);
        }
        // Runs each stub binding's pending work as part of this pass. A stub that was never
        // inflated has no binding and is skipped.
        if (stubServerSelect.getBinding() != null) {
            executeBindingsOn(stubServerSelect.getBinding());
        }
        if (stubTips.getBinding() != null) {
            executeBindingsOn(stubTips.getBinding());
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because mask 3 includes it, so a full invalidation forwards
            // appInfo again to an inflated tips stub.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (CommandCodes.appInfo == variableId) {
            // A value that is not an AppInfo fails the cast. Null is accepted and forwarded as
            // null.
            setAppInfo((AppInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
