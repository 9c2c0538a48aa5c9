/*
 * Binds the change-password activity layout. The constructor gets an 11-slot view array from
 * mapBindings and passes the slots to the parent's fields in the parent's own argument order. It
 * then tags the root and calls invalidateAll to mark pending work and schedule a rebind. The only
 * variable, the ChangePwdBean, reaches its setter through setVariable, and the setter stores it
 * without marking anything dirty. executeBindings just clears the flag, so the views are not
 * filled from the bean here.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.edittext.DPEditText;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import binding.BR;

/**
 * 修改密码ActivityChangePwdBinding类
 */
public class ChangePwdBinding extends ActivityChangePwdBinding {
    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ten layout ids to slots 1 to 10. Slot 0 is the root ConstraintLayout and has no
     * entry.
     */
    @Nullable public static final SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.txtLabel, 2);
        sViewsWithIds.put(R.id.contentOld, 3);
        sViewsWithIds.put(R.id.contentNow, 4);
        sViewsWithIds.put(R.id.contentConfirm, 5);
        sViewsWithIds.put(R.id.password_validity_period, 6);
        sViewsWithIds.put(R.id.password_expire_tips, 7);
        sViewsWithIds.put(R.id.tv_tip, 8);
        sViewsWithIds.put(R.id.tvTips, 9);
        sViewsWithIds.put(R.id.btnSubmit, 10);
    }

    /**
     * 修改密码页面初始化
     *
     * @param component 传递过来的component
     * @param root 传递过来的binding
     * @param bindings binding对象
     */
    public ChangePwdBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The parent's argument order differs from slot order: submit button (10), confirm (5),
        // root (0), new (4), old (3), then 7, 6, title bar (1), 8, 9 and the label (2). Changing
        // either list without the other breaks the casts.
        super(component, root, 0, (DPButton) bindings[10], (DPEditText) bindings[5], (ConstraintLayout) bindings[0],
                (DPEditText) bindings[4], (DPEditText) bindings[3], (DPEditText) bindings[7],
                (DPEditText) bindings[6], (DPTitleBar) bindings[1], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[2]);
        // rootLayout is assigned by the parent constructor from slot 0, so it is set before this
        // call.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 marks every bit pending until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void setChangePwdBean(@Nullable ChangePwdBean changePwdBean) {
        // Stores the bean only; no dirty bit is set and no rebind is requested.
        this.mChangePwdBean = changePwdBean;
    }

    @Override
    public void executeBindings() {
        // 线程阻塞
        synchronized (this) {
            // Clearing to zero makes hasPendingBindings return false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // 数据是否绑定(true:还未绑定，false:数据已绑定)
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class ever sets.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given 0 observable fields, so no field change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 依次判断是哪个value
        if (BR.changePwdBean == variableId) {
            setChangePwdBean((ChangePwdBean) variable);
        } else {
            // Any id other than BR.changePwdBean returns false.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 修改密码页面初始化
     *
     * @param component 传递过来的component
     * @param root 传递过来的binding
     */
    public ChangePwdBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 11 slots: the root plus the ten mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }
}
