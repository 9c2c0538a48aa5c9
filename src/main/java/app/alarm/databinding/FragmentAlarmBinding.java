/*
 * Declares the typed view fields and factory methods for the fragment_alarm layout binding. The
 * seven views are fixed by the constructor, and the AlarmFragment variable lives in a @Bindable
 * field whose setter a subclass supplies. The inflate and bind helpers get an instance through
 * ViewDataBinding, using either the default or a given binding component.
 */
package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velrotia.app.alarm.R;

import app.alarm.bridge.AlarmFragment;

public abstract class FragmentAlarmBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutFilter;

    @NonNull
    public final RadioButton radioAll;

    @NonNull
    public final RadioButton radioUrgent;

    @NonNull
    public final ImageView imageFilter;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final View backView;

    @NonNull
    public final ViewPager2 viewPagerAlarm;

    /**
     * Read by getViewModel; writing it is left to the subclass's setViewModel.
     */
    @Bindable
    public AlarmFragment mViewModel;

    /**
     * The views arrive already resolved and stay fixed for the binding's lifetime. The local field
     * count goes to the base class for observable tracking.
     */
    public FragmentAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutFilter,
            RadioButton radioAll, RadioButton radioUrgent, ImageView imageFilter,
            ConstraintLayout layoutRoot, View backView, ViewPager2 viewPagerAlarm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFilter = layoutFilter;
        this.radioAll = radioAll;
        this.radioUrgent = radioUrgent;
        this.imageFilter = imageFilter;
        this.layoutRoot = layoutRoot;
        this.backView = backView;
        this.viewPagerAlarm = viewPagerAlarm;
    }

    public abstract void setViewModel(@Nullable AlarmFragment viewModel);

    @Nullable
    public AlarmFragment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot false, the caller must add
        // the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alarm, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so layout parameters from a container are not applied and the
        // caller attaches the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alarm, null, false, component);
    }

    public static FragmentAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlarmBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_alarm.
        return (FragmentAlarmBinding) ViewDataBinding.bind(component, view, R.layout.fragment_alarm);
    }
}
