/*
 * Holds typed references to the views of the cfg_activity_comm_param layout and five bindable
 * variables that feed it. A caller gets an instance from a static inflate method, which builds a
 * fresh view tree from that layout, or from bind, which attaches to a tree that already exists.
 * Every path reaches a ViewDataBinding helper keyed by that same layout id and casts the result.
 * The caller then pushes state through the abstract setters, whose bodies live in a concrete
 * subclass, and reads it back through the getters, which return the stored fields.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.configuration.support.ProtocolTypeUtils.ProtocolType;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.ConfigMenuView;
import com.velrotia.app.uikit.views.InputLayout;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;
import com.velrotia.jalrevia.edittext.DPEditText;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;

/**
 * Abstract because the five setters have no body here, so a concrete subclass must supply them and
 * decide how each value reaches the views.
 */
public abstract class GalvaRexBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final ConstraintLayout topContainer;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView label1;
    @NonNull
    public final DPEditText dpInput1;
    @NonNull
    public final DPEditText dpInput2;
    @NonNull
    public final TextView label2;
    @NonNull
    public final LinearLayout rowLayout1;
    @NonNull
    public final LinearLayout rowLayout2;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final EditText editText1;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView label6;
    @NonNull
    public final TextView label7;
    @NonNull
    public final TextView label8;
    @NonNull
    public final TextView label9;
    @NonNull
    public final ConfigMenuView configMenu;
    @NonNull
    public final InputLayout inputLayout1;
    @NonNull
    public final InputLayout inputLayout2;
    /**
     * Boxed Boolean, so it can be null as well as true or false. getSelectedFlag hands null
     * straight back, and a caller that unboxes it gets a NullPointerException.
     */
    @Bindable
    public Boolean selectedFlag;
    @Bindable
    public ProtocolType itemState;
    /**
     * Primitive fields such as this one and editable start as false until something sets them,
     * unlike the boxed selectedFlag, which starts as null.
     */
    @Bindable
    public boolean saveEnabled;
    @Bindable
    public String hint;
    @Bindable
    public boolean editable;

    public GalvaRexBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EnergyErrorTipTextLayout primaryTipLayout, LinearLayoutCompat contentLayout,
        ConstraintLayout topContainer, EnergyErrorTipTextLayout secondaryTipLayout,
        LinearLayout middleLayout, EnergyErrorTipTextLayout tertiaryTipLayout,
        ConstraintLayout bottomContainer, EnergyErrorTipTextLayout quaternaryTipLayout,
        LinearLayout footerLayout, HwEditText hwInput1, TextView label1, HwEditText hwInput2,
        DPEditText dpInput1, DPEditText dpInput2, TextView label2, LinearLayout rowLayout1,
        LinearLayout rowLayout2, ImageView iconImage, HwEditText hwInput3,
        EnergyErrorTipTextLayout fifthTipLayout, TextView label3, HwEditText hwInput4,
        TextView label4, InputLayout inputLayout1, InputLayout inputLayout2, EditText editText1,
        EditText editText2, HwEditText hwInput5, TextView label5, TextView label6, TextView label7,
        TextView label8, TextView label9, ConfigMenuView configMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        // primaryTipLayout and the HwEditText inputs are declared further down the class. Java
        // allows that, but each final field must still be assigned exactly once in this
        // constructor or the class will not compile.
        this.primaryTipLayout = primaryTipLayout;
        this.contentLayout = contentLayout;
        this.topContainer = topContainer;
        this.secondaryTipLayout = secondaryTipLayout;
        this.middleLayout = middleLayout;
        this.tertiaryTipLayout = tertiaryTipLayout;
        this.bottomContainer = bottomContainer;
        this.quaternaryTipLayout = quaternaryTipLayout;
        this.footerLayout = footerLayout;
        this.hwInput1 = hwInput1;
        this.label1 = label1;
        this.hwInput2 = hwInput2;
        this.dpInput1 = dpInput1;
        this.dpInput2 = dpInput2;
        this.label2 = label2;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.iconImage = iconImage;
        this.hwInput3 = hwInput3;
        this.fifthTipLayout = fifthTipLayout;
        this.label3 = label3;
        this.hwInput4 = hwInput4;
        this.label4 = label4;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.hwInput5 = hwInput5;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.configMenu = configMenu;
    }

    /**
     * Writing the public selectedFlag field directly does not call this setter, so whatever the
     * subclass implementation does with a new value is skipped.
     */
    public abstract void setSelectedFlag(@Nullable Boolean selectedFlag);

    public abstract void setSaveEnabled(boolean saveEnabled);

    public abstract void setEditable(boolean editable);

    public abstract void setItemState(@Nullable ProtocolType itemState);

    public abstract void setHint(@Nullable String hint);

    /**
     * The five tip layouts and five HwEditText inputs below are constructor arguments like the
     * views above, and they are just as final.
     */
    @NonNull
    public final EnergyErrorTipTextLayout primaryTipLayout;

    @NonNull
    public final EnergyErrorTipTextLayout secondaryTipLayout;

    @NonNull
    public final EnergyErrorTipTextLayout tertiaryTipLayout;

    @NonNull
    public final EnergyErrorTipTextLayout quaternaryTipLayout;

    @NonNull
    public final EnergyErrorTipTextLayout fifthTipLayout;

    @NonNull
    public final HwEditText hwInput1;

    @NonNull
    public final HwEditText hwInput2;

    @NonNull
    public final HwEditText hwInput3;

    @NonNull
    public final HwEditText hwInput4;

    @NonNull
    public final HwEditText hwInput5;

    /**
     * Returns the field as stored, with no default, so null is possible here, in getItemState and
     * in getHint.
     */
    @Nullable
    public Boolean getSelectedFlag() {
        return selectedFlag;
    }

    public boolean isSaveEnabled() {
        return saveEnabled;
    }

    public boolean isEditable() {
        return editable;
    }

    @Nullable
    public ProtocolType getItemState() {
        return itemState;
    }

    @Nullable
    public String getHint() {
        return hint;
    }

    /**
     * Fills in DataBindingUtil's default component. For example, inflate(inflater, parent, false)
     * gives the new root layout parameters from parent but leaves it unattached, while true also
     * adds it to parent.
     */
    @NonNull
    public static GalvaRexBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component instead of the default one. It and the two-argument
     * variant below are the only overloads that call inflateInternal, and both pass
     * R.layout.cfg_activity_comm_param.
     */
    @Deprecated
    @NonNull
    public static GalvaRexBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (GalvaRexBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.cfg_activity_comm_param, root, attachToRoot, component);
    }

    /**
     * Goes through the two-argument variant, which passes a null root and attachToRoot false. The
     * root view's layout parameters are therefore not built from any parent, and the caller must
     * add the view itself.
     */
    @NonNull
    public static GalvaRexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GalvaRexBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (GalvaRexBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.cfg_activity_comm_param, null, false, component);
    }

    /**
     * Attaches to an existing tree instead of inflating one. The view must be the root of a
     * cfg_activity_comm_param layout, because the lookup is keyed by that id.
     */
    public static GalvaRexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Works like bind(View) but with a component chosen by the caller, and ViewDataBinding.bind
     * does the lookup.
     */
    @Deprecated
    public static GalvaRexBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding returned for this layout id is a GalvaRexBinding.
        return (GalvaRexBinding) bind(component, view, R.layout.cfg_activity_comm_param);
    }
}
