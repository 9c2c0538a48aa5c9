/*
 * Binds a ForceUpdateDefaultPass.UserInfo to three text views through PassResultHelper. nameView
 * shows a result message in a result colour, titleTv shows the user name, and defaultPassTv shows
 * a user type name derived from the login source. setUserInfo sets dirty bit 0x1 and invalidateAll
 * sets 0x2. executeBindings takes and clears the flags under the lock and refreshes every view
 * when either bit is set.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingids.BR;

import com.velrotia.app.platform.usermanager.bean.ForceUpdateDefaultPass;

import app.login.helper.PassResultHelper;

public class UserInfoBinding extends ForceUpdateDefaultPassItemBinding{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = null;
    }
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameView;
    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the two text views passed to the superclass, and nameView.
        this(bindingComponent,root, mapBindings(bindingComponent, root,
            4, includedLayouts, viewIdMap));
    }
    public UserInfoBinding(DataBindingComponent bindingComponent,View root, Object[] bindings) {
        super(bindingComponent,root,0, (TextView) bindings[1]
            , (TextView) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.titleTv.setTag(null);
        this.defaultPassTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUserInfo(@Nullable ForceUpdateDefaultPass.UserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized(this) {
            // The OR keeps any pending 0x2 from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is folded into the full refresh.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false.
        if (BR.userInfo == variableId) {
            setUserInfo((ForceUpdateDefaultPass.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags inside the lock, so a setter that runs meanwhile sets a
            // fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringUserInfoName = null;
        int getLoginSrcUserInfo = 0;
        java.lang.String resultMessage = null;
        int resultColor = 0;
        java.lang.String userTypeName = null;
        // Reads the field once so the helper calls and the getters all see the same object.
        ForceUpdateDefaultPass.UserInfo userInfo = mUserInfo;

        if ((dirtyFlags & 0x3L) != 0) {
            resultMessage = PassResultHelper.getResultMessage(getRoot().getContext(), userInfo);
            resultColor = PassResultHelper.getResultColor(getRoot().getContext(), userInfo);
            // With a null userInfo, the name stays null and the login source stays 0. That 0 still
            // goes to getUserTypeName, and the other helpers receive the null userInfo.
            if (userInfo != null) {
                stringUserInfoName = userInfo.getUserName();
                getLoginSrcUserInfo = userInfo.getLoginSrc();
            }
            userTypeName = PassResultHelper.getUserTypeName(getRoot().getContext(), getLoginSrcUserInfo);
        }
        // Example: after setUserInfo alone the flags are 0x1. Since 0x1 & 0x3 is non-zero, all
        // three texts and the colour are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, resultMessage);
            this.nameView.setTextColor(resultColor);
            TextViewBindingAdapter.setText(this.titleTv, stringUserInfoName);
            TextViewBindingAdapter.setText(this.defaultPassTv, userTypeName);
        }
    }
}
