/*
 * Hosts a multi-step flow in a ViewPager2 whose pages are the fragments of the StepItem entries a
 * subclass supplies through loadSteps. The StepViewModel from createStepController holds the
 * 1-based current step and the step total. Its LiveData drives onStepChanged, which moves the
 * pager and the optional indicator to match. The forward and backward buttons and the back key
 * call stepForward and stepBackward. These check the current step's interceptor, update the
 * indicator, move the 0-based pager and then tell the view model. Swiping is disabled, so pages
 * change only through these paths.
 */
package com.velrotia.app.uikit.views.step;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseActivity;

import app.uikit.databinding.StepBaseBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import app.monitor.model.DebouncedClickListener;
import app.log.AppLogger;
import steps.StepBackwardAction;
import steps.StepForwardAction;
import steps.StepIndicator;
import steps.StepIndicatorHider;
import steps.StepItem;
import steps.StepToIndicatorMapper;

/**
 * StepBaseActivity
 *
 *
 * <pre>
 *     Usage:
 *
 *     1. 通过 {@link #loadSteps(Consumer)} 提供步骤集合
 *
 *     2. 通过 {@link #getStepController()} 获取步骤控制
 *
 *     3. 布局中的 R.id.uikit_base_step_indicator view 绑定 {@link StepIndicator}
 *
 * </pre>
 *
 */
public abstract class StepBaseActivity extends BaseActivity {
    public static final String TAG = "StepBaseActivity";

    public static final String KEY_STEP = "key_step";

    public static final String KEY_EXTRA = "key_extra";

    /**
     * Ordered steps backing the pager adapter. updateSteps replaces the whole list, and page index
     * i shows step i + 1.
     */
    public final List<StepItem> steps = new ArrayList<>();

    public ViewPager2 viewPager;

    /**
     * Null when the layout has no such view. Most uses go through the Optional returned by
     * getStepIndicator().
     */
    @Nullable
    public StepIndicator stepIndicator;

    @Nullable
    public View mBackwardView;

    @Nullable
    public View mForwardView;

    public ViewDataBinding binding;

    public StepViewModel stepController;

