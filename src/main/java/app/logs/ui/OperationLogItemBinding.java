/*
 * Declares the view fields and static factories for an operation log list row bound to a
 * LogItemInfo2 item. All the inflate overloads load the logm_item_operation_log layout through
 * inflateInternal, and the bind overloads attach to a view that is already inflated. Overloads
 * without a component argument fill in the default component from DataBindingUtil. Subclasses
 * supply setItem, and getItem returns the item field.
 */
package app.logs.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.comp.logmanagement.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;

import app.log.bean.LogItemInfo2;

public abstract class OperationLogItemBinding extends ViewDataBinding {

    @NonNull
    public final DPCardBaseCell cardView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView userNameText;

    /**
     * Stays null until setItem is called.
     */
    @Bindable
    public LogItemInfo2 item;

    /**
     * Stores the five row views in the order the subclass passes them; fieldId goes straight to
     * the base class.
     */
    public OperationLogItemBinding(Object bindingComponent, View root, int fieldId, DPCardBaseCell dpCardBaseCell, TextView tvContent, TextView tvOperationTime, TextView tvSource, TextView tvUserName) {
        super(bindingComponent, root, fieldId);

        this.cardView = dpCardBaseCell;

        this.contentText = tvContent;

        this.timeText = tvOperationTime;

        this.sourceText = tvSource;

        this.userNameText = tvUserName;

    }

    @NonNull
    public static OperationLogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OperationLogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OperationLogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent decides whether the new row is added to parent at once; parent may be
        // null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.logm_item_operation_log, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static OperationLogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the row is not attached, and layout params from a parent are not
        // applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.logm_item_operation_log, null, false, bindingComponent);
    }

    public static OperationLogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OperationLogItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.logm_item_operation_log);
    }

    @Nullable
    public LogItemInfo2 getItem() {
        return this.item;
    }

    public abstract void setItem(@Nullable LogItemInfo2 operationLogInfo);

}
