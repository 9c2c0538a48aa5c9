/*
 * Holds four TextViews and a Guideline of its layout, plus three @Bindable inputs: battery data, a
 * Boolean and a list of integers. Subclasses implement the setters. The getters here only read the
 * protected fields, so each input is null until its setter has stored a value.
 */
package app.site.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.monitor.bean.LiBatteryMonitorData;
import java.util.List;

/**
 * Views and variables of the layout that BatteryMonitorItemBinding binds.
 */
public abstract class MonitorItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView devNameView;

    @NonNull
    public final TextView sigValue3View;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final TextView sigValue2View;

    @NonNull
    public final TextView sigValue1View;

    @Bindable
    @Nullable
    protected LiBatteryMonitorData batteryData;

    /**
     * A boxed Boolean, so it can be null as well as true or false. Code must check for null before
     * unboxing it.
     */
    @Bindable
    @Nullable
    protected Boolean powerOn;

    /**
     * getSigIds returns this reference itself, so changes made through the returned list reach the
     * stored one.
     */
    @Bindable
    @Nullable
    protected List<Integer> sigIds;

    protected MonitorItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView devNameView, TextView sigValue3View, Guideline guideLine, TextView sigValue2View, TextView sigValue1View) {
        super(bindingComponent, root, localFieldCount);
        this.devNameView = devNameView;
        this.sigValue3View = sigValue3View;
        this.guideLine = guideLine;
        this.sigValue2View = sigValue2View;
        this.sigValue1View = sigValue1View;
    }

    public abstract void setBatteryData(@Nullable LiBatteryMonitorData batteryData);

    @Nullable
    public LiBatteryMonitorData getBatteryData() {
        return batteryData;
    }

    public abstract void setPowerOn(@Nullable Boolean powerOn);

    @Nullable
    public Boolean getPowerOn() {
        return powerOn;
    }

    public abstract void setSigIds(@Nullable List<Integer> sigIds);

    @Nullable
    public List<Integer> getSigIds() {
        return sigIds;
    }
}
