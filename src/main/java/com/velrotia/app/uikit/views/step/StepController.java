package com.velrotia.app.uikit.views.step;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;

/**
 * The state of one step of a step wizard: the texts and the enabled state of its forward and
 * backward actions, whether the bar is shown, and the interceptor that may veto leaving the step.
 * A change is published through the owning StepViewModel when this step is the current one, so the
 * bound step bar follows it.
 */
public class StepController {
    private final StepViewModel owner;

    private final int step;

    private boolean forwardEnabled = true;

    private boolean backwardEnabled = true;

    private String forwardText;

    private String backwardText;

    private boolean visible = true;

    private boolean needBackwardShow = true;

    private boolean forwardMarkShows = true;

    private boolean backwardMarkShows = true;

    private StepInterceptor interceptor;

    /**
     * Asked before the wizard leaves a step; returning true keeps it on the step.
     */
    public interface StepInterceptor {
        /**
         * Asked before moving to the next step.
         *
         * @return true to stay
         */
        default boolean isForwardIntercepted() {
            return false;
        }

        /**
         * Asked before moving to the previous step.
         *
         * @return true to stay
         */
        default boolean isBackwardIntercepted() {
            return false;
        }
    }

    public StepController(StepViewModel owner, int step) {
        this.owner = owner;
        this.step = step;
        this.forwardText = Kits.getString(R.string.uikit_next_step);
        this.backwardText = Kits.getString(R.string.uikit_previous_step);
    }

    /**
     * The step's number, 1 for the first.
     *
     * @return step
     */
    public int getStep() {
        return step;
    }

    public boolean isForwardEnabled() {
        return forwardEnabled;
    }

    public void setForwardEnabled(boolean forwardEnabled) {
        this.forwardEnabled = forwardEnabled;
        publish();
    }

    public boolean isBackwardEnabled() {
        return backwardEnabled;
    }

    public void setBackwardEnabled(boolean backwardEnabled) {
        this.backwardEnabled = backwardEnabled;
        publish();
    }

    public String getForwardText() {
        return forwardText;
    }

    public void setForwardText(String forwardText) {
        this.forwardText = forwardText;
        publish();
    }

    public String getBackwardText() {
        return backwardText;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isNeedBackwardShow() {
        return needBackwardShow;
    }

    public boolean isForwardMarkShows() {
        return forwardMarkShows;
    }

    public void setForwardMarkShows(boolean forwardMarkShows) {
        this.forwardMarkShows = forwardMarkShows;
        publish();
    }

    public boolean isBackwardMarkShows() {
        return backwardMarkShows;
    }

    public StepInterceptor getInterceptor() {
        return interceptor;
    }

    public void setStepInterceptor(StepInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * Sets the interceptor for as long as the owner lives: it is dropped when the owner is destroyed.
     *
     * @param lifecycleOwner the owner, a fragment's view for example
     * @param stepInterceptor the interceptor
     */
    public void observe(LifecycleOwner lifecycleOwner, StepInterceptor stepInterceptor) {
        this.interceptor = stepInterceptor;
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && interceptor == stepInterceptor) {
                interceptor = null;
            }
        });
    }

    /**
     * Moves the wizard from this step to the next one (when this is the current step).
     */
    public void stepForward() {
        if (owner.getCurrentStep() == step) {
            owner.moveStep(true);
        }
    }

    private void publish() {
        owner.onControllerChanged(this);
    }
}
