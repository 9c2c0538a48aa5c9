/*
 * Exposes the views of cfg_fragment_params_config as final fields: switches, spinners, edit texts
 * with their tip layouts, rows, icons, labels and a NestedScrollView. It also holds three bindable
 * variables: a ParamsConfigViewModel, an AdsParamsConfigViewModel and a search string. A caller
 * obtains an instance by inflating the layout through one of four inflate overloads, or by binding
 * an already inflated root through bind. Every route reaches ViewDataBinding with the same layout
 * id and casts the result. The three setters are abstract, so a concrete subclass decides how
 * values reach the views, while the getters only return the stored fields.
 */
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.configuration.opensite.AdsParamsConfigViewModel;
import app.configuration.opensite.ParamsConfigViewModel;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.TouchLinearLayout;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;
import com.velrotia.jalrevia.switchwidget.DPSwitch;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;
import com.huawei.uikit.phone.hwspinner.widget.HwSpinner;

/**
 * Abstract because setSelectedItem, setSearchText and setSelectedType have no body here.
 */
public abstract class ParamsConfigFragmentBinding extends ViewDataBinding {
    @NonNull
    public final DPSwitch switchWidget;
    @NonNull
    public final LinearLayout row1;
    @NonNull
    public final Group group;
    @NonNull
    public final LinearLayout row2;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final AppCompatEditText input1;
    @NonNull
    public final EnergyErrorTipTextLayout tipLayout1;
    @NonNull
    public final TextView label1;
    @NonNull
    public final LinearLayout row3;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView icon4;
    @NonNull
    public final LinearLayout row4;
    @NonNull
    public final LinearLayout row5;
    @NonNull
    public final AppCompatEditText input2;
    @NonNull
    public final EnergyErrorTipTextLayout tipLayout2;
    @NonNull
    public final TextView label2;
    @NonNull
    public final AppCompatEditText input3;
    @NonNull
    public final EnergyErrorTipTextLayout tipLayout3;
    @NonNull
    public final TextView label3;
    @NonNull
    public final EnergyErrorTipTextLayout tipLayout4;
    @NonNull
    public final TextView label4;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout row6;
    @NonNull
    public final HwSpinner spinner1;
    @NonNull
    public final HwSpinner spinner2;
    /**
     * Typed only as View, so callers must cast it before using any widget-specific methods.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final SwitchCompat switchCompat;
    @NonNull
    public final LinearLayout row7;
    @NonNull
    public final LinearLayout row8;
    @NonNull
    public final TouchLinearLayout touchRow;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView label6;
    @NonNull
    public final TextView label7;
    @NonNull
    public final AppCompatTextView textView1;
    @NonNull
    public final AppCompatTextView textView2;
    @NonNull
    public final AppCompatTextView textView3;
    /**
     * All three bindable fields are public and default to null. Writing one directly does not call
     * the matching abstract setter, so the subclass never sees that change.
     */
    @Bindable
    public ParamsConfigViewModel selectedItem;
    @Bindable
    public String searchText;
    @Bindable
    public AdsParamsConfigViewModel selectedType;

    /**
     * The argument list is long and positional. Neighbours of the same type, such as icon1 to
     * icon3, spinner1 and spinner2, row7 and row8, or textView1 to textView3, can be swapped and
     * still compile, which silently binds the wrong views. Nothing here checks for null, and
     * _localFieldCount goes to ViewDataBinding to size its slots for observed fields.
     */
    public ParamsConfigFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DPSwitch switchWidget, LinearLayout row1, Group group, LinearLayout row2, ImageView icon1,
        ImageView icon2, ImageView icon3, AppCompatEditText input1,
        EnergyErrorTipTextLayout tipLayout1, TextView label1, LinearLayout row3,
        ConstraintLayout container, ImageView icon4, LinearLayout row4, LinearLayout row5,
        AppCompatEditText input2, EnergyErrorTipTextLayout tipLayout2, TextView label2,
        AppCompatEditText input3, EnergyErrorTipTextLayout tipLayout3, TextView label3,
        HwEditText input4, EnergyErrorTipTextLayout tipLayout4, TextView label4,
        NestedScrollView scrollView, LinearLayout row6, HwSpinner spinner1, HwSpinner spinner2,
        View divider, SwitchCompat switchCompat, LinearLayout row7, LinearLayout row8,
        TouchLinearLayout touchRow, TextView label5, TextView label6, TextView label7,
        AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchWidget = switchWidget;
        this.row1 = row1;
        this.group = group;
        this.row2 = row2;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.input1 = input1;
        this.tipLayout1 = tipLayout1;
        this.label1 = label1;
        this.row3 = row3;
        this.container = container;
        this.icon4 = icon4;
        this.row4 = row4;
        this.row5 = row5;
        this.input2 = input2;
        this.tipLayout2 = tipLayout2;
        this.label2 = label2;
        this.input3 = input3;
        this.tipLayout3 = tipLayout3;
        this.label3 = label3;
        // input4 is an HwEditText, unlike the AppCompatEditText inputs input1 to input3. Its final
        // field is declared below the getters but must still be assigned exactly once in this
        // constructor.
        this.input4 = input4;
        this.tipLayout4 = tipLayout4;
        this.label4 = label4;
        this.scrollView = scrollView;
        this.row6 = row6;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
        this.divider = divider;
        this.switchCompat = switchCompat;
        this.row7 = row7;
        this.row8 = row8;
        this.touchRow = touchRow;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    public abstract void setSelectedItem(@Nullable ParamsConfigViewModel selectedItem);

    public abstract void setSearchText(@Nullable String searchText);

    public abstract void setSelectedType(@Nullable AdsParamsConfigViewModel selectedType);

    /**
     * Returns the field as stored, so callers must handle null; getSearchText and getSelectedType
     * behave the same way.
     */
    @Nullable
    public ParamsConfigViewModel getSelectedItem() {
        return selectedItem;
    }

    @Nullable
    public String getSearchText() {
        return searchText;
    }

    @Nullable
    public AdsParamsConfigViewModel getSelectedType() {
        return selectedType;
    }

    @NonNull
    public final HwEditText input4;

    /**
     * Goes through the two-argument overload, which inflates with a null parent and attachToRoot
     * false. The root therefore gets no parent layout parameters and is not added anywhere.
     */
    @NonNull
    public static ParamsConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the default component. attachToRoot true adds the inflated tree to root, while false
     * only uses root to build layout parameters.
     */
    @NonNull
    public static ParamsConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls inflateInternal with R.layout.cfg_fragment_params_config. The cast throws
     * ClassCastException if the binding created for that id is of another class.
     */
    @Deprecated
    @NonNull
    public static ParamsConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ParamsConfigFragmentBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.cfg_fragment_params_config, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ParamsConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ParamsConfigFragmentBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.cfg_fragment_params_config, null, false, component);
    }

    public static ParamsConfigFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds rather than inflates, so the view must already be the root of a
     * cfg_fragment_params_config tree. The result is cast the same way as in inflate.
     */
    @Deprecated
    public static ParamsConfigFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ParamsConfigFragmentBinding) bind(component, view,
            R.layout.cfg_fragment_params_config);
    }
}
