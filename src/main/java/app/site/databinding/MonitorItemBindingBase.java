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
    public final TextView view1;

    @NonNull
    public final TextView view4;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final TextView view3;

    @NonNull
    public final TextView view2;

    @Bindable
    @Nullable
    protected LiBatteryMonitorData batteryData;

    @Bindable
    @Nullable
    protected Boolean powerOn;

    @Bindable
    @Nullable
    protected List<Integer> sigIds;

    protected MonitorItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView view1, TextView view4, Guideline guideLine, TextView view3, TextView view2) {
        super(bindingComponent, root, localFieldCount);
        this.view1 = view1;
        this.view4 = view4;
        this.guideLine = guideLine;
        this.view3 = view3;
        this.view2 = view2;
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
