/*
 * Gathers eleven views of its layout into public final fields. They include a button, three
 * DPEditText inputs, two ConstraintLayouts, a card cell, two image views, a title bar and a
 * TextView. A subclass finds each view and passes them in the constructor's parameter order, and
 * each is stored once.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that LoginActivityBindingImpl binds.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.velrotia.jalrevia.button.DPButton btnLogin;

    /**
     * view0 and contentVerify are both ConstraintLayout, so swapping these two constructor
     * arguments would compile and mix them up.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view0;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentVerify;

    /**
     * The three DPEditText fields also share a type. Their constructor order is editName, editPwd,
     * then editVerifyCode.
     */
    @NonNull
    public final com.velrotia.jalrevia.edittext.DPEditText editName;

    @NonNull
    public final com.velrotia.jalrevia.edittext.DPEditText editPwd;

    @NonNull
    public final com.velrotia.jalrevia.edittext.DPEditText editVerifyCode;

    @NonNull
    public final com.velrotia.jalrevia.cardview.DPCardBaseCell imgContainer;

    @NonNull
    public final com.huawei.uikit.hwimageview.widget.HwImageView imgIcon;

    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    public final com.velrotia.jalrevia.titlebar.DPTitleBar toolBar;

    @NonNull
    public final android.widget.TextView txtAppName;

    /**
     * Only assigns fields and looks nothing up, so every argument must already be the matching
     * view from the inflated layout.
     */
    protected LoginActivityBinding(Object bindingComponent, View root, int localFieldCount, com.velrotia.jalrevia.button.DPButton btnLogin, androidx.constraintlayout.widget.ConstraintLayout view0, androidx.constraintlayout.widget.ConstraintLayout contentVerify, com.velrotia.jalrevia.edittext.DPEditText editName, com.velrotia.jalrevia.edittext.DPEditText editPwd, com.velrotia.jalrevia.edittext.DPEditText editVerifyCode, com.velrotia.jalrevia.cardview.DPCardBaseCell imgContainer, com.huawei.uikit.hwimageview.widget.HwImageView imgIcon, android.widget.ImageView ivImage, com.velrotia.jalrevia.titlebar.DPTitleBar toolBar, android.widget.TextView txtAppName) {
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.view0 = view0;
        this.contentVerify = contentVerify;
        this.editName = editName;
        this.editPwd = editPwd;
        this.editVerifyCode = editVerifyCode;
        this.imgContainer = imgContainer;
        this.imgIcon = imgIcon;
        this.ivImage = ivImage;
        this.toolBar = toolBar;
        this.txtAppName = txtAppName;
    }
}
