/*
 * Shows the battery authorization code screen as a dialog fragment that slides up from the bottom
 * and closes on an outside tap. When the fragment starts, the dialog is passed through
 * DialogWindowFunction and the result through WindowStyler, which calls back into styleWindow
 * here. That applies the bottom animation, bottom gravity, full width and content height.
 */
package app.site.battery;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.site.R;

import java.util.Objects;
import java.util.Optional;

import app.configuration.dialog.DialogWindowFunction;

import app.configuration.functions.LiBatteryAuthCodeFragment;

/**
 * 电池授权码片段
 *
 */
@Router(path = "/battery/LanleRioBatteryAuthCodeFragment")
public class BatteryAuthCodeFragment extends LiBatteryAuthCodeFragment {
    /**
     * 获取布局 ID
     *
     * @return 布局 ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_battery_auth_code;
    }

    /**
     * 开始
     */
    @Override
    public void onStart() {
        // The parent's onStart runs first so the dialog exists before it is configured.
        super.onStart();
        Dialog dialog = getDialog();
        // Throws NullPointerException when the fragment has no dialog, so the lines below run only
        // with one.
        Objects.requireNonNull(dialog);
        dialog.setCanceledOnTouchOutside(true);
        // The mapped values are discarded; the chain runs only for its side effects, and is
        // skipped if getDialog returns null.
        Optional.ofNullable(getDialog()).map(new DialogWindowFunction()).map(new WindowStyler());
    }

    /**
     * Public entry used by WindowStyler, which has no access to the private styler.
     */
    public static Boolean styleWindow(Window window) {
        return applyBottomDialogStyle(window);
    }

    /**
     * Always returns true, giving the Optional chain a non-null value.
     */
    private static Boolean applyBottomDialogStyle(Window window) {
        window.setWindowAnimations(R.style.BottomDialog);
        window.setGravity(Gravity.BOTTOM);
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
        return true;
    }
}
