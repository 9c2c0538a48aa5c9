package com.velrotia.app.uikit.views.step;

import android.os.Looper;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

/**
 * The model of a step wizard: how many steps there are, which one is current (1-based) and a
 * StepController per step. currentStepData holds the current step's controller and is set again
 * whenever the step or that controller changes; StepBaseActivity moves its pages after it. Its
 * pages' own models extend it, so it is a LoadingViewModel (requests tied to its lifecycle).
 */
public class StepViewModel extends LoadingViewModel {
    public final MutableLiveData<StepController> currentStepData = new MutableLiveData<>();

    public int currentStep = 1;

    private final SparseArray<StepController> controllers = new SparseArray<>();

    private int totalSteps;

    public LiveData<StepController> getCurrentStepData() {
        return currentStepData;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    /**
     * Sets the number of steps; the current step is published once there is one.
     *
     * @param totalSteps the number of steps
     */
    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
        if (totalSteps > 0 && currentStepData.getValue() == null) {
            currentStepData.setValue(getStepController(currentStep));
        }
    }

    /**
     * Registers a step (its page was built); its controller is made if it has none yet.
     *
     * @param step the step number
     */
    public void addStep(int step) {
        getStepController(step);
    }

    /**
     * The controller of a step, made on first use.
     *
     * @param step the step number
     * @return its controller
     */
    public StepController getStepController(int step) {
        StepController controller = controllers.get(step);
        if (controller == null) {
            controller = new StepController(this, step);
            controllers.put(step, controller);
        }
        return controller;
    }

    /**
     * Moves one step forward or back, within 1..totalSteps, and publishes the new current step.
     *
     * @param forward true for the next step, false for the previous one
     */
    public void moveStep(boolean forward) {
        int target = forward ? currentStep + 1 : currentStep - 1;
        if (target < 1 || target > totalSteps) {
            return;
        }
        currentStep = target;
        onStepChanged(target, false);
        currentStepData.setValue(getStepController(target));
    }

    /**
     * Called when the current step has changed, before it is published. Subclasses record or act
     * on the step here.
     *
     * @param step  the new current step
     * @param force whether the change was forced rather than a move by one
     */
    public void onStepChanged(int step, boolean force) {
    }

    /**
     * Publishes a controller again after it changed, when it belongs to the current step.
     *
     * @param controller the changed controller
     */
    void onControllerChanged(StepController controller) {
        if (controller.getStep() != currentStep) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            currentStepData.setValue(controller);
        } else {
            currentStepData.postValue(controller);
        }
    }
}
