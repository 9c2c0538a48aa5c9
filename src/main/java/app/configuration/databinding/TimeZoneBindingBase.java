/*
 * Holds the views of the basic parameter page as public final fields, which the subclass
 * constructor fills once. It also declares a bindable view model, whose setter the subclass
 * implements. All view fields but one come straight from matching constructor parameters.
 */
package app.configuration.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.communication.network.BasicParameterViewModel;

/**
 * Binding of cfg_fragment_basic_parameter (TimeZoneBinding is its implementation): the date, time
 * and time zone rows, the phone-time switch and the list of the other basic parameters (signals_rv).
 * footerLayout is the phone-time switch that the page toggles on click.
 */
public abstract class TimeZoneBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout dateLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView switchIcon;
    @NonNull
    public final View footerLayout;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final TextView timeTextView;
    @NonNull
    public final RelativeLayout timeZoneLayout;
    @NonNull
    public final ImageView timeZoneRightArrowImg;
    @NonNull
    public final TextView timeZoneTitle;
    @NonNull
    public final AppCompatTextView timeZoneTextView;
    /**
     * Public and non-final, so it can be read or replaced directly as well as through
     * setViewModel. It is null until a view model is set.
     */
    @Bindable
    public BasicParameterViewModel mViewModel;

    /**
     * Arguments must follow the field order here, leaving out footerLayout. Swapping two of the
     * same type, such as timeTextView and timeZoneTitle, compiles but wires the wrong views.
     */
    public TimeZoneBindingBase(Object component, View root, int localFieldCount, LinearLayout dateLayout,
        RecyclerView recyclerView, ImageView switchIcon, LinearLayout timeLayout, TextView timeTextView,
        RelativeLayout timeZoneLayout, ImageView timeZoneRightArrowImg, TextView timeZoneTitle,
        AppCompatTextView timeZoneTextView) {
        super(component, root, localFieldCount);
        this.dateLayout = dateLayout;
        this.recyclerView = recyclerView;
        this.switchIcon = switchIcon;
        // footerLayout has no parameter of its own and takes the switchIcon argument, so both
        // fields point at the same view.
        this.footerLayout = switchIcon;
        this.timeLayout = timeLayout;
        this.timeTextView = timeTextView;
        this.timeZoneLayout = timeZoneLayout;
        this.timeZoneRightArrowImg = timeZoneRightArrowImg;
        this.timeZoneTitle = timeZoneTitle;
        this.timeZoneTextView = timeZoneTextView;
    }

    public abstract void setViewModel(@Nullable BasicParameterViewModel viewModel);
}
