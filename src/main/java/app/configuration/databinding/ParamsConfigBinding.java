/*
 * Holds the views of a parameter settings page and three bindable variables. The views include
 * switches, spinners, entry fields with their error-tip layouts and labels, rows, icons and a
 * scroll view. The variables are an AdsParamsConfigViewModel, a search string and a
 * ParamsConfigViewModel. Every view is set once in the constructor and kept as a final field. The
 * variables start null and change only through the three abstract setters that the subclass
 * implements.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import app.configuration.opensite.AdsParamsConfigViewModel;
import app.configuration.opensite.ParamsConfigViewModel;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;
import com.huawei.uikit.phone.hwspinner.widget.HwSpinner;
import com.velrotia.app.configuration.ui.TouchLinearLayout;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;
import com.velrotia.jalrevia.switchwidget.DPSwitch;

/**
 * Views and variables of the layout that NetworkSettingsFragmentBinding binds.
 */
public abstract class ParamsConfigBinding extends ViewDataBinding {
    @NonNull
    public final DPSwitch switchWidget;

    @NonNull
    public final LinearLayout container;

    /**
     * A ConstraintLayout Group applies its visibility to each view it references. A visibility set
     * separately on one of those views can therefore be overridden by the group.
     */
    @NonNull
    public final Group dateAndTimeGroup;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final ImageView divider0;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    /**
     * In the constructor, this field is followed by an EnergyErrorTipTextLayout and a TextView.
     * The same field, layout and text order repeats for networkSegmentEt, input4 and row7.
     */
    @NonNull
    public final AppCompatEditText input1;

    @NonNull
    public final EnergyErrorTipTextLayout domainOrIpTextLayout;

    @NonNull
    public final TextView domainOrIpTv;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final ConstraintLayout tvDaylightSavingTime;

    @NonNull
    public final ImageView line;

    @NonNull
    public final LinearLayout llNetworkModePriority;

    @NonNull
    public final LinearLayout llSwitchNetType;

    @NonNull
    public final AppCompatEditText networkSegmentEt;

    @NonNull
    public final EnergyErrorTipTextLayout networkSegmentTextLayout;

    @NonNull
    public final TextView networkSegmentTv;

    @NonNull
    public final AppCompatEditText input4;

    @NonNull
    public final EnergyErrorTipTextLayout portTextLayout;

    @NonNull
    public final TextView portTv;

    /**
     * Its edit-text class differs from the AppCompatEditText type of input1, networkSegmentEt and
     * input4, so code that works on those fields can't take this one unchanged.
     */
    @NonNull
    public final HwEditText row7;

    @NonNull
    public final EnergyErrorTipTextLayout remainingCapacityTextLayout;

    @NonNull
    public final TextView remainingCapacityTv;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout smallStep2;

    /**
     * Has the same type as spinnerNetworkMode, so the two can be swapped in the constructor
     * without a compile error.
     */
    @NonNull
    public final HwSpinner spinner;

    @NonNull
    public final HwSpinner spinnerNetworkMode;

    @NonNull
    public final View syncPhoneTimeMask;

    /**
     * Kept apart from switchWidget, which is a DPSwitch. Calls written for one switch class don't
     * carry over to the other.
     */
    @NonNull
    public final SwitchCompat switchCompat;

    @NonNull
    public final LinearLayout touchRow;

    @NonNull
    public final LinearLayout timeZoneLayout;

    @NonNull
    public final TouchLinearLayout view7;

    @NonNull
    public final TextView tv0;

    @NonNull
    public final TextView tv1;

    /**
     * Typed as a plain TextView, unlike the AppCompatEditText fields input1 and input4.
     */
    @NonNull
    public final TextView input3;

    /**
     * The constructor takes these three as textView2, textView3, textView1. All three share a
     * type, so a mix-up in that order still compiles.
     */
    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final AppCompatTextView textView1;

    /**
     * Holds an AdsParamsConfigViewModel, a different type from the ParamsConfigViewModel in
     * selectedItem. Both start null.
     */
    @Bindable
    @Nullable
    protected AdsParamsConfigViewModel selectedType;

    /**
     * Nullable string that starts null; setSearchText is the only setter declared for it.
     */
    @Bindable
    @Nullable
    protected String searchText;

    @Bindable
    @Nullable
    protected ParamsConfigViewModel selectedItem;

    /**
     * The views must arrive in exactly this order. Many neighbours share a type (the edit fields,
     * tip layouts, labels, spinners and text views), so a misordered call can compile and still
     * bind the wrong views.
     */
    protected ParamsConfigBinding(Object bindingComponent, View root, int localFieldCount, DPSwitch switchWidget, LinearLayout container, Group dateAndTimeGroup, LinearLayout row2, ImageView divider0, ImageView icon2, ImageView icon3, AppCompatEditText input1, EnergyErrorTipTextLayout domainOrIpTextLayout, TextView domainOrIpTv, LinearLayout row3, ConstraintLayout tvDaylightSavingTime, ImageView line, LinearLayout llNetworkModePriority, LinearLayout llSwitchNetType, AppCompatEditText networkSegmentEt, EnergyErrorTipTextLayout networkSegmentTextLayout, TextView networkSegmentTv, AppCompatEditText input4, EnergyErrorTipTextLayout portTextLayout, TextView portTv, HwEditText row7, EnergyErrorTipTextLayout remainingCapacityTextLayout, TextView remainingCapacityTv, NestedScrollView scrollView, LinearLayout smallStep2, HwSpinner spinner, HwSpinner spinnerNetworkMode, View syncPhoneTimeMask, SwitchCompat switchCompat, LinearLayout touchRow, LinearLayout timeZoneLayout, TouchLinearLayout view7, TextView tv0, TextView tv1, TextView input3, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView1) {
        super(bindingComponent, root, localFieldCount);
        this.switchWidget = switchWidget;
        this.container = container;
        this.dateAndTimeGroup = dateAndTimeGroup;
        this.row2 = row2;
        this.divider0 = divider0;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.input1 = input1;
        this.domainOrIpTextLayout = domainOrIpTextLayout;
        this.domainOrIpTv = domainOrIpTv;
        this.row3 = row3;
        this.tvDaylightSavingTime = tvDaylightSavingTime;
        this.line = line;
        this.llNetworkModePriority = llNetworkModePriority;
        this.llSwitchNetType = llSwitchNetType;
        this.networkSegmentEt = networkSegmentEt;
        this.networkSegmentTextLayout = networkSegmentTextLayout;
        this.networkSegmentTv = networkSegmentTv;
        this.input4 = input4;
        this.portTextLayout = portTextLayout;
        this.portTv = portTv;
        this.row7 = row7;
        this.remainingCapacityTextLayout = remainingCapacityTextLayout;
        this.remainingCapacityTv = remainingCapacityTv;
        this.scrollView = scrollView;
        this.smallStep2 = smallStep2;
        this.spinner = spinner;
        this.spinnerNetworkMode = spinnerNetworkMode;
        this.syncPhoneTimeMask = syncPhoneTimeMask;
        this.switchCompat = switchCompat;
        this.touchRow = touchRow;
        this.timeZoneLayout = timeZoneLayout;
        this.view7 = view7;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.input3 = input3;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView1 = textView1;
    }

    /**
     * Abstract like the other two setters, so storing the value and updating views is up to the
     * subclass; null is allowed by the annotation.
     */
    public abstract void setSelectedType(@Nullable AdsParamsConfigViewModel selectedType);

    public abstract void setSearchText(@Nullable String searchText);

    public abstract void setSelectedItem(@Nullable ParamsConfigViewModel selectedItem);
}
