/*
 * Intelligent power distribution setup as a three-step flow on its own layout. buildStepList makes
 * the steps, initObserver binds the base class's step controller into the layout, and exitActivity
 * asks for confirmation before the screen closes. Toolbar title and layout are replaced, and the
 * rest of the flow is left to IpdConfigActivity.
 */
package com.velrotia.app.site.business;

import androidx.databinding.ViewDataBinding;

import app.site.business.BranchFragment;
import app.site.business.BranchGroupFragment;
import app.site.databinding.SiteIpdConfigBinding;
import app.dialog2.TextContentDialog;
import steps.StepItem;
import app.monitor.model.ToolbarViewModel;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.ipdconfig.IpdConfigActivity;
import com.velrotia.app.site.R;

import java.util.ArrayList;
import java.util.List;

public class LanleRioIpdConfigActivity extends IpdConfigActivity {
    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_ipd_config;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The plain title is cleared and the text goes through setTitleSequence, so only the
        // sequence title is shown.
        return super.getToolBarInfo().setTitle("").setTitleSequence(Kits.getString(R.string.cfg_intelligent_power_distribution));
    }

    @Override
    public void initObserver() {
        super.initObserver();
        ViewDataBinding binding = getBinding();
        // The step controller is bound only when the layout inflated to SiteIpdConfigBinding; with
        // any other binding the step view gets no controller.
        if (binding instanceof SiteIpdConfigBinding) {
            ((SiteIpdConfigBinding) binding).setStep(getStepController());
        }
    }

    /**
     * The steps use consecutive page types starting at pageType, so the first and third steps
     * share BranchFragment but differ by type: for pageType 0 they get 0, 1 and 2.
     */
    @Override
    public List<StepItem> buildStepList(int pageType) {
        List<StepItem> stepItemList = new ArrayList<>();
        stepItemList.add(new StepItem(getString(R.string.cfg_branch_definition), BranchFragment.class, pageType));
        stepItemList.add(new StepItem(getString(R.string.cfg_branch_group_settings), BranchGroupFragment.class, pageType + 1));
        stepItemList.add(new StepItem(getString(R.string.cfg_branch_settings), BranchFragment.class, pageType + 2));
        return stepItemList;
    }

    @Override
    public void exitActivity() {
        // The dialog has an empty title and the exit hint as its content.
        final TextContentDialog dialog =
            TextContentDialog.ofTitleAndContent("", Kits.getString(R.string.cfg_hint_ipd_config_exiting));
        dialog.buttonSetting(btns -> {
            // Cancel only closes the dialog and the activity stays open.
            btns.appendFlatButton(2, Kits.getString(R.string.cancel), v -> dialog.dismiss());
            btns.appendBottomRightButton(
                2, Kits.getString(R.string.confirm), v -> {
                    // Confirm closes the dialog before finish(), so the dialog is not left
                    // attached to a finishing activity.
                    dialog.dismiss();
                    finish();
            });
        });
        dialog.show(getSupportFragmentManager());
    }
}
