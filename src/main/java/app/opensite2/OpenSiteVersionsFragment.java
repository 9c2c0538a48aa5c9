/*
 * Version-info page of the open-site flow: it binds the versions view model to the layout, starts
 * loading in loadData and hands the results to the shared report step. Each change of smuVersion
 * is copied into the step's check data, and a SUCCEED load state triggers buildReport with the
 * SMU, BSP and SO versions.
 */
package app.opensite2;

import app.configuration.databinding.OpenSiteVersionsBinding;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.bean.LoadState;

/**
 * 版本信息页面
 */
public class OpenSiteVersionsFragment extends BaseOpenSiteFragment<OpenSiteVersionsViewModel, ViewDataBinding> {
    public OpenSiteVersionsBinding binding;

    @Override
    public Class<OpenSiteVersionsViewModel> getDefaultVMClass() {
        return OpenSiteVersionsViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_site_versions;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The view model is bound only when the generated binding has the expected type; otherwise
        // the layout has no view model bound.
        if (mDataBinding instanceof OpenSiteVersionsBinding) {
            binding = (OpenSiteVersionsBinding) mDataBinding;
            binding.setSiteVersions(viewModel);
        }
        viewModel.smuVersion.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Writing the latest SMU value on each change keeps the check data in step with
                // the field, even before buildReport runs.
                SystemCheckReportStep checkReportStep = stepViewModel;
                checkReportStep.getCheckData().setSmuVersionCode(viewModel.smuVersion.get());
            }
        });
        viewModel.getLoadStateLiveData().observe(getViewLifecycleOwner(), this::onLoadStateChanged);
    }

    @Override
    public void loadData() {
        viewModel.loadVersions();
    }

    private void onLoadStateChanged(LoadState loadState) {
        // EMPTY, ERROR and LOADING states leave the report as it is.
        if (loadState == LoadState.SUCCEED) {
            stepViewModel.buildReport(viewModel.smuVersion.get(),
                viewModel.bspVersion.get(), viewModel.getSoVersions());
        }
    }
}
