/*
 * Step view model used by the branch fragments; it adds nothing to StepViewModel, and getStepClass
 * returns it.
 */
package app.configsync;

import com.velrotia.app.uikit.views.step.StepViewModel;

public class BranchStepView extends StepViewModel {
}
