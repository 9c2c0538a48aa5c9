/*
 * Abstract data-binding holder for one row of the item_battery_test layout. It keeps a container
 * and eight text views taken from that layout, plus three bindable variables: the test info, a
 * BatteryTestFragment stored as the status, and the row position. Every inflate and bind entry
 * point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id,
 * and the result is cast to this type. The variables are read through plain getters and written
 * through abstract setters that the concrete binding implements.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.BatteryTestInfo;
import app.configuration.functions.BatteryTestFragment;

public abstract class BatteryTestItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final TextView eighthText;
    /**
     * The getters below return these fields directly, so each one is null until a value has been
     * assigned.
     */
    @Bindable
    public BatteryTestInfo mBatteryTestInfo;
    @Bindable
    public BatteryTestFragment mBatteryTestStatus;
    /**
     * Boxed Integer, so a row position can be null as well as any int value.
     */
    @Bindable
    public Integer mPosition;

    /**
     * The concrete binding calls this with views it has already looked up from the inflated
     * layout; _localFieldCount is passed to ViewDataBinding unchanged.
     */
    public BatteryTestItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
            TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
    }


    /**
     * Uses no parent, so the returned root is detached and the caller must place it; the app's
     * default binding component is filled in.
     */
    @NonNull
    public static BatteryTestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithGroup(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * As with LayoutInflater.inflate, parent supplies layout params for the new root, and
     * attachToParent true also adds the root to parent.
     */
    @NonNull
    public static BatteryTestItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflateWithGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both inflateWithGroup overloads cast the result of inflateInternal, and the cast holds only
     * while item_battery_test is a data-binding layout generated for a subclass of this type.
     */
    @Deprecated
    @NonNull
    public static BatteryTestItemBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
        return (BatteryTestItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_battery_test, parent, attachToParent,
                dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static BatteryTestItemBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        return (BatteryTestItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_battery_test, null, false,
                dataBindingComponent);
    }

    /**
     * Binds a view that is already inflated instead of creating one; the view must be the root of
     * item_battery_test.
     */
    public static BatteryTestItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BatteryTestItemBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (BatteryTestItemBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.item_battery_test);
    }

    @Nullable
    public BatteryTestInfo getBatteryTestInfo() {
        return mBatteryTestInfo;
    }

    public abstract void setBatteryTestInfo(@Nullable BatteryTestInfo batteryTestInfo);

    @Nullable
    public BatteryTestFragment getBatteryTestStatus() {
        return mBatteryTestStatus;
    }

    public abstract void setBatteryTestStatus(@Nullable BatteryTestFragment batteryTestStatus);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setPosition(@Nullable Integer position);
}
