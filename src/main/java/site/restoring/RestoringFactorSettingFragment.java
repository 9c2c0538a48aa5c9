/*
 * Setting page that, instead of submitting directly, shows a confirmation dialog with the data's
 * confirm message. Cancel only dismisses the dialog, while confirm dismisses it and then calls
 * submitVerified, so from here the submission starts at the confirm button.
 */
package site.restoring;

import android.view.View;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPCombineButton;

import app.dialog2.TextContentDialog;
import app.log.AppLogger;
import app.sitesetting.fragment.UnitedSettingFragment;

/**
 * 恢复出厂设置
 */
@Router(path = "/om/LanleRioRestoringFactorSettingFragment")
public class RestoringFactorSettingFragment extends UnitedSettingFragment {
    public static final String TAG = "LanleRioRestoringFactorSettingFragment";

    public static void onCancelClicked(TextContentDialog tipDialog, View view) {
        AppLogger.info(TAG, "showTipDialog user click cancel button.");
        tipDialog.dismiss();
    }

    @Override
    public boolean isDataAllowed(ICommonSettingData dpSettingFragmentConvert) {
        String confirmMessage = dpSettingFragmentConvert.getConfirmMessage();
        TextContentDialog tipDialog = TextContentDialog.ofTitleAndContent("", confirmMessage);
        // Turns off cancelling, so the dialog is closed through one of the two buttons set up
        // below.
        tipDialog.setCancelable(false);
        tipDialog.buttonSetting(buttonBar -> setupButtons(tipDialog, buttonBar)).show(getChildFragmentManager());
        return true;
    }

    @Override
    public void onSingleOperationStatus(Boolean success) {
        super.onSingleOperationStatus(success);
    }

    public final void onConfirmClicked(TextContentDialog tipDialog, View view) {
        AppLogger.info(TAG, "showTipDialog user click confirm button.");
        // Dismissed first, so the dialog is gone before the submission starts.
        tipDialog.dismiss();
        submitVerified();
    }

    public final void setupButtons(TextContentDialog tipDialog, DPCombineButton buttonBar) {
        // Each click handler captures this dialog, so both buttons dismiss the same instance that
        // was shown.
        buttonBar.appendFlatButton(2, Kits.getString(R.string.uikit_cancel),
                        view -> onCancelClicked(tipDialog, view))
                .appendBottomRightButton(4, Kits.getString(R.string.uikit_confirm),
                        view -> onConfirmClicked(tipDialog, view));
    }
}
