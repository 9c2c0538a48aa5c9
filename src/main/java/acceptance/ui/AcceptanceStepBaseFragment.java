package acceptance.ui;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import com.velrotia.app.uikit.base.BaseVmFragment;

/**
 * 验收步骤相关Fragment的基类
 *
 */
public abstract class AcceptanceStepBaseFragment<VM extends LoadingViewModel, VDB extends ViewDataBinding>
        extends BaseVmFragment<AcceptanceStepViewModel, VM, VDB> {
    /**
     * 获取步骤类的Class对象
     *
     * @return 验收步骤相关的ViewModel类的Class对象
     */
    @NonNull
    @Override
    public Class<AcceptanceStepViewModel> getStepClass() {
        // Every acceptance step fragment uses AcceptanceStepViewModel as its step model, and that
        // model is where the shared cache data is kept.
        return AcceptanceStepViewModel.class;
    }

    @Override
    public void onViewShown() {
        super.onViewShown();
        showSmuVersion();
    }

    /**
     * Loads the step's data from what the earlier steps cached (the SMU version, the imported
     * configuration); runs each time the step is shown.
     */
    public void showSmuVersion() {
    }
}
