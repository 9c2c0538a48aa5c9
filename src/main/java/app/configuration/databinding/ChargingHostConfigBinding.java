package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.customview.UnLineFeedTextView;
import com.velrotia.app.uikit.views.CopyableEditText;
import com.velrotia.app.uikit.views.InputLayout;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;

import app.configuration.opensite.ParamsConfigViewModel;

/**
 * ChargingHostConfigBinding
 */
@SuppressWarnings("NonConstantFieldKeyName")
public abstract class ChargingHostConfigBinding extends ViewDataBinding {
    /**
     * View fields are final and assigned only in the constructor, so a binding keeps the same view
     * instances for its whole life.
     */
    @NonNull
    public final HwEditText hwEditText;
    @NonNull
    public final EnergyErrorTipTextLayout errorTipLayout;
    /**
     * 配置、名称
     */
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView iconImage;
    /**
     * 编辑框
     */
    @NonNull
    public final AppCompatEditText valueEdit;
    @NonNull
    public final LinearLayout container;
    /**
     * 配置、编辑框1
     */
    @NonNull
    public final InputLayout inputLayoutFirst;
    /**
     * 配置、编辑框2
     */
    @NonNull
    public final InputLayout inputLayoutSecond;
    /**
     * 配置、编辑框、提示
     */
    @NonNull
    public final TextView hintText;
    /**
     * 配置、编辑框、单位
     */
    @NonNull
    public final TextView unitText;
    /**
     * 配置、编辑框、复制
     */
    @NonNull
    public final CopyableEditText copyableEdit;
    @NonNull
    public final TextView remarkText;
    /**
     * 配置、编辑框3
     */
    @NonNull
    public final InputLayout inputLayoutThird;
    /**
     * 第二个编辑框
     */
    @NonNull
    public final AppCompatEditText secondValueEdit;
    /**
     * itemRecycler and the other views without a doc are set the same way as the documented ones.
     * The constructor takes them in declaration order.
     */
    @NonNull
    public final RecyclerView itemRecycler;
    @NonNull
    public final UnLineFeedTextView descriptionText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    /**
     * 配置、编辑框、复制
     */
    @NonNull
    public final CopyableEditText copyableEditSecond;
    @NonNull
    public final TextView tipText;
    /**
     * 配置、编辑框4
     */
    @NonNull
    public final InputLayout inputLayoutFourth;
    @NonNull
    public final TextView footerText;
    /**
     * 第三个编辑框
     */
    @NonNull
    public final AppCompatEditText thirdValueEdit;
    /**
     * 配置、编辑框5
     */
    @NonNull
    public final InputLayout inputLayoutFifth;
    @NonNull
    public final TextView buttonText;
    /**
     * The three bindable variables are boxed and nullable. Until their setters run they hold null,
     * and the getters return that null rather than false.
     */
    @Bindable
    public Boolean mEditable;
    @Bindable
    public Boolean mReadOnly;
    /**
     * getData returns whatever was last stored here, or null if nothing was stored.
     */
    @Bindable
    public ParamsConfigViewModel mData;

