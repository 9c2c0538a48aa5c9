/*
 * Gives typed access to two icons, three HwEditText inputs, three tip layouts, five labels and a
 * container, with enabledFlag as the only bindable value. Callers obtain an instance in one of two
 * ways. They can inflate through the static overloads, each of which ends in
 * ViewDataBinding.inflateInternal with R.layout.cfg_activity_elvomex_communication_param. Or they
 * can bind an existing root view through the same id. The setter for enabledFlag is left to a
 * concrete subclass, while getEnabledFlag returns the stored field.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;

/**
 * Holds the views of cfg_activity_elvomex_communication_param and one bindable flag. The view
 * fields are final and are set only in the constructor.
 */
public abstract class NetworkGalvaRexBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView label5;
    /**
     * Boxed, so it has three states: null unless something assigns it, then true or false. Callers
     * of getEnabledFlag must check for null before unboxing.
     */
    @Bindable
    public Boolean enabledFlag;

    /**
     * All fourteen view arguments are stored without null checks. Same-typed neighbours such as
     * hwInput1 to hwInput3 or tipLayout1 to tipLayout3 can be swapped and still compile.
     * _localFieldCount is handed to ViewDataBinding, which sizes its slots for observed fields
     * from it.
     */
    public NetworkGalvaRexBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView leftIcon, ImageView rightIcon, HwEditText hwInput1, HwEditText hwInput2,
        HwEditText hwInput3, TextView label1, TextView label2, TextView label3, TextView label4,
        ConstraintLayout container, EnergyErrorTipTextLayout tipLayout1,
        EnergyErrorTipTextLayout tipLayout2, EnergyErrorTipTextLayout tipLayout3,
        TextView label5) {
        // Java requires the superclass constructor to run first, and only after it may the final
        // view fields be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.hwInput1 = hwInput1;
        this.hwInput2 = hwInput2;
        this.hwInput3 = hwInput3;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.container = container;
        this.tipLayout1 = tipLayout1;
        this.tipLayout2 = tipLayout2;
        this.tipLayout3 = tipLayout3;
        this.label5 = label5;
    }

    /**
     * Writing enabledFlag directly does not call this method, so any work the subclass does here
     * is skipped.
     */
    public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

    @Nullable
    public Boolean getEnabledFlag() {
        return enabledFlag;
    }

    @NonNull
    public final HwEditText hwInput1;

    @NonNull
    public final HwEditText hwInput2;

    @NonNull
    public final HwEditText hwInput3;

    @NonNull
    public final EnergyErrorTipTextLayout tipLayout1;

    @NonNull
    public final EnergyErrorTipTextLayout tipLayout2;

    @NonNull
    public final EnergyErrorTipTextLayout tipLayout3;

    /**
     * Delegates with DataBindingUtil.getDefaultComponent(). With attachToRoot true the new tree is
     * added to root. With false it only takes root's layout parameters.
     */
    @NonNull
    public static NetworkGalvaRexBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NetworkGalvaRexBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NetworkGalvaRexBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.cfg_activity_elvomex_communication_param, root, attachToRoot, component);
    }

    /**
     * Goes through the two-argument overload, which inflates with a null parent and attachToRoot
     * false, so the view is detached and has no parent layout parameters.
     */
    @NonNull
    public static NetworkGalvaRexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NetworkGalvaRexBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (NetworkGalvaRexBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.cfg_activity_elvomex_communication_param, null, false, component);
    }

    /**
     * The view must be the root of an inflated cfg_activity_elvomex_communication_param layout.
     */
    public static NetworkGalvaRexBinding bind(@NonNull View view) {
        // Uses the default component, and bind(View, Object) then resolves the binding by layout
        // id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast, so a ClassCastException follows if the binding found for this layout id
     * is of some other type.
     */
    @Deprecated
    public static NetworkGalvaRexBinding bind(@NonNull View view, @Nullable Object component) {
        return (NetworkGalvaRexBinding) bind(component, view,
            R.layout.cfg_activity_elvomex_communication_param);
    }
}
