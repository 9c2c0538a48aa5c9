package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.CheckBean;

/**
 * layout/uikit_bottom_filter_choice_fixed_item
 */
public abstract class BottomFilterChoiceItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    /**
     * Null until setCheckBean runs. getCheckBean returns this field as is.
     */
    @Bindable
    public CheckBean mCheckBean;

    /**
     * The int is the observable local field count passed to the base class.
     */
    public BottomFilterChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    /**
     * inflate
     *
     * @param inflater 参数
     * @param parent 参数
     * @param attachToParent 参数
     * @param bindingComponent 参数
     * @return BottomFilterChoiceItemBinding
     */
    @Deprecated
    @NonNull
    public static BottomFilterChoiceItemBinding inflateWithComponent(
        @NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup parent,
        boolean attachToParent,
        @Nullable Object bindingComponent) {
        // Inflates uikit_bottom_filter_choice_fixed_item. With attachToParent true, the view is
        // added to parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_bottom_filter_choice_fixed_item, parent, attachToParent, bindingComponent);
    }

    /**
     * inflate
     *
     * @param inflater inflater 参数
     * @param bindingComponent 参数
     * @return BottomFilterChoiceItemBinding 对象
     */
    @Deprecated
    @NonNull
    public static BottomFilterChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view comes back unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_bottom_filter_choice_fixed_item, null, false, bindingComponent);
    }

    /**
     * 绑定view
     *
     * @param view 参数
     * @return BottomFilterChoiceItemBinding 对象
     */
    public static BottomFilterChoiceItemBinding bind(@NonNull View view) {
        // Falls back to the default component set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定view
     *
     * @param view 参数
     * @param bindingComponent 参数
     * @return BottomFilterChoiceItemBinding 对象
     */
    @Deprecated
    public static BottomFilterChoiceItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.uikit_bottom_filter_choice_fixed_item);
    }

    /**
     * inflate
     *
     * @param inflater 参数
     * @return BottomFilterChoiceItemBinding 对象
     */
    @NonNull
    public static BottomFilterChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the component overload with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /** 
     * inflate
     *
     * @param inflater 参数
     * @param parent 参数
     * @param attachToParent 参数
     * @return BottomFilterChoiceItemBinding 对象
     */
    @NonNull
    public static BottomFilterChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Both non-deprecated inflate overloads end up using the default component.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Implemented by the concrete binding for this layout.
     */
    public abstract void setCheckBean(@Nullable CheckBean checkBean);

    @Nullable
    public CheckBean getCheckBean() {
        return mCheckBean;
    }
}
