package com.velrotia.app.uikit.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import com.velrotia.app.uikit.mvvm.MVVMBaseFragment;
import com.velrotia.app.uikit.views.step.StepBaseActivity;
import com.velrotia.app.uikit.views.step.StepController;
import com.velrotia.app.uikit.views.step.StepViewModel;

import app.monitor.model.LoadingLayout;

/**
 * A page of a step wizard (StepBaseActivity): its own view model (viewModel) and the wizard's step
 * model (stepViewModel, shared through the activity). The page's step number comes from its
 * arguments (StepBaseActivity.KEY_STEP, set by StepItem); getStepController() is that step's
 * controller. initStepController runs once the view is made, onViewShown each time the wizard
 * comes to this page. The view model's load states other than LOADING show in a loading layout
 * over the page (base_container, else the root); its retry button calls onRetry.
 *
 * @param <SVM> the wizard's step model
 * @param <VM> the page's view model
 * @param <DB> the page's binding
 */
public abstract class BaseVmFragment<SVM extends StepViewModel, VM extends LoadingViewModel,
        DB extends ViewDataBinding> extends MVVMBaseFragment<VM, DB> {
    public VM viewModel;

    public SVM stepViewModel;

    public LoadingLayout loadingLayout;

    private boolean shown;

    /**
     * The class of the wizard's step model, taken from the activity.
     *
     * @return the step model's class
     */
    @NonNull
    public abstract Class<SVM> getStepClass();

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        stepViewModel = new ViewModelProvider(requireActivity()).get(getStepClass());
        super.onViewCreated(view, savedInstanceState);
        initStepController(getStepController());
        stepViewModel.getCurrentStepData().observe(getViewLifecycleOwner(), this::onCurrentStepChanged);
        loadData();
    }

    /**
     * Loads the page's data; runs once the view is made, and again from the error state's retry.
     */
    public void loadData() {
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = mViewModel;
    }

    @Override
    public void initObserver() {
        viewModel.getLoadStateLiveData().observe(getViewLifecycleOwner(), this::showLoadState);
    }

    /**
     * This page's step number, 1 for the first.
     *
     * @return the step
     */
    public int getStep() {
        Bundle args = getArguments();
        return args == null ? 1 : args.getInt(StepBaseActivity.KEY_STEP, 1);
    }

    public SVM getStepViewModel() {
        return stepViewModel;
    }

    public StepController getStepController() {
        return stepViewModel.getStepController(getStep());
    }

    /**
     * Sets up this page's step controller (texts, enabled state, interceptor); runs once the view
     * is made.
     *
     * @param controller this page's controller
     */
    public void initStepController(StepController controller) {
    }

    /**
     * Runs each time the wizard comes to this page.
     */
    public void onViewShown() {
    }

    private void onCurrentStepChanged(StepController controller) {
        boolean current = controller != null && controller.getStep() == getStep();
        if (current && !shown) {
            shown = true;
            onViewShown();
        } else if (!current) {
            shown = false;
        }
    }

    /**
     * The view the loading layout covers: base_container, else the page's root.
     *
     * @return the view
     */
    public ViewGroup getLoadingRootView() {
        ViewGroup container = mRootView.findViewById(R.id.base_container);
        return container == null ? (ViewGroup) mRootView : container;
    }

    public LoadingLayout getLoadingLayout() {
        if (loadingLayout == null) {
            loadingLayout = new LoadingLayout(getLoadingRootView());
            loadingLayout.setErrorRetryClickListenerById(R.id.retry, v -> onRetry());
        }
        return loadingLayout;
    }

    /**
     * Shows an error, empty or no-network state over the page, or the page again on success. A
     * page shows its own waiting (showLoading) while LOADING.
     *
     * @param loadState the view model's state
     */
    public void showLoadState(LoadState loadState) {
        if (loadState == null || loadState == LoadState.LOADING) {
            return;
        }
        if (loadState == LoadState.SUCCEED) {
            clearErrorState();
            return;
        }
        getLoadingLayout().reopen();
        loadingLayout.showState(loadState);
    }

    /**
     * Takes an error or empty state off the page and shows its content again.
     */
    public void clearErrorState() {
        if (loadingLayout != null) {
            loadingLayout.dismiss();
        }
    }

    /**
     * Called by the retry button of the error state: loads the page again.
     */
    public void onRetry() {
        loadData();
    }
}
