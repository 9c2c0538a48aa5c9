/*
 * Holds the confirm dialog's five views and nine bindable values: texts for the title, content,
 * confirm and cancel, flags for loading and for showing each button, and a subtitle and a tip. Six
 * of the values change through abstract setters that a subclass implements. The subtitle, tip and
 * confirm-button flag have concrete setters here that only assign the field.
 */
package app.uikit.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the uikit_base_confirm_dialog binding: title, content, a radio group of options and the
 * cancel and confirm actions, with the texts and the loading state as variables.
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final TextView confirmView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView titleView;

    @Bindable
    public Boolean mShowCancel;

    @Bindable
    public String mConfirmText;

    @Bindable
    public String mCancelText;

    @Bindable
    public String mContentText;

    @Bindable
    public String mTitleText;

    @Bindable
    public Boolean mLoading;

    @Bindable
    public String mSubtitle;

    @Bindable
    public String mTip;

    /**
     * This one is primitive, so it starts as false. The Boolean fields start as null, and their
     * setters accept null.
     */
    @Bindable
    public boolean mShowConfirm;

    public ConfirmDialogBinding(Object bindingComponent, View root, int localFieldCount, RadioGroup radioGroup,
            TextView cancelView, TextView confirmView, TextView contentView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.radioGroup = radioGroup;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    public abstract void setShowCancel(@Nullable Boolean showCancel);

    public abstract void setConfirmText(@Nullable String confirmText);

    public abstract void setCancelText(@Nullable String cancelText);

    public abstract void setContentText(@Nullable String contentText);

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setLoading(@Nullable Boolean loading);

    /**
     * Only stores the value: no property notification and no rebind request follow. setTip and
     * setShowConfirm behave the same way.
     */
    public void setSubtitle(@Nullable String subtitle) {
        mSubtitle = subtitle;
    }

    public void setTip(@Nullable String tip) {
        mTip = tip;
    }

    public void setShowConfirm(boolean showConfirm) {
        mShowConfirm = showConfirm;
    }
}
