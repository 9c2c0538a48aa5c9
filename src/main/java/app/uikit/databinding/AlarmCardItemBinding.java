/*
 * Holds typed references to the views of the alarm card item layout, together with two bindable
 * values: an AlarmBean and a Boolean acknowledged flag. Every inflate overload ends in
 * inflateInternal with R.layout.uikit_item_card_alarm, and both bindView overloads end in bind
 * with that same layout id. The getters only read the bindable fields. The setters are abstract,
 * so a concrete subclass decides how a new alarm or flag reaches the views.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platform.saas.bean.AlarmBean;
import com.velrotia.app.uikit.R;

public abstract class AlarmCardItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RelativeLayout alarmLayout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView flagIcon;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView ownerText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final RelativeLayout detailLayout;

    @NonNull
    public final RelativeLayout timeLayout;

    @NonNull
    public final RelativeLayout ownerLayout;

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final TextView locationText;

    /**
     * Starts as null and stays null until the subclass implementation of setAlarm stores a value,
     * so getAlarm can return null.
     */
    @Bindable
    public AlarmBean mAlarm;

    /**
     * A boxed Boolean, so besides true and false it can also be null before setAcknowledged runs.
     */
    @Bindable
    public Boolean mAcknowledged;

    /**
     * Arguments are matched by position, and their order differs from the field order. For
     * example, the eighth argument is closeIcon and the seventh is alarmLayout. The final
     * levelText argument is stored in the field named level.
     */
    public AlarmCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView levelIcon, ImageView statusIcon, ImageView arrowIcon, RelativeLayout alarmLayout,
        ImageView closeIcon, RelativeLayout detailLayout, RelativeLayout timeLayout,
        RelativeLayout ownerLayout, RelativeLayout actionLayout, TextView nameText, TextView valueText,
        ImageView flagIcon, TextView timeText, TextView ownerText, TextView detailText,
        TextView locationText, TextView levelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.levelIcon = levelIcon;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.alarmLayout = alarmLayout;
        this.closeIcon = closeIcon;
        this.detailLayout = detailLayout;
        this.timeLayout = timeLayout;
        this.ownerLayout = ownerLayout;
        this.actionLayout = actionLayout;
        this.nameText = nameText;
        this.valueText = valueText;
        this.flagIcon = flagIcon;
        this.timeText = timeText;
        this.ownerText = ownerText;
        this.detailText = detailText;
        this.locationText = locationText;
        // level is declared below the accessors, but it is final, so it must still be assigned
        // here before the constructor returns.
        this.level = levelText;
    }

    @Nullable
    public AlarmBean getAlarm() {
        return mAlarm;
    }

    public abstract void setAlarm(@Nullable AlarmBean alarm);

    @Nullable
    public Boolean getAcknowledged() {
        return mAcknowledged;
    }

    public abstract void setAcknowledged(@Nullable Boolean acknowledged);

    @NonNull
    public final TextView level;

    @NonNull
    @Deprecated
    public static AlarmCardItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the inflated view is
        // returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_card_alarm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static AlarmCardItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passing a null parent means the layout's root attributes get no parent to resolve
        // against, and the view comes back unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_card_alarm, null, false, bindingComponent);
    }

    public static AlarmCardItemBinding bindView(@NonNull View view) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one was
        // installed.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlarmCardItemBinding bindView(@NonNull View view,
        @Nullable Object component) {
        // The cast depends on bind producing the binding registered for uikit_item_card_alarm for
        // this view.
        return (AlarmCardItemBinding) bind(component, view, R.layout.uikit_item_card_alarm);
    }

    @NonNull
    public static AlarmCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlarmCardItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload and fills in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
