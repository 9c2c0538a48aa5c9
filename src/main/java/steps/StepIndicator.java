package steps;

import java.util.List;

/**
 * The bar that shows a step wizard's steps and which one is current (1-based).
 */
public interface StepIndicator {
    /**
     * Shows these step titles with the given step current.
     *
     * @param steps       the titles, in order
     * @param currentStep the current step
     */
    void setSteps(List<String> steps, int currentStep);

    /**
     * Makes this step (and sub-step) current.
     *
     * @param currentStep the step
     * @param subStep     its sub-step, 1 for the first
     */
    void setStep(int currentStep, int subStep);

    /**
     * Moves to the next step.
     */
    void next();

    /**
     * Moves to the previous step.
     */
    void previous();

    /**
     * Hides the bar (a wizard of one step).
     */
    void hide();
}
