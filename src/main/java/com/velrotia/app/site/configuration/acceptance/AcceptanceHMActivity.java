/*
 * Acceptance wizard screen built on the shared acceptance activity. It supplies five steps, from
 * information collection through alarm clearance, numbered in sequence from the number the base
 * class passes in. Leaving the flow asks for confirmation in a two-button dialog: confirm closes
 * the dialog and finishes the activity, while cancel only closes the dialog. After the base
 * set-up, the step controller is handed to the data binding, and the step pager loses its padding
 * and margins so it fills its space.
 */
package com.velrotia.app.site.configuration.acceptance;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.acceptance.AcceptanceActivity;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPCombineButton;

import java.util.ArrayList;
import java.util.List;

import app.site.acceptance.AcceptanceExamFragment;
import app.site.acceptance.AcceptanceReportFragment;
import app.site.acceptance.CameraExamFragment;
import app.site.acceptance.InfoCollectionFragment;
import app.site.acceptance.SensorVerificationFragment;
import app.site.databinding.SiteIpdConfigBinding;
import app.dialog2.TextContentDialog;
import steps.StepItem;
import app.monitor.model.ToolbarViewModel;

@Router(path = "/configuration/AcceptanceHMActivity")
public class AcceptanceHMActivity extends AcceptanceActivity {

    @Override
    public void exitActivity() {
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("", getString(R.string.hint_acceptance_exiting));
        dialog.buttonSetting(button -> setupDialogButtons(dialog, button));
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public List<StepItem> buildToolSteps(int stepNum) {
        List<StepItem> stepItems = new ArrayList<>();
        stepItems.add(new StepItem(getString(R.string.information_collection), InfoCollectionFragment.class, stepNum));
        stepItems.add(new StepItem(getString(R.string.sensor_verification), SensorVerificationFragment.class, stepNum + 1));
        stepItems.add(new StepItem(getString(R.string.sound_light_alarm_setting), AcceptanceExamFragment.class, stepNum + 2));
        stepItems.add(new StepItem(getString(R.string.camera_examination), CameraExamFragment.class, stepNum + 3));
        stepItems.add(new StepItem(getString(R.string.alarm_clearance), AcceptanceReportFragment.class, stepNum + 4));
        return stepItems;
    }

    /**
     * Confirm path: the dialog is dismissed first, then the activity ends, leaving the acceptance
     * flow.
     */
    public final void dismissAndFinish(TextContentDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    public static void dismissDialog(TextContentDialog dialog, View view) {
        dialog.dismiss();
    }

    public final void setupDialogButtons(TextContentDialog dialog, DPCombineButton button) {
        button.appendFlatButton(2, Kits.getString(
                        R.string.cancel),
                view -> dismissDialog(dialog, view));
        button.appendBottomRightButton(2, getString(
                R.string.confirm), view -> dismissAndFinish(dialog, view));
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_ipd_config;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return super.getToolBarInfo().setTitle("").setTitleSequence(getString(R.string.acceptance));
    }

    @Override
    public void initObserver() {
        super.initObserver();
        ViewDataBinding binding = getBinding();
        // The step controller is set only when the layout produced the expected binding type; any
        // other binding is left as is.
        if (binding instanceof SiteIpdConfigBinding) {
            ((SiteIpdConfigBinding) binding).setStep(getStepController());
        }
    }

    @Override
    public void initView() {
        super.initView();
        View viewById = findViewById(R.id.uikit_base_step_view_pager);
        viewById.setPadding(0, 0, 0, 0);
        // The cast requires the pager's parent to be a ConstraintLayout; any other parent would
        // throw ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewById.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        viewById.setLayoutParams(layoutParams);
    }
}
