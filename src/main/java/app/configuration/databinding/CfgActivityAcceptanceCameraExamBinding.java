/*
 * Abstract data-binding class for the cfg_activity_acceptance_camera_exam layout. It holds final
 * references to seven views of that layout and a bindable checked flag. Its static inflate and
 * bind methods all pass that layout id to ViewDataBinding, using either a caller-supplied
 * component or DataBindingUtil's default component. Writing the flag through setChecked is left to
 * a subclass.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class CfgActivityAcceptanceCameraExamBinding extends ViewDataBinding {

    @NonNull
    public final TextView exhaustDescTv;

    @NonNull
    public final TextView exhaustTitleTv;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final RadioButton optionOneRb;

    @NonNull
    public final LinearLayout optionRb;

    @NonNull
    public final RadioButton optionTwoRb;

    @NonNull
    public final RadioGroup radioRg;

    /**
     * isChecked reads this field directly. Because setChecked is abstract, this class does not
     * decide how the field is written or which views react to it.
     */
    @Bindable
    public boolean mChecked;

    /**
     * Stores each view reference as given. _localFieldCount goes to ViewDataBinding, which sizes
     * its table of observable slots from it.
     */
    public CfgActivityAcceptanceCameraExamBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView exhaustDescTv, TextView exhaustTitleTv, ImageView iconIv, RadioButton optionOneRb, LinearLayout optionRb, RadioButton optionTwoRb, RadioGroup radioRg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exhaustDescTv = exhaustDescTv;
        this.exhaustTitleTv = exhaustTitleTv;
        this.iconIv = iconIv;
        this.optionOneRb = optionOneRb;
        this.optionRb = optionRb;
        this.optionTwoRb = optionTwoRb;
        this.radioRg = radioRg;
    }

    public abstract void setChecked(boolean checked);

    public boolean isChecked() {
        return mChecked;
    }

    /**
     * Uses the default component from DataBindingUtil. All four inflate overloads end in
     * inflateInternal with the same layout id, so they differ only in root, attach flag and
     * component.
     */
    @NonNull
    public static CfgActivityAcceptanceCameraExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reaches the overload at 80, which passes a null root and attachToRoot false, so the inflated
     * view is not added to any parent.
     */
    @NonNull
    public static CfgActivityAcceptanceCameraExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CfgActivityAcceptanceCameraExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CfgActivityAcceptanceCameraExamBinding>inflateInternal(inflater, R.layout.cfg_activity_acceptance_camera_exam, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CfgActivityAcceptanceCameraExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CfgActivityAcceptanceCameraExamBinding>inflateInternal(inflater, R.layout.cfg_activity_acceptance_camera_exam, null, false, component);
    }

    /**
     * The default-component form of bind. The cast at 92 assumes the binding that
     * ViewDataBinding.bind creates for this view and layout id is of this type.
     */
    public static CfgActivityAcceptanceCameraExamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CfgActivityAcceptanceCameraExamBinding bind(@NonNull View view, @Nullable Object component) {
        return (CfgActivityAcceptanceCameraExamBinding) ViewDataBinding.bind(component, view, R.layout.cfg_activity_acceptance_camera_exam);
    }
}