    /**
     * ChargingHostConfigBinding
     *
     * @param localFieldCount int
     * @param hwEditText HwEditText
     * @param errorTipLayout EnergyErrorTipTextLayout
     * @param labelText TextView
     * @param iconImage ImageView
     * @param valueEdit AppCompatEditText
     * @param container LinearLayout
     * @param inputLayoutFirst InputLayout
     * @param inputLayoutSecond InputLayout
     * @param hintText TextView
     * @param unitText TextView
     * @param copyableEdit CopyableEditText
     * @param remarkText TextView
     * @param inputLayoutThird InputLayout
     * @param secondValueEdit AppCompatEditText
     * @param itemRecycler RecyclerView
     * @param descriptionText UnLineFeedTextView
     * @param statusText TextView
     * @param titleText TextView
     * @param copyableEditSecond CopyableEditText
     * @param tipText TextView
     * @param inputLayoutFourth InputLayout
     * @param footerText TextView
     * @param thirdValueEdit AppCompatEditText
     * @param inputLayoutFifth InputLayout
     * @param buttonText TextView
     */
    @SuppressWarnings("checkstyle:HiddenField")
    public ChargingHostConfigBinding(
        Object bindingComponent, View root, int localFieldCount, HwEditText hwEditText,
        EnergyErrorTipTextLayout errorTipLayout, TextView labelText, ImageView iconImage,
        AppCompatEditText valueEdit, LinearLayout container, InputLayout inputLayoutFirst,
        InputLayout inputLayoutSecond, TextView hintText, TextView unitText,
        CopyableEditText copyableEdit, TextView remarkText, InputLayout inputLayoutThird,
        AppCompatEditText secondValueEdit, RecyclerView itemRecycler, UnLineFeedTextView descriptionText,
        TextView statusText, TextView titleText, CopyableEditText copyableEditSecond,
        TextView tipText, InputLayout inputLayoutFourth, TextView footerText,
        AppCompatEditText thirdValueEdit, InputLayout inputLayoutFifth, TextView buttonText) {
        // The super call must come first. localFieldCount sizes the base class's table of observed
        // fields, so it has to match the field ids the concrete subclass registers.
        super(bindingComponent, root, localFieldCount);
        // These lines only copy references to views already in the inflated hierarchy. The
        // parameter order must stay aligned with the field each value lands in.
        this.hwEditText = hwEditText;
        this.errorTipLayout = errorTipLayout;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.valueEdit = valueEdit;
        this.container = container;
        this.inputLayoutFirst = inputLayoutFirst;
        this.inputLayoutSecond = inputLayoutSecond;
        this.hintText = hintText;
        this.unitText = unitText;
        this.copyableEdit = copyableEdit;
        this.remarkText = remarkText;
        this.inputLayoutThird = inputLayoutThird;
        this.secondValueEdit = secondValueEdit;
        this.itemRecycler = itemRecycler;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.copyableEditSecond = copyableEditSecond;
        this.tipText = tipText;
        this.inputLayoutFourth = inputLayoutFourth;
        this.footerText = footerText;
        this.thirdValueEdit = thirdValueEdit;
        this.inputLayoutFifth = inputLayoutFifth;
        this.buttonText = buttonText;
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     * @param container parent view
     * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent} parameter.
     *
     * @return The binding
     */
    @NonNull
    public static ChargingHostConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                    boolean attachToParent) {
        // Uses the component installed through DataBindingUtil.setDefaultComponent, which is null
        // when none was set.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     *
     * @return The binding
     */
    @NonNull
    public static ChargingHostConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     * @param container parent view
     * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent} parameter.
     * @param dataBindingComponent binding component
     *
     * @return The binding
     */
    @Deprecated
    @NonNull
    public static ChargingHostConfigBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup container, boolean attachToParent,
                                                    @Nullable Object dataBindingComponent) {
        // The cast holds only while this layout resource produces a ChargingHostConfigBinding.
        // Pointing it at another layout fails with ClassCastException at runtime, not at compile
        // time.
        return (ChargingHostConfigBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.cfg_layout_params_config_charging_host, container, attachToParent, dataBindingComponent);
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     * @param dataBindingComponent binding component
     *
     * @return The binding
     */
    @Deprecated
    @NonNull
    public static ChargingHostConfigBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object dataBindingComponent) {
        // With a null parent, the root element's layout_ attributes are not turned into
        // LayoutParams. A caller adding the root to a container later supplies its own.
        return (ChargingHostConfigBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.cfg_layout_params_config_charging_host, null, false, dataBindingComponent);
    }

    /**
     *  Bind view
     *
     * @param view The view
     *
     * @return The binding
     */
    public static ChargingHostConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     *  Bind view
     *
     * @param view The view
     * @param bindingComponent binding component
     *
     * @return The binding
     */
    @Deprecated
    public static ChargingHostConfigBinding bind(@NonNull View view,
                                                 @Nullable Object bindingComponent) {
        // view must be the root of a cfg_layout_params_config_charging_host inflation. The root of
        // any other layout makes the cast or the base lookup fail.
        return (ChargingHostConfigBinding) bind(bindingComponent, view, R.layout.cfg_layout_params_config_charging_host);
    }

    /**
     * get Editable
     *
     * @return Editable
     */
    @Nullable
    public Boolean getEditable() {
        // Returns null until setEditable has been called. Treat null as unset rather than as
        // false.
        return this.mEditable;
    }

    /**
     * get ReadOnly
     *
     * @return ReadOnly
     */
    @Nullable
    public Boolean getReadOnly() {
        // Same null rule as getEditable: null means setReadOnly has not run yet.
        return this.mReadOnly;
    }

    /**
     * get ParamsConfigViewModel
     *
     * @return ParamsConfigViewModel
     */
    @Nullable
    public ParamsConfigViewModel getData() {
        return this.mData;
    }

    /**
     * set Editable
     *
     * @param editable Boolean
     */
    public abstract void setEditable(@Nullable Boolean editable);

    /**
     * set ReadOnly
     *
     * @param readOnly Boolean
     */
    public abstract void setReadOnly(@Nullable Boolean readOnly);

    /**
     * set ParamsConfigViewModel
     *
     * @param data ParamsConfigViewModel
     */
    public abstract void setData(@Nullable ParamsConfigViewModel data);
}
