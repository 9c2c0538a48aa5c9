/*
 * Shows the battery verification-code dialog from its own layout. On start, a tap outside the
 * dialog dismisses it, and its window becomes a full-width sheet at the bottom of the screen with
 * bottom-dialog animations.
 */
package app.site.battery;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.didi.drouter.annotation.Router;
import app.configuration.functions.LiBatteryVerificationCodeFragment;
import com.velrotia.app.site.R;

import java.util.Objects;
import java.util.Optional;

@Router(path = "/battery/LanleRioBatteryVerificationCodeFragment")
public class LanleRioBatteryVerificationCodeFragment extends LiBatteryVerificationCodeFragment {
    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_battery_auth_code;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Throws if the fragment has no dialog at this point. The next line styles the window only
        // when both the dialog and its window exist.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);
        Optional.ofNullable(getDialog()).map(Dialog::getWindow).map(LanleRioBatteryVerificationCodeFragment::configureWindow);
    }

    /**
     * Its Boolean result lets it serve as an Optional.map step and as the result of
     * DialogWindowMapper's Function.
     */
    public static Boolean configureWindow(Window window) {
        return applyDialogWindowStyle(window);
    }

    private static Boolean applyDialogWindowStyle(Window window) {
        window.setWindowAnimations(R.style.BottomDialog);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return true;
    }
}
