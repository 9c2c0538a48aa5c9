/*
 * Binds one row of a check-list dialog: a LinearLayout root holding a checkbox, plus a bindable
 * CheckData value. The inflate overloads create the uikit_check_list_dialog_checkbox layout, and
 * the bind overloads attach to a row that already exists. The row's data passes through the
 * abstract setCheckData and is read back from mCheckData.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.dialogbean.CheckData;

public abstract class CheckListCheckboxBinding extends ViewDataBinding {

    @NonNull
    public final com.huawei.uikit.hwcheckbox.widget.HwCheckBox checkBox;
    /**
     * Written only through an implementation of setCheckData, because getCheckData reads this
     * field directly.
     */
    @Bindable
    public CheckData mCheckData;

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Only two views are passed, rootLayout before checkBox; the field count goes on to
     * ViewDataBinding unchanged.
     */
    public CheckListCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, com.huawei.uikit.hwcheckbox.widget.HwCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
    }
    /**
     * Null is allowed, so an implementation must cope with a row that has no data.
     */
    public abstract void setCheckData(@Nullable CheckData CheckData);
    @Nullable
    public CheckData getCheckData() {
        return mCheckData;
    }

    @NonNull
    public static CheckListCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckListCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckListCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CheckListCheckboxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_check_list_dialog_checkbox, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CheckListCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CheckListCheckboxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_check_list_dialog_checkbox, root, attachToRoot, component);
    }

    public static CheckListCheckboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckListCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
        return (CheckListCheckboxBinding)bind(component, view, R.layout.uikit_check_list_dialog_checkbox);
    }
}
