/*
 * Declares the binding contract for the fragment_monitor layout: eight view references set once in
 * the constructor, plus seven layout variables. Each variable has an abstract setter, left to the
 * concrete binding, and a getter that reads the matching m-field directly. A getter therefore
 * returns whatever the subclass stored there, or null before any value is set. The static inflate
 * and bind factories all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_monitor, using the default component when none is passed.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.monitor.R;
import app.monitor.model.ToolbarViewModel;
import com.velrotia.app.uikit.views.EnableNestedScrollView;
import com.velrotia.app.uikit.views.MarqueeText;
import com.velrotia.app.uikit.views.custom.EnergyFlowManager;
import com.velrotia.app.uikit.views.custom.EnergyFlowView;
import com.velrotia.app.uikit.views.custom.EnergyViewBean;

import java.util.List;

public abstract class FragmentMonitorBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EnergyFlowView energyFlowView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EnableNestedScrollView scrollView;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView energyRecycler;

    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public EnergyFlowManager mEnergyFlowData;
    @Bindable
    public String mTitle;
    @Bindable
    public ToolbarViewModel mSelectedNode;
    @Bindable
    public List<EnergyViewBean> mEnergyItems;
    /**
     * Boxed Boolean: null is a separate state from false, and getLoading returns it as stored.
     */
    @Bindable
    public Boolean mLoading;
    @Bindable
    public Boolean mExpanded;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MarqueeText marqueeTitle;

    /**
     * The parameter order fixes which view each field receives, so a subclass must pass its views
     * in exactly this order; for example, the seventh view argument becomes rootLayout.
     */
    public FragmentMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar toolbar, EnergyFlowView energyFlowView, TextView titleText, EnableNestedScrollView scrollView,
        View divider, RecyclerView energyRecycler, ConstraintLayout rootLayout, MarqueeText marqueeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.energyFlowView = energyFlowView;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.divider = divider;
        this.energyRecycler = energyRecycler;
        this.rootLayout = rootLayout;
        this.marqueeTitle = marqueeTitle;
    }

    /**
     * Implemented by the concrete binding, which decides how the listener reaches the views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setEnergyFlowData(@Nullable EnergyFlowManager energyFlowData);

    @Nullable
    public EnergyFlowManager getEnergyFlowData() {
        return mEnergyFlowData;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used only for the inflated view's layout parameters and
        // the view is not added to it.
        return ViewDataBinding.<FragmentMonitorBinding>inflateInternal(inflater, R.layout.fragment_monitor, root, attachToRoot, component);
    }

    public static FragmentMonitorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMonitorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_monitor.
        return (FragmentMonitorBinding)bind(component, view, R.layout.fragment_monitor);
    }

    @Deprecated
    @NonNull
    public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMonitorBinding>inflateInternal(inflater, R.layout.fragment_monitor, null, false, component);
    }

    /**
     * Follows the same pattern as the other abstract setters; getSelectedNode below returns
     * mSelectedNode directly.
     */
    public abstract void setSelectedNode(@Nullable ToolbarViewModel selectedNode);

    @Nullable
    public ToolbarViewModel getSelectedNode() {
        return mSelectedNode;
    }

    public abstract void setEnergyItems(@Nullable List<EnergyViewBean> energyItems);

    @Nullable
    public List<EnergyViewBean> getEnergyItems() {
        return mEnergyItems;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);

    @Nullable
    public Boolean getExpanded() {
        return mExpanded;
    }
}
