/*
 * Parameter-config step page that uses its own SiteCheckViewModel, reports DeviceMapViewModel as
 * its step class, and loads data by calling the view model's requestData.
 */
package app.configcheck;

import androidx.annotation.NonNull;

import app.configuration.opensite.AbsParamsConfigFragment;

public class SiteCheckPageFragment extends AbsParamsConfigFragment<DeviceMapViewModel, SiteCheckViewModel> {
    @Override
    public Class<SiteCheckViewModel> getDefaultVMClass() {
        return SiteCheckViewModel.class;
    }

    @NonNull
    @Override
    public Class<DeviceMapViewModel> getStepClass() {
        return DeviceMapViewModel.class;
    }

    @Override
    public void loadData() {
        viewModel.requestData();
    }
}
