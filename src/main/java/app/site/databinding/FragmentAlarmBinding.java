/*
 * Declares the data-binding base for the site_hm_fragment_alarm layout. It keeps final references
 * to the tab view, title bar and view pager, plus a bindable AlarmFragment used as the view model.
 * setViewModel is left abstract for a concrete binding. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, using
 * DataBindingUtil's default component when none is passed.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.tabview.DPLineTabView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.alarm.bridge.AlarmFragment;

/**
 * 告警列表的布局
 */
public abstract class FragmentAlarmBinding extends ViewDataBinding {
    @NonNull
    public final DPLineTabView tabView;

    @NonNull
    public final DPTitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    public AlarmFragment viewModel;

    /**
     * obj is the binding component and i is the count of observed local fields, both passed
     * straight to ViewDataBinding.
     */
    public FragmentAlarmBinding(Object obj, View view, int i,
                                  DPLineTabView tabView, DPTitleBar titleBar, ViewPager viewPager){
        super(obj,view,i);
        this.tabView = tabView;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable AlarmFragment viewModel);

    @Nullable
    public AlarmFragment getViewModel(){
        return viewModel;
    }

    @Deprecated
    @NonNull
    public static FragmentAlarmBinding inflateFragment(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot,
                                                       @Nullable Object component){
        // The cast holds only if the binding created for this layout is a FragmentAlarmBinding
        // subclass.
        return (FragmentAlarmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_fragment_alarm, root, attachToRoot,component);
    }

    @Deprecated
    @NonNull
    public static FragmentAlarmBinding inflateFragment(@NonNull LayoutInflater inflater,@Nullable Object component){
        return (FragmentAlarmBinding) ViewDataBinding.inflateInternal(inflater,R.layout.site_hm_fragment_alarm,null,false,component);
    }

    public static FragmentAlarmBinding bindView(@NonNull View view){
        // Uses the default component set through DataBindingUtil, which is null when none was set.
        return bindView(view,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlarmBinding bindView(@NonNull View view,@Nullable Object component){
        return (FragmentAlarmBinding) ViewDataBinding.bind(component,view,R.layout.site_hm_fragment_alarm);
    }

    @NonNull
    public static FragmentAlarmBinding inflateFragment(@NonNull LayoutInflater inflater){
        // Inflates with no parent and without attaching, through the deprecated two-argument form.
        return inflateFragment(inflater,DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAlarmBinding inflateFragment(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot){
        // Passes the default component to the deprecated four-argument form, which forwards root
        // and attachToRoot to the inflater.
        return inflateFragment(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
    }
}
