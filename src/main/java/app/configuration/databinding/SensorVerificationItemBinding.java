/*
 * Abstract binding for one item of item_sensor_verfication. It holds the root layout, a checked
 * text view and one bindable GenericItem wrapping a SensorSettingItem. The factory methods inflate
 * or bind that layout through ViewDataBinding and cast the result to this type, using the default
 * component when none is given. The item is read with getItem and written through the abstract
 * setItem of the concrete binding.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import app.inspection.SensorSettingItem;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

/**
 * 探针校准明细item
 */
public abstract class SensorVerificationItemBinding extends ViewDataBinding {

    //根布局
    @NonNull
    public final ConstraintLayout rootLayout;

    //复选框
    @NonNull
    public final AppCompatCheckedTextView checkedText;

    /**
     * Null until a value is assigned; getItem returns it directly.
     */
    @Bindable
    public GenericItem<SensorSettingItem> item;

    /**
     * The concrete binding calls this with the two views already looked up, and _localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    public SensorVerificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ConstraintLayout rootLayout, AppCompatCheckedTextView checkedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.checkedText = checkedText;
    }


    /**
     * The cast holds only while item_sensor_verfication stays a data-binding layout generated for
     * this class.
     */
    @Deprecated
    @NonNull
    public static SensorVerificationItemBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                               boolean attachToParent, @Nullable Object dataBindingComponent) {
        return (SensorVerificationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sensor_verfication, parent, attachToParent,
            dataBindingComponent);
    }

    /**
     * Detached inflation with an explicit component: null parent, no attach.
     */
    @Deprecated
    @NonNull
    public static SensorVerificationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object dataBindingComponent) {
        return (SensorVerificationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sensor_verfication, null, false,
            dataBindingComponent);
    }

    /**
     * The view must be the root of item_sensor_verfication.
     */
    public static SensorVerificationItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SensorVerificationItemBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (SensorVerificationItemBinding)ViewDataBinding.bind(dataBindingComponent, view, R.layout.item_sensor_verfication);
    }

    @NonNull
    public static SensorVerificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reaches inflateInternal through the four-argument overload with the default component.
     */
    @NonNull
    public static SensorVerificationItemBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        return inflateWithGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public GenericItem<SensorSettingItem> getItem() {
        return item;
    }

    public abstract void setItem(@Nullable GenericItem<SensorSettingItem> item);
}
