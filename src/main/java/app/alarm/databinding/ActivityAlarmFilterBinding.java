/*
 * Binds the alarm filter screen's layout to code. The abstract class keeps a typed reference to
 * each view the layout exposes and two bindable variables: the filter screen and the alarm query
 * parameters. Its static factories either inflate the activity_alarm_filter layout through
 * ViewDataBinding.inflateInternal or attach to an already inflated view through
 * ViewDataBinding.bind, always using the default binding component. The setters are abstract, so a
 * concrete subclass decides how a new value is stored and when the views are refreshed.
 */
package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.alarm.R;
import com.velrotia.app.alarm.ui.AlarmFilterActivity;
import com.velrotia.app.platform.alarmmanager.AlarmParam;

public abstract class ActivityAlarmFilterBinding extends ViewDataBinding {

    /**
     * 告警过滤页面
     */
    @Bindable
    public AlarmFilterActivity mFilterActivity;

    /**
     * 告警列表的查询参数体.
     */
    @Bindable
    public AlarmParam mAlarmParam;

    /**
     * Each view reference is final and marked non-null, so it is fixed at construction and stays
     * valid for the life of the binding.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final RadioButton rbAll;

    @NonNull
    public final RadioButton rbLevelOne;

    @NonNull
    public final RadioButton rbLevelTwo;

    @NonNull
    public final RadioButton rbLevelThree;

    @NonNull
    public final RadioButton rbLevelFour;

    @NonNull
    public final LinearLayout llLevel;

    @NonNull
    public final View viewSource;

    @NonNull
    public final LinearLayout llSource;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvSourceTitle;

    @NonNull
    public final TextView tvTimeTitle;

    @NonNull
    public final TextView tvTimeValue;

    @NonNull
    public final TextView tvSourceValue;

    @NonNull
    public final TextView tvResetTitle;

    /**
     * Returns the last value passed to the setter, or null before any setter call; reading it
     * never triggers a rebind.
     */
    @Nullable
    public AlarmFilterActivity getFilterActivity() {
        return mFilterActivity;
    }

    /**
     * Abstract: the subclass stores the screen and schedules the work that uses it.
     */
    public abstract void setFilterActivity(@Nullable AlarmFilterActivity filterActivity);

    /**
     * 告警列表的查询参数体
     */
    @Nullable
    public AlarmParam getAlarmParam() {
        return mAlarmParam;
    }

    /**
     * Abstract like the screen setter; a null value is allowed by the annotation.
     */
    public abstract void setAlarmParam(@Nullable AlarmParam alarmParam);

    /**
     * Only stores views that the subclass has already located in the inflated layout; nVariables
     * is handed on unchanged to ViewDataBinding.
     */
    public ActivityAlarmFilterBinding(Object bindingComponent, View root, int nVariables, View viewDivider, Button btnReset, Button btnConfirm, RadioButton rbAll, RadioButton rbLevelOne, RadioButton rbLevelTwo, RadioButton rbLevelThree, RadioButton rbLevelFour, LinearLayout llLevel, View viewSource, LinearLayout llSource, TextView tvLevel, TextView tvSourceTitle, TextView tvTimeTitle, TextView tvTimeValue, TextView tvSourceValue, TextView tvResetTitle) {
        super(bindingComponent, root, nVariables);
        this.viewDivider = viewDivider;
        this.btnReset = btnReset;
        this.btnConfirm = btnConfirm;
        this.rbAll = rbAll;
        this.rbLevelOne = rbLevelOne;
        this.rbLevelTwo = rbLevelTwo;
        this.rbLevelThree = rbLevelThree;
        this.rbLevelFour = rbLevelFour;
        this.llLevel = llLevel;
        this.viewSource = viewSource;
        this.llSource = llSource;
        this.tvLevel = tvLevel;
        this.tvSourceTitle = tvSourceTitle;
        this.tvTimeTitle = tvTimeTitle;
        this.tvTimeValue = tvTimeValue;
        this.tvSourceValue = tvSourceValue;
        this.tvResetTitle = tvResetTitle;
    }

    /**
     * Inflates with no parent, so the root is not attached and no parent layout parameters are
     * applied to it.
     */
    @NonNull
    public static ActivityAlarmFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToParent true, the inflated root is added to parent; with false, parent is used
     * only for layout parameters.
     */
    @NonNull
    public static ActivityAlarmFilterBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAlarmFilterBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent, boolean attachToParent,
                                                                       @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alarm_filter, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAlarmFilterBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                       @Nullable Object component) {
        // Same as inflating with a parent, but with null and false fixed, so the root stays
        // detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alarm_filter, null, false, component);
    }

    /**
     * The view must be the root of an activity_alarm_filter layout.
     */
    public static ActivityAlarmFilterBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlarmFilterBinding bindWithComponent(@NonNull View view,
                                                                       @Nullable Object component) {
        // The cast relies on the library returning the binding it created for this layout id.
        return (ActivityAlarmFilterBinding)ViewDataBinding.bind(component, view, R.layout.activity_alarm_filter);
    }
}
