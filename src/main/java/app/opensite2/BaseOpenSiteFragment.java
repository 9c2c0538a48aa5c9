/*
 * Base for the open-site step fragments: it fixes the step data type passed to BaseVmFragment to
 * SystemCheckReportStep and leaves the view model and binding types to each subclass.
 */
package app.opensite2;

import com.velrotia.app.uikit.base.BaseVmFragment;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;

/**
 * 开站步骤页面的基类
 */
public abstract class BaseOpenSiteFragment<VM extends LoadingViewModel, VDB extends ViewDataBinding> extends
    BaseVmFragment<SystemCheckReportStep, VM, VDB> {
    @NonNull
    @Override
    public Class<SystemCheckReportStep> getStepClass() {
        return SystemCheckReportStep.class;
    }
}
