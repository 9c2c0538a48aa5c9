/*
 * Declares the abstract binding for the monitor home fragment layout. It holds final references to
 * the layout's views, a bindable MonitorHomeViewModel field, and static factories that inflate or
 * bind that layout. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_monitor_home layout id. The overloads without a component
 * pass DataBindingUtil's default one. setViewModel is left to a concrete subclass, and
 * getViewModel only returns the field as last written.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.functions.MonitorHomeViewModel;

import com.velrotia.app.monitor.R;
import com.velrotia.app.uikit.views.MarqueeText;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

public abstract class FragmentMonitorHomeBinding extends ViewDataBinding {

    @Bindable
    public MonitorHomeViewModel viewModel;
    @NonNull
    public final View headerBackground;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final LinearLayout deviceListContainer;
    @NonNull
    public final RecyclerView deviceList;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final DPRefreshView refreshView;
    @NonNull
    public final RecyclerView stationList;
    @NonNull
    public final LinearLayout stationContainer;
    @NonNull
    public final TextView stationNameText;
    @NonNull
    public final MarqueeText marqueeTitle;
    @NonNull
    public final TextView stationCountText;
    @NonNull
    public final TextView deviceCountText;

    /**
     * The views arrive already looked up by the subclass and are stored once. localFieldCount
     * tells the base class how many observable fields to track.
     */
    public FragmentMonitorHomeBinding(Object bindingComponent, View root, int localFieldCount,
            View headerBackground, ImageView statusIcon, LinearLayout deviceListContainer,
            RecyclerView deviceList, ImageView arrowIcon, AppCompatTextView titleText,
            ConstraintLayout contentLayout, DPRefreshView refreshView, RecyclerView stationList,
            LinearLayout stationContainer, TextView stationNameText, MarqueeText marqueeTitle,
            TextView stationCountText, TextView deviceCountText) {
        super(bindingComponent, root, localFieldCount);
        this.headerBackground = headerBackground;
        this.statusIcon = statusIcon;
        this.deviceListContainer = deviceListContainer;
        this.deviceList = deviceList;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.refreshView = refreshView;
        this.stationList = stationList;
        this.stationContainer = stationContainer;
        this.stationNameText = stationNameText;
        this.marqueeTitle = marqueeTitle;
        this.stationCountText = stationCountText;
        this.deviceCountText = deviceCountText;
    }

    /**
     * Delegates with the default component; root and attachToRoot have their usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static FragmentMonitorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMonitorHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMonitorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast assumes that this layout id yields a FragmentMonitorHomeBinding subclass.
        return (FragmentMonitorHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_monitor_home,
                root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentMonitorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (FragmentMonitorHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_monitor_home,
                null, false, _bindingComponent);
    }

    /**
     * Binds an already inflated view of this layout with the default component, instead of
     * inflating a new one.
     */
    public static FragmentMonitorHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMonitorHomeBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (FragmentMonitorHomeBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_monitor_home);
    }

    @Nullable
    public MonitorHomeViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Left to a concrete subclass; nothing shown here writes viewModel on its behalf.
     */
    public abstract void setViewModel(@Nullable MonitorHomeViewModel viewModel);
}
