/*
 * Abstract binding for the monitor home fragment layout. It holds thirteen views in fixed fields,
 * which a subclass constructor supplies in parameter order, together with a bindable view model.
 * Subclasses implement setViewModel, and getViewModel returns the stored value. The static bind
 * and inflate overloads either supply DataBindingUtil's default component or pass their own, and
 * every path ends in a ViewDataBinding call on the same layout resource.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;
import app.functions.MonitorHomeViewModel;

/**
 * 监控首页Fragment的数据绑定
 */
public abstract class MonitorHomeFragmentBinding extends ViewDataBinding {
    @NonNull

    public final ImageView imageView;
    @NonNull

    public final LinearLayout firstLayout;
    @NonNull
    public final DPCardBaseCell firstCardCell;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final AppCompatTextView compatTextView;
    @NonNull
    public final DPRefreshView refreshView;
    @NonNull
    public final DPCardBaseCell secondCardCell;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final DPTitleBar titleBar;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull


    public final TextView thirdTextView;
    /**
     * Marked Bindable and set only through the subclass's setViewModel; it stays null until that
     * setter runs.
     */
    @Bindable
    public MonitorHomeViewModel mViewModel;

    /**
     * Each parameter is stored in the field whose position matches it, so the first card cell and
     * list come before the refresh view and the title bar.
     */
    public MonitorHomeFragmentBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout,
            DPCardBaseCell dPCardBaseCell, RecyclerView recyclerView, AppCompatTextView appCompatTextView,
            DPRefreshView dPRefreshView, DPCardBaseCell dPCardBaseCell2, RecyclerView recyclerView2,
            DPTitleBar dPTitleBar, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.imageView = imageView;
        this.firstLayout = linearLayout;
        this.firstCardCell = dPCardBaseCell;
        this.firstRecyclerView = recyclerView;
        this.compatTextView = appCompatTextView;
        this.refreshView = dPRefreshView;
        this.secondCardCell = dPCardBaseCell2;
        this.secondRecyclerView = recyclerView2;
        this.titleBar = dPTitleBar;
        this.secondLayout = linearLayout2;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
    }

    public static MonitorHomeFragmentBinding bind(@NonNull View view) {
        // Fills in the default component; the deprecated overload below does the work.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public MonitorHomeViewModel getViewModel() {
        // Returns the stored view model, or null when none has been set.
        return this.mViewModel;
    }

    @NonNull
    public static MonitorHomeFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
        boolean z) {
        // Passes the parent and attach flag through along with the default component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Subclasses store the model and decide how its change reaches the views.
     */
    public abstract void setViewModel(@Nullable MonitorHomeViewModel monitorHomeViewModel);

    @Deprecated
    @NonNull
    public static MonitorHomeFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
        boolean z, @Nullable Object obj) {
        // The parent and attach flag are passed to inflateInternal as they were given.
        return (MonitorHomeFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_fragment_monitor_home, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static MonitorHomeFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with a null parent and attachToParent false, so the root view is not attached
        // to anything.
        return (MonitorHomeFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_fragment_monitor_home, (ViewGroup) null, false, obj);
    }

    @Deprecated
    public static MonitorHomeFragmentBinding bind(@NonNull View view, @Nullable Object obj) {
        // The result is cast to this class, so the view must belong to the monitor home layout.
        return (MonitorHomeFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.site_hm_fragment_monitor_home);
    }

    @NonNull
    public static MonitorHomeFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with the default component, which in turn inflates with no parent and no
        // attach.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
