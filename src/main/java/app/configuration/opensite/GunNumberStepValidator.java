/*
 * Guards the forward move out of the gun-number step by checking the fragment's rows in a fixed
 * order: number range, then duplicates, then whether an online row reuses a fault gun's number.
 * The first check that fails shows its dialog. If all checks pass, the fragment submits its
 * changes. The method returns true on every path, so the step only advances when the fragment
 * itself calls stepForward after submitting.
 */
package app.configuration.opensite;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.bean.SignalGroupBean;
import com.velrotia.app.uikit.views.step.StepController;

public class GunNumberStepValidator implements StepController.StepInterceptor {
    private final SetupGunNumberFragment fragment;



    public GunNumberStepValidator(SetupGunNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isForwardIntercepted() {
        if (!fragment.signalGroups.stream()
                .filter(new SignalGroupFilterPredicate())
                .allMatch(bean->fragment.getGunViewModel().isGunNumberValid(StringUtils.strToInt(bean.getItemValue()), fragment.gunCount))){
            fragment.showInputInvalidDialog();
            return true;
        }

        if (fragment.signalGroups.stream().anyMatch(new SignalGroupPredicate())) {
            fragment.showNumberDuplicateDialog();
            return true;
        }

        // An online row holding a fault gun's number needs explicit confirmation; confirming in
        // that dialog calls submitSignalChanges.
        if (fragment.hasPendingGunChange()) {
            fragment.showCoveredDialog();
            return true;
        }
        fragment.submitSignalChanges();
        return true;
    }

    @Override
    public boolean isBackwardIntercepted() {
        return false;
    }

    static boolean isEmptyOrInvalidBean(SignalGroupBean bean) {
        return Kits.isEmptySting(bean.getItemValue()) || bean.isInvalid();
    }

    static boolean isEditableBean(SignalGroupBean bean) {
        return !bean.isOnlyShow();
    }
}
