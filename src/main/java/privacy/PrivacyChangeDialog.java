/*
 * Shows a dialog announcing an update to the privacy policy and user agreement, built from a
 * PrivacyAdapter inside a RecyclerContent. styleButtons fills the button row: two existing button
 * texts are recoloured, and two buttons are appended. The cancel button finishes the activity
 * through finishOnReject, and the agree button runs the caller's listener.
 */
package privacy;

import dialog.RecyclerContent;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.log.AppLogger;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.views.PrivacyAdapter;
import com.velrotia.app.uikit.views.TermUsePolicyView;
import com.velrotia.comp.netecohm.common.R;
import com.velrotia.jalrevia.button.DPCombineButton;

import io.reactivex.rxjava3.annotations.NonNull;

public class PrivacyChangeDialog {
    public static void showPrivacyUpdateDialog(@NonNull Activity activity, int colorResId, @NonNull TermUsePolicyView.OnMenuClickListener menuListener, @NonNull View.OnClickListener onPositiveClick, @NonNull FragmentManager fm) {
        // The update text takes the policy name and agreement name twice each, alternating, as
        // format arguments.
        String content = Kits.getString(R.string.uikit_privacy_use_update, Kits.getString(R.string.uikit_privacy_menu), Kits.getString(R.string.user_agreement), Kits.getString(R.string.uikit_privacy_menu), Kits.getString(R.string.user_agreement));
        PrivacyAdapter.PrivacyContent privacyUpdateContent = new PrivacyAdapter.PrivacyContent(Kits.getString(R.string.uikit_privacy_menu), Kits.getString(R.string.user_agreement), content);
        final PrivacyAdapter adapter = new PrivacyAdapter(activity, privacyUpdateContent, menuListener);
        // Button styling is passed as a lambda applied to the dialog's DPCombineButton, and the
        // dialog is shown through the given FragmentManager.
        new RecyclerContent(Kits.getString(R.string.uikit_user_agreement_privacy_update_title), adapter).buttonSetting(button -> styleButtons(colorResId, activity, onPositiveClick, button)).show(fm);
    }

    /**
     * The two buttons appended below (position 2 of the first and second rows) take colour i. Cancel is then appended as a flat button that
     * finishes the activity, and agree runs onClickListener.
     */
    public static void styleButtons(int i, final Activity activity, View.OnClickListener onClickListener, DPCombineButton dPCombineButton) {
        ((TextView) dPCombineButton.getBinding().firstButton.buttonContainer.getChildAt(2)).setTextColor(Kits.getColor(i));
        ((TextView) dPCombineButton.getBinding().secondButton.buttonContainer.getChildAt(2)).setTextColor(Kits.getColor(i));
        dPCombineButton.appendFlatButton(2, Kits.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity2 = activity;
                PrivacyChangeDialog.finishOnReject(activity2, v);
            }
        }).appendBottomRightButton(2, Kits.getString(R.string.uikit_agree), onClickListener);
    }

    /**
     * Runs on cancel: it logs the rejection at info level, then finishes the activity that showed
     * the dialog.
     */
    public static void finishOnReject(Activity activity, View v) {
        AppLogger.info("showElvoMexPrivacyChangeDialog", "showPrivacy, privacy rejected.");
        activity.finish();
    }
}
