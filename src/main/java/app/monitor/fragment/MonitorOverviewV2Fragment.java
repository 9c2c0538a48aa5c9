/*
 * Binds the activity-scoped MonitorBenchViewModel's KPI groups to a KpiSectionHelper list, with no
 * device-type filtering. Each emission ends the refresh spinner, flattens the groups with
 * KpiUtils.flattenOverviewItems on an io thread and passes the items to the adapter on the main
 * thread. Pull-to-refresh asks the view model to reload, and the result returns through the same
 * observer.
 */
package app.monitor.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.KpiSectionHelper;
import app.monitor.databinding.FragmentMonitorOverviewBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.uikit.base.DataBindingBaseView;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

@Router(path = "/monitor/MonitorOverviewV2Fragment")
public class MonitorOverviewV2Fragment extends DataBindingBaseView<FragmentMonitorOverviewBinding> {

    /**
     * Created with the fragment and attached to each new RecyclerView in initView.
     */
    public final KpiSectionHelper adapter = new KpiSectionHelper();

    public app.functions.MonitorBenchViewModel viewModel;

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.mon_fragment_monitor_overview;
    }

    @Override
    public void initData(Bundle bundle) {
        androidx.fragment.app.FragmentActivity fa = getActivity();

        // With no activity, nothing is observed and viewModel stays null, so refreshData does
        // nothing.
        if (fa == null) {
            return;
        }

        app.functions.MonitorBenchViewModel vm = new ViewModelProvider(fa)
            .get(app.functions.MonitorBenchViewModel.class);

        this.viewModel = vm;

        vm.observeKpiGroupList().observe(getViewLifecycleOwner(), this::handleKpiItems);
    }

    @Override
    public void initView() {
        super.initView();

        this.mDataBinding.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // clear keeps the container usable for a recreated view and stops pending builds from
        // reaching a destroyed binding.
        this.disposables.clear();
    }

    public final void handleKpiItems(List<KpiGroup> kpiGroups) {
        // The binding is used unchecked; the view lifecycle owner limits emissions to times when
        // the view exists.
        this.mDataBinding.refreshView.finishRefresh();

        // Deferring keeps flattening on the io thread; errors go to RxJava's global error handler.
        this.disposables.add(Single.defer(() -> createOverviewItemsSingle(kpiGroups))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::updateItems, Functions.ON_ERROR_MISSING));
    }

    public static SingleSource<List<IMultiTypeItem<?>>> createOverviewItemsSingle(List<KpiGroup> kpiGroups) throws Throwable {
        return Single.just(
                app.monitor.util.KpiUtils.flattenOverviewItems(kpiGroups));
    }

    private void refreshData() {
        if (this.viewModel != null) {
            this.viewModel.refreshKpiGroupList();
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();

        this.mDataBinding.refreshView.setOnRefreshListener(this::refreshData);
    }
}
