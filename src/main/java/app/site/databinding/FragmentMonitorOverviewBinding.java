/*
 * Gives typed access to the RecyclerView and DPRefreshView of the
 * site_hm_fragment_monitor_overview layout, and declares no bindable variables. Every static
 * factory delegates to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id. The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones that take it.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

public abstract class FragmentMonitorOverviewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DPRefreshView refreshView;

    /**
     * i is the count of observed local fields for ViewDataBinding; the two views are stored as
     * given.
     */
    public FragmentMonitorOverviewBinding(Object obj, View view, int i,
                                             RecyclerView recyclerView,
                                             DPRefreshView refreshView){
        super(obj,view,i);
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
    }

    @Deprecated
    @NonNull
    public static FragmentMonitorOverviewBinding inflateOverview(@NonNull LayoutInflater inflater,@Nullable Object component){
        // Inflates with no parent and without attaching, so the returned root has no parent.
        return (FragmentMonitorOverviewBinding) ViewDataBinding.inflateInternal(inflater,R.layout.site_hm_fragment_monitor_overview,null,false,component);
    }

    public static FragmentMonitorOverviewBinding bindView(@NonNull View view){
        return bindView(view,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMonitorOverviewBinding bindView(@NonNull View view, @Nullable Object component){
        // The cast assumes the binding found for this layout is a FragmentMonitorOverviewBinding
        // subclass.
        return (FragmentMonitorOverviewBinding) ViewDataBinding.bind(component, view, R.layout.site_hm_fragment_monitor_overview);
    }

    @NonNull
    public static FragmentMonitorOverviewBinding inflateOverview(@NonNull LayoutInflater inflater){
        return inflateOverview(inflater,DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMonitorOverviewBinding inflateOverview(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root,
                                                                 boolean attachToRoot){
        // Delegates to the four-argument form with the default component; root and attachToRoot go
        // unchanged to the inflater.
        return inflateOverview(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMonitorOverviewBinding inflateOverview(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root,
                                                                 boolean attachToRoot,
                                                                 @Nullable Object component){
        return (FragmentMonitorOverviewBinding) ViewDataBinding.inflateInternal(inflater,R.layout.site_hm_fragment_monitor_overview,root,attachToRoot,component);
    }
}
