/*
 * Base fragment for one self-check step of a stepped flow. It shows the view model's checkable
 * items in a divided list and starts the check when the shared step view model reports this
 * fragment's current step. The step controller's back and forward buttons follow the view model's
 * checking and finished flags. Subclasses supply the view model type and may swap the adapter,
 * turn on an automatic countdown with isAutoStartEnabled, and react to quick-setting step results
 * through onSelfCheckStatus. startAutoCheck runs a five-second countdown on the forward button
 * that steps forward by itself; its single countdownDisposable is disposed by cancelCountdown, by
 * StepCallback on back or forward clicks, and in onDestroyView.
 */
package app.configuration.opensite;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ChargeHostStepInfo;
import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;
import com.velrotia.app.configuration.bean.QuickSettingStepBean;
import app.configuration.databinding.OpenSiteStationCheckableBindingBase;
import app.configuration.databinding.StationSelfCheckBinding;
import app.log.AppLogger;
import app.monitor.model.ListDividerDecoration;
import app.signal.model.SignalDefinition;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.app.uikit.views.step.StepController;

import com.velrotia.app.uikit.base.BaseVmFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import adapter.AdapterView2;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public abstract class AbsDeviceSelfCheckFragment<VM extends AbsDeviceSelfCheckViewModel> extends
    BaseVmFragment<OpenSiteChargingHostViewModel, VM, OpenSiteStationCheckableBindingBase> {

    public static final String TAG = "AbsDeviceSelfCheckFragment";

    /**
     * Countdown length: startAutoCheck shows the remaining seconds from this value down to 1 and
     * steps forward on the tick where the count reaches 0.
     */
    public static final int COUNTDOWN_SECONDS = 5;

    /**
     * Built during field initialization through the overridable createAdapter, so an override runs
     * before any subclass constructor body and must not read subclass fields.
     */
    public final AdapterView2<OpenSiteStationCheckableBean, BaseBindingViewHolder> adapter = createAdapter();

    /**
     * Holds the running countdown, or null before the first startAutoCheck; it is kept after
     * disposal, so readers test isDisposed as well as null.
     */
    public Disposable countdownDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.cfg_fragment_station_self_check;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mDataBinding.setViewModel(viewModel);
        // Bound to the view lifecycle, so these observers stop when the view is destroyed.
        viewModel.getCheckableListLive().observe(getViewLifecycleOwner(), this::onListLoaded);
        viewModel.getCheckingFlag().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        viewModel.getFinishedFlag().observe(getViewLifecycleOwner(), this::onAutoCheckFlagChanged);
        stepViewModel.getStepLiveData().observe(getViewLifecycleOwner(), this::onTargetStepReached);
        observeStepChanges();
    }

    public final void observeStepChanges() {
        // Uses the fragment itself as owner rather than the view lifecycle, so this observer
        // follows the fragment's lifetime.
        stepViewModel.getQuickSettingStepLiveData().observe(this, this::onQuickStepChanged);
    }

    @Override
    public void initView() {
        super.initView();

        ListDividerDecoration decoration = new ListDividerDecoration(getContext(), 1);
        decoration.resolveThemeColor();
        mDataBinding.checkableObjRv.addItemDecoration(decoration);
        mDataBinding.checkableObjRv.setAdapter(adapter);
    }

    @Override
    public void initStepController(StepController controller) {
        // Forward starts disabled; it is enabled later by a true finished flag when auto start is
        // off, by startAutoCheck, or by a subclass.
        controller.setForwardEnabled(false);
        controller.observe(getViewLifecycleOwner(), new StepCallback(this, controller));
    }

    private void onListLoaded(List<OpenSiteStationCheckableBean> pageData) {
        // The action is enabled only when the list has items, yet the list is submitted to the
        // adapter either way.
        viewModel.postEnabled(CollectionUtil.isNotEmpty(pageData));
        adapter.submitList(pageData);
    }

    private void onLoadingChanged(Boolean loading) {
        // Back is disabled only while checking is true; a null value counts as not checking.
        getStepController().setBackwardEnabled(loading == null || !loading);
    }

    public final void onQuickStepChanged(QuickSettingStepBean stepInfo) {
        // Hands the inherited step result map and the step info to the subclass hook.
        onSelfCheckStatus(stepInfo.getInheritStepResultMap(), stepInfo.getStepInfo());
    }

    public void onSelfCheckStatus(Map<SignalDefinition, String> selfCheckSignal, ChargeHostStepInfo stepInfo) {
        // 由子类按需处理自检状态
    }

    private void onTargetStepReached(Integer targetStep) {
        // Acts only when the reported step equals the controller's current step; a null or
        // different value is ignored.
        if (targetStep == null || getStepController().getStep() != targetStep) {
            return;
        }
        // 清理目标index
        stepViewModel.setStepIndex(null);
        // Starts the check and locks forward again until a finished flag or subclass re-enables
        // it.
        viewModel.startCheck();
        getStepController().setForwardEnabled(false);
        AppLogger.info(TAG, "getAutoCheckingTargetStep, auto check started, targetStep:", targetStep);
    }

    @NonNull
    @Override
    public Class<OpenSiteChargingHostViewModel> getStepClass() {
        return OpenSiteChargingHostViewModel.class;
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Restart action: it stops any countdown and restores the plain forward label before
        // rechecking; subclasses may replace this listener.
        mDataBinding.modifyTv.setOnClickListener(v -> {
            cancelCountdown();
            viewModel.startCheck();
        });
    }

    public boolean isAutoStartEnabled() {
        return false;
    }

    private void onAutoCheckFlagChanged(Boolean autoCheck) {
        // Only for fragments without auto start: a true finished flag enables forward, while false
        // or null leaves it unchanged.
        if (!isAutoStartEnabled() && autoCheck != null && autoCheck) {
            getStepController().setForwardEnabled(true);
        }
    }

    @Override
    public void loadData() {
        // The return value is ignored; the list reaches the screen through getCheckableListLive.
        viewModel.createCheckableList();
    }

    public void startAutoCheck() {
        final StepController controller = getStepController();
        // Forward stays clickable during the countdown; an early click is handled by StepCallback,
        // which disposes the countdown.
        controller.setForwardEnabled(true);
        // interval(0, 1, SECONDS) emits 0 at once, then 1, 2, and so on each second, observed on
        // the main thread because each tick touches the controller. Example: ticks 0 to 4 show 5
        // down to 1, and tick 5 gives 0 and steps forward.
        countdownDisposable =
            Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> {
                // it 从0开始
                long second = COUNTDOWN_SECONDS - it;
                AppLogger.info(TAG, "stepForwardInDelayAndAutoChecking, second:", second);
                if (second > 0) {
                    controller.setForwardText(getString(R.string.uikit_next_step_in_delay, second));
                } else {
                    controller.stepForward();
                    // Disposing from inside the subscriber stops further ticks and restores the
                    // plain forward label.
                    cancelCountdown();
                    // addExact throws ArithmeticException instead of wrapping at
                    // Integer.MAX_VALUE. The index is stored on the step view model;
                    // onTargetStepReached compares a reported step with the current one and clears
                    // it with setStepIndex(null).
                    int targetStep = Math.addExact(controller.getStep(), 1);
                    stepViewModel.setStepIndex(targetStep);
                    AppLogger.info(TAG, "stepForwardInDelayAndAutoChecking, step forward automatically, target step:",
                        targetStep);
                }
            });
    }

    public void cancelCountdown() {
        getStepController().setForwardText(getString(R.string.uikit_next_step));
        // Disposes only a countdown that exists and is not yet disposed; with none running this
        // leaves the subscription alone, and the label is reset either way.
        Optional.ofNullable(countdownDisposable).filter(new ActiveStepPredicate()::test).ifPresent(Disposable::dispose);
    }

    @Override
    public void onDestroyView() {
        // Stops a pending countdown so no later tick touches the controller or calls getString
        // after the view is gone.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroyView();
    }

    public AdapterView2<OpenSiteStationCheckableBean, BaseBindingViewHolder> createAdapter() {
        return new StationSelfCheckAdapter();
    }

    public AbsoluteSizeSpan getSizeSpan(int textSize) {
        // Passing true makes the size dip units, so 16 means 16dp.
        return new AbsoluteSizeSpan(textSize, true);
    }

    public ForegroundColorSpan getPrimaryColorSpan() {
        // Resolves the theme attribute against the hosting activity on each call.
        return new ForegroundColorSpan(Kits.getAttarColor(mActivity, R.attr.themeTextColorPrimary));
    }

    public ForegroundColorSpan getSecondaryColorSpan() {
        return new ForegroundColorSpan(Kits.getAttarColor(mActivity, R.attr.themeTextColorSecondary));
    }

    /**
     * Shared by ActiveStepPredicate and StepCallback.isCountdownRunning.
     */
    public static boolean isNotDisposed(@NonNull Disposable disposable) {
        return !disposable.isDisposed();
    }

    /**
     * 点击下一步时回调
     */
    public void onStepForwarded() {

    }

    /**
     * Default adapter that binds each bean into a single self-check row layout.
     */
    public static class StationSelfCheckAdapter
        extends AdapterView2<OpenSiteStationCheckableBean, BaseBindingViewHolder> {

        public StationSelfCheckAdapter() {
            super(R.layout.cfg_item_station_self_check);
        }

        @Override
        public void bindViewHolder(@NonNull BaseBindingViewHolder holder, OpenSiteStationCheckableBean itemData) {
            final StationSelfCheckBinding binding = holder.getBinding(StationSelfCheckBinding.class);
            binding.setCheckableBean(itemData);
            // Applies the binding at once so the row shows the new bean within this bind pass.
            binding.executePendingBindings();
        }
    }

    /**
     * Interceptor attached in initStepController; both callbacks clean up the countdown and always
     * return false.
     */
    public static class StepCallback implements StepController.StepInterceptor {
        private final StepController controller;
        private final AbsDeviceSelfCheckFragment owner;

        public StepCallback(AbsDeviceSelfCheckFragment owner, StepController controller) {
            this.controller = controller;
            this.owner = owner;
        }

        @Override
        public boolean isBackwardIntercepted() {
            AppLogger.info(TAG, "onBackwardClick <<, current step:", controller.getStep(),
                    ", try to dispose countdown.");
            // The forward label is reset here only when a live countdown was actually disposed.
            Optional.ofNullable(owner.countdownDisposable)
                    .filter(new ActiveDisposablePredicate()).ifPresent(it->{
                        it.dispose();
                        controller.setForwardText(owner.getString(R.string.uikit_next_step));
                    });
            return false;
        }

        @Override
        public boolean isForwardIntercepted() {
            AppLogger.info(TAG, "onForwardClicked >>, current step:", controller.getStep(),
                    ", try to dispose countdown.");
            Optional.ofNullable(owner.countdownDisposable).filter(new PendingCountdownPredicate()::test).ifPresent(Disposable::dispose);
            // Unlike the back path, the label reset and the onStepForwarded hook run on every
            // forward click, whether or not a countdown was running.
            controller.setForwardText(owner.getString(R.string.uikit_next_step));
            owner.onStepForwarded();
            return false;
        }

        /**
         * Same not-disposed test as isPendingCountdown, routed through the fragment helper;
         * StepFilterPredicate wraps it.
         */
        public static boolean isCountdownRunning(@NonNull Disposable it) {
            return AbsDeviceSelfCheckFragment.isNotDisposed(it);
        }

        /**
         * Wrapped by PendingCountdownPredicate for the forward click.
         */
        public static boolean isPendingCountdown(@NonNull Disposable it) {
            return !it.isDisposed();
        }
    }
}
