/*
 * Binds a result screen from a ResponseResultBean: a success or failure icon, a tip line, three
 * buttons, and a content view whose visibility follows the auto-return flag. setResponseResult
 * stores the bean, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. Whenever either
 * bit is set, executeBindings writes every view in one pass. The bean is read once per pass and is
 * not observed, so later changes inside it appear only after setResponseResult or invalidateAll.
 */
package app.uikit.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.ResponseResultBean;

public class ResultBinding extends ResponseResultActivityBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sparseIncludes = null;

    public ResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots from tags: 0 root, 1 image, 2 title, 3 content, 4 third button, 5 first button,
        // 6 second button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIncludes));
    }

    public ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not the slot order; the casts show
        // which slot feeds each view.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.responseResult is accepted; other ids return false.
        if (BR.responseResult == variableId) {
            setResponseResult((com.velrotia.app.uikit.bean.ResponseResultBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResponseResult(@Nullable com.velrotia.app.uikit.bean.ResponseResultBean ResponseResult) {
        this.mResponseResult = ResponseResult;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.responseResult);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.velrotia.app.uikit.bean.ResponseResultBean responseResult = this.mResponseResult;
        // 0x3 covers both setResponseResult and invalidateAll.
        long responseResultDirty = dirtyFlags & 0x3L;
        boolean responseResultGetSucess = false;
        java.lang.String responseResultGetTips = null;
        android.graphics.drawable.Drawable resultDrawable = null;

        boolean bottomSucessBtnTextEmpty = false;
        java.lang.String responseResultGetBottomSucessBtnText = null;
        java.lang.String secondButtonText = null;
        boolean responseResultGetShowBottomBlueBtn = false;
        boolean responseResultIsShowBottomFinish = false;
        java.lang.String responseResultGetBottomBtnText = null;
        boolean responseResultIsShowCenterFinishBtn = false;
        boolean responseResultIsAutoReturn = false;


        if (responseResultDirty != 0) {

                // A null bean leaves every flag false and every string null, so the failure icon
                // is shown and the second button gets the default label.
                if (responseResult != null) {
                    responseResultIsShowCenterFinishBtn = responseResult.isShowCenterFinishBtn();
                    responseResultGetSucess = responseResult.isSuccess();
                    responseResultIsShowBottomFinish = responseResult.isShowBottomFinish();
                    responseResultGetBottomSucessBtnText = responseResult.getBottomSucessBtnText();
                    responseResultIsAutoReturn = responseResult.isAutoReturn();
                    responseResultGetTips = responseResult.getTips();
                    responseResultGetBottomBtnText = responseResult.getBottomBtnText();
                    responseResultGetShowBottomBlueBtn = responseResult.isShowBottomBlueBtn();
                }
            if (responseResultDirty != 0) {
                if (responseResultGetSucess) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // The drawable is loaded through AppCompatResources with the image view's context
                // on every pass; success selects the green check, anything else the failed icon.
                resultDrawable = AppCompatResources.getDrawable(imageView.getContext(),
                        responseResultGetSucess ? R.drawable.uikit_icon_green_check : R.drawable.uikit_icon_failed);
                // TextUtils.isEmpty treats null and "" alike. Example: "Done" is kept as the
                // button text, while "" or null falls back to the completion string.
                bottomSucessBtnTextEmpty = TextUtils.isEmpty(responseResultGetBottomSucessBtnText);
            if ((dirtyFlags & 0x3L) != 0) {
                if (bottomSucessBtnTextEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a custom success text the second button falls back to the default completion label
            secondButtonText = bottomSucessBtnTextEmpty
                    ? secondButton.getResources().getString(R.string.uikit_completion)
                    : responseResultGetBottomSucessBtnText;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each button's visibility comes from its own flag; no text is bound to the third
            // button.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.firstButton, responseResultGetShowBottomBlueBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstButton, responseResultGetBottomBtnText);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.secondButton, responseResultIsShowBottomFinish);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, secondButtonText);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.thirdButton, responseResultIsShowCenterFinishBtn);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, resultDrawable);
            // The tips go into titleView; only contentView's visibility is bound, from the
            // auto-return flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, responseResultGetTips);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.contentView, responseResultIsAutoReturn);
        }
    }

    // Bits of bindings still to execute; all set until the first bind
    public long dirtyFlags = 0xffffffffffffffffL;
}