    @NonNull
    public abstract StepViewModel createStepController();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // stepController is assigned before super.onCreate. initObserver, which dereferences it
        // and reads binding, runs only after super.onCreate returns.
        stepController = createStepController();
        super.onCreate(savedInstanceState);
        initObserver();
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_activity_step_base;
    }

    @Override
    public void initView() {
        stepIndicator = findViewById(R.id.uikit_base_step_indicator);
        viewPager = findViewById(R.id.uikit_base_step_view_pager);
        mBackwardView = findViewById(R.id.uikit_base_step_backward_view);
        mForwardView = findViewById(R.id.uikit_base_step_forward_view);

        // ViewPager2 holds its pages in an inner RecyclerView at child 0; turning off its
        // overscroll removes the edge glow.
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // The subclass may deliver steps at once or later; each callback replaces the current list
        // through updateSteps.
        loadSteps(this::updateSteps);
    }

    /**
     * isScrollToCurrentEnabled 控制是否在指示器刷新的时候自动滚动到当前进度.
     * 子类返回true且指示器为{@link StepIndicatorLayout}时开启此功能
     *
     * @return 是否在指示器刷新的时候自动滚动到当前进度
     */
    public boolean isScrollToCurrentEnabled() {
        return false;
    }

    /**
     * loadSteps 设置Steps集合
     *
     * <pre>
     *     通过callback调用{@link #updateSteps(List)} 回调更新数据集
     * </pre>
     *
     * @param callback 回调
     */
    public abstract void loadSteps(@NonNull Consumer<List<StepItem>> callback);

    @CallSuper
    public void initObserver() {
        // Observed with this activity as owner, so step changes reach onStepChanged only while the
        // activity is at least started.
        stepController.getCurrentStepData().observe(this, this::onStepChanged);
        if (binding instanceof StepBaseBinding) {
            ((StepBaseBinding) binding).setStep(stepController);
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();

        getBackwardView().ifPresent(this::setBackwardListener);

        getForwardView().ifPresent(this::setForwardListener);
    }

    @Override
    public void onBackPressed() {
        // Steps are 1-based. From step 2 onward the back key goes back one step; on step 1 it
        // leaves the activity.
        if (stepController.getCurrentStep() > 1) {
            stepBackward();
        } else {
            exitActivity();
        }
    }

    /**
     * 退出Activity
     *
     */
    public void exitActivity() {
        // Calls the framework back handling directly, skipping this class's step-aware
        // onBackPressed override.
        super.onBackPressed();
    }

    private void stepForward() {
        // An interceptor on the current step can veto the move entirely, before the indicator or
        // the pager changes.
        StepController.StepInterceptor interceptor =
                stepController.getStepController(stepController.getCurrentStep()).getInterceptor();
        if (interceptor != null && interceptor.isForwardIntercepted()) {
            return;
        }
        // The indicator gets the forward action before the bounds check below, so on the last page
        // it still receives it while the pager stays put.
        getStepIndicator().ifPresent(new StepForwardAction());
        int currentItem = viewPager.getCurrentItem();
        // For example, with 3 steps the pager moves from page 1 to page 2. From page 2 it stays,
        // and moveStep is not called.
        if (currentItem < steps.size() - 1) {
            viewPager.setCurrentItem(currentItem + 1);
            stepController.moveStep(true);
        }
    }

    private void stepBackward() {
        AppLogger.info(TAG, "stepBackward method action.");
        StepController.StepInterceptor interceptor =
                stepController.getStepController(stepController.getCurrentStep()).getInterceptor();
        if (interceptor != null && interceptor.isBackwardIntercepted()) {
            return;
        }
        getStepIndicator().ifPresent(new StepBackwardAction());
        int currentItem = viewPager.getCurrentItem();
        // Page 0 is the first step; there the pager and the view model stay unchanged.
        if (currentItem > 0) {
            viewPager.setCurrentItem(currentItem - 1);
            stepController.moveStep(false);
        }
    }

    public final void onStepChanged(@Nullable final StepController stepItem) {
        if (stepItem == null) {
            return;
        }
        // Converts the 1-based step to a page index. For example, step 3 gives page 2; if the
        // pager is on page 0, the indicator gets one forward action and the pager jumps to page 2.
        int destItem = stepItem.getStep() - 1;
        int currentItem = viewPager.getCurrentItem();
        if (destItem > currentItem) {
            getStepIndicator().ifPresent(new StepForwardAction());
            viewPager.setCurrentItem(destItem);
        }
        if (destItem < currentItem) {
            getStepIndicator().ifPresent(new StepBackwardAction());
            viewPager.setCurrentItem(destItem);
        }
        // Runs even when the pager already shows this step, so subclasses see every emitted step.
        onStepSelected(stepItem);
    }

    /**
     * 当前步骤切换
     *
     */
    public void onStepSelected(@NonNull StepController stepItem) {
    }

    private void setForwardListener(View forwardView) {
        forwardView.setOnClickListener(new NextClickListener(this));
    }

    private void setBackwardListener(View backwardView) {
        backwardView.setOnClickListener(new PreviousClickListener(this));
    }

    /**
     * updateSteps
     *
     * @param stepList .
     */
    public final void updateSteps(final List<StepItem> stepList) {
        // Clearing first keeps old steps from mixing with new ones. An empty result only sets the
        // total to 0 and does not rebuild the pager.
        steps.clear();
        if (CollectionUtil.isEmpty(stepList)) {
            stepController.setTotalSteps(0);
        } else {
            steps.addAll(stepList);
            stepController.setTotalSteps(steps.size());
            this.setupPager();
        }
    }

    public final void initIndicator(StepIndicator stepIndicator) {
        // Maps each StepItem to an indicator entry, keeping the list order.
        stepIndicator.setSteps(steps.stream()
                .map(new StepToIndicatorMapper())
                .collect(Collectors.toList()), 1);
    }

    public final void setupPager() {
        getStepIndicator().ifPresent(this::initIndicator);
        // Each call builds a new adapter that reads steps live for both its count and its
        // fragments.
        FragmentStateAdapter pagerAdapter = new FragmentStateAdapter(this) {
            @Override
            @NonNull
            public Fragment createFragment(int position) {
                // Each page creation registers its 1-based step with the view model before
                // returning that step's fragment. For example, position 0 registers step 1.
                stepController.addStep(position + 1);
                return steps.get(position).fragment();
            }

            @Override
            public int getItemCount() {
                return steps.size();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        if (pagerAdapter.getItemCount() > 1) {
            // Keeps every other page alive off screen, so moving back and forth does not rebuild
            // step pages. For example, 4 steps give a limit of 3.
            viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount() - 1);
        } else {
            // With one step or none, the indicator gets StepIndicatorHider instead of a page
            // limit.
            getStepIndicator().ifPresent(new StepIndicatorHider());
        }
        // 禁止用户滑动.
        viewPager.setUserInputEnabled(false);
        // Called after the adapter is set, so when enabled the indicator scrolls to the current
        // step on its next refresh.
        scrollIndicatorToCurrent();
    }

    /**
     * scrollIndicatorToCurrent
     */
    public final void scrollIndicatorToCurrent() {
        if (stepIndicator instanceof StepIndicatorLayout && isScrollToCurrentEnabled()) {
            ((StepIndicatorLayout) stepIndicator).setShouldScrollToCurrent(true);
        }
    }

    public StepViewModel getStepController() {
        return stepController;
    }

    public final Optional<View> getBackwardView() {
        return mBackwardView == null ? Optional.empty() : Optional.of(mBackwardView);
    }

    public final Optional<View> getForwardView() {
        return mForwardView == null ? Optional.empty() : Optional.of(mForwardView);
    }

    /**
     * getStepIndicator
     *
     * @return .
     */
    public Optional<StepIndicator> getStepIndicator() {
        return stepIndicator == null ? Optional.empty() : Optional.of(stepIndicator);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public View getContentView() {
        // Inflated without a parent, and the root is returned as the content view. Setting the
        // lifecycle owner lets LiveData expressions in the layout refresh with this activity.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * Static nested listener that holds the activity explicitly so it can call the private
     * stepBackward on click.
     */
    private static class PreviousClickListener extends DebouncedClickListener {
        final StepBaseActivity activity;

        PreviousClickListener(StepBaseActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onDebouncedClick(View view) {
            AppLogger.info(TAG, "registerListener user click previous step.");
            activity.stepBackward();
        }
    }

    private static class NextClickListener extends DebouncedClickListener {
        final StepBaseActivity activity;

        NextClickListener(StepBaseActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onDebouncedClick(View view) {
            AppLogger.info(TAG, "registerListener user click next step.");
            activity.stepForward();
        }
    }
}
