/*
 * Holds the views of a timeout settings form as public final fields. Each of four timeouts (apdu,
 * conn, free and noData) has an edit field, a label, an error tip layout and a row layout. The
 * subclass constructor supplies all sixteen views once. No bindable variables are declared, so
 * reading the edit fields and showing errors happen in the page through these references.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that TimeoutSettingsBinding binds.
 */
public abstract class TimeoutSettingsBindingBase extends ViewDataBinding {
    /**
     * The four edit fields use the HwEditText widget type rather than a plain EditText, so code
     * that reads them goes through that widget's API.
     */
    @NonNull
    public final com.huawei.uikit.phone.hwedittext.widget.HwEditText apduTimeoutEdit;

    @NonNull
    public final android.widget.TextView apduTimeoutTxt;

    @NonNull
    public final com.huawei.uikit.phone.hwedittext.widget.HwEditText connTimeoutEdit;

    @NonNull
    public final android.widget.TextView connTimeoutTxt;

    /**
     * The four content* fields are error tip layouts, one per timeout, typed as
     * EnergyErrorTipTextLayout rather than LinearLayout like the *Layout rows.
     */
    @NonNull
    public final com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentApduTimeout;

    @NonNull
    public final android.widget.LinearLayout apduTimeoutLayout;

    @NonNull
    public final com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentConnTimeout;

    @NonNull
    public final android.widget.LinearLayout connTimeoutLayout;

    @NonNull
    public final android.widget.LinearLayout freeTimeoutLayout;

    @NonNull
    public final com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentFreeTimeout;

    @NonNull
    public final com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentNoDataTimeout;

    @NonNull
    public final android.widget.LinearLayout noDataTimeoutLayout;

    @NonNull
    public final com.huawei.uikit.phone.hwedittext.widget.HwEditText freeTimeoutEdit;

    @NonNull
    public final android.widget.TextView freeTimeoutTxt;

    @NonNull
    public final com.huawei.uikit.phone.hwedittext.widget.HwEditText noDataTimeoutEdit;

    @NonNull
    public final android.widget.TextView noDataTimeoutTxt;

    /**
     * Parameter order does not follow the per-timeout groups. The free and noData row and tip
     * layouts come before their edit fields and labels, so callers must match this list exactly.
     * Neighbours of the same type, such as the LinearLayouts, silently swap if misordered.
     */
    protected TimeoutSettingsBindingBase(Object bindingComponent, View root, int localFieldCount, com.huawei.uikit.phone.hwedittext.widget.HwEditText apduTimeoutEdit, android.widget.TextView apduTimeoutTxt, com.huawei.uikit.phone.hwedittext.widget.HwEditText connTimeoutEdit, android.widget.TextView connTimeoutTxt, com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentApduTimeout, android.widget.LinearLayout apduTimeoutLayout, com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentConnTimeout, android.widget.LinearLayout connTimeoutLayout, android.widget.LinearLayout freeTimeoutLayout, com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentFreeTimeout, com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentNoDataTimeout, android.widget.LinearLayout noDataTimeoutLayout, com.huawei.uikit.phone.hwedittext.widget.HwEditText freeTimeoutEdit, android.widget.TextView freeTimeoutTxt, com.huawei.uikit.phone.hwedittext.widget.HwEditText noDataTimeoutEdit, android.widget.TextView noDataTimeoutTxt) {
        super(bindingComponent, root, localFieldCount);
        this.apduTimeoutEdit = apduTimeoutEdit;
        this.apduTimeoutTxt = apduTimeoutTxt;
        this.connTimeoutEdit = connTimeoutEdit;
        this.connTimeoutTxt = connTimeoutTxt;
        this.contentApduTimeout = contentApduTimeout;
        this.apduTimeoutLayout = apduTimeoutLayout;
        this.contentConnTimeout = contentConnTimeout;
        this.connTimeoutLayout = connTimeoutLayout;
        this.freeTimeoutLayout = freeTimeoutLayout;
        this.contentFreeTimeout = contentFreeTimeout;
        this.contentNoDataTimeout = contentNoDataTimeout;
        this.noDataTimeoutLayout = noDataTimeoutLayout;
        this.freeTimeoutEdit = freeTimeoutEdit;
        this.freeTimeoutTxt = freeTimeoutTxt;
        this.noDataTimeoutEdit = noDataTimeoutEdit;
        this.noDataTimeoutTxt = noDataTimeoutTxt;
    }
}
