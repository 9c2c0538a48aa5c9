/*
 * Holds the views of the item_monitor_detail layout and three bindable inputs: a running-info
 * record, a map from string keys to SignalValue, and a label. The getters read the m-prefixed
 * fields while the setters are abstract, so a concrete subclass decides how each input reaches
 * valueText, nameText, unitText, statusText and divider. Static helpers inflate the layout or bind
 * to an existing view, and those without a component pass DataBindingUtil's default one.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.MonitorData;
import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.Map;

public abstract class RunningInfoBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View divider;

    /**
     * Null until a concrete setRunningInfo assigns it; getRunningInfo returns it as it is.
     */
    @Bindable
    public MonitorData.RunningInfoData mRunningInfo;

    /**
     * getSignalMap returns the same reference that was stored, and no code here observes changes
     * made to the map's contents.
     */
    @Bindable
    public Map<String, SignalValue> mSignalMap;

    /**
     * Null until a concrete setLabel assigns it.
     */
    @Bindable
    public String mLabel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields; all seven views,
     * the guideline included, are stored once in final fields.
     */
    public RunningInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guideline, LinearLayout contentLayout, TextView valueText, TextView nameText,
        TextView unitText, TextView statusText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.nameText = nameText;
        this.unitText = unitText;
        this.statusText = statusText;
        this.divider = divider;
    }

    public abstract void setRunningInfo(@Nullable MonitorData.RunningInfoData runningInfo);

    @Nullable
    public MonitorData.RunningInfoData getRunningInfo() {
        return mRunningInfo;
    }

    public abstract void setSignalMap(@Nullable Map<String, SignalValue> signalMap);

    @Nullable
    public Map<String, SignalValue> getSignalMap() {
        return mSignalMap;
    }

    public abstract void setLabel(@Nullable String label);

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    @NonNull
    public static RunningInfoBinding inflateItem(@NonNull LayoutInflater inflater) {
        return inflateItem(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RunningInfoBinding inflateItemWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateItemWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RunningInfoBinding inflateItemWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // For a list row, passing the parent with false gives the row the parent's layout
        // parameters without attaching it, as LayoutInflater.inflate does.
        return ViewDataBinding.<RunningInfoBinding>inflateInternal(inflater, R.layout.item_monitor_detail, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static RunningInfoBinding inflateItem(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false give a detached root, which the caller must add to a hierarchy.
        return ViewDataBinding.<RunningInfoBinding>inflateInternal(inflater, R.layout.item_monitor_detail, null, false, component);
    }

    public static RunningInfoBinding bindItem(@NonNull View view) {
        return bindItem(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RunningInfoBinding bindItem(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when bind yields a binding for item_monitor_detail.
        return (RunningInfoBinding)bind(component, view, R.layout.item_monitor_detail);
    }
}
