/*
 * Battery test dialog that keeps LiBatteryTestDialog behaviour but uses this app's layout and
 * restyles its window on start. onStart applies the centered dialog style with a common_size_16dp
 * side margin and enables outside-tap cancel, then, when a dialog exists, sends it through
 * DialogWindowFunction and WindowStyleFunction. That last step puts the window at the bottom, full
 * width and content height, with the BottomDialog animation.
 */
package ui.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.velrotia.app.site.R;

import app.configuration.support.DialogWindowStyles;

import com.velrotia.app.monitor.libattery.LiBatteryTestDialog;

import app.configuration.dialog.DialogWindowFunction;

import java.util.Objects;
import java.util.Optional;

/**
 * 电池测试弹窗
 *
 */
public class BatteryTestDialog extends LiBatteryTestDialog {
    /**
     * Returns true so that the Optional.map chain in onStart yields a non-null result.
     */
    public static Boolean applyBottomSheetWindow(Window window) {
        return configureBottomWindow(window);
    }

    private static Boolean configureBottomWindow(Window window) {
        window.setWindowAnimations(R.style.BottomDialog);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return true;
    }

    public BatteryTestDialog(@NonNull Context context,
            @NonNull LiBatteryTestDialog.RecordCountSource recordCountSource) {
        super(context, recordCountSource);
    }

    /**
     * The extra int is ignored; this behaves like the two-argument constructor.
     */
    public BatteryTestDialog(Context context, LiBatteryTestDialog.RecordCountSource recordCountSource,
            int i) {
        super(context, recordCountSource);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_dialog_li_battery_test;
    }

    @Override
    public void onStart() {
        super.onStart();
        int marginHorizontal = getResources().getDimensionPixelSize(R.dimen.common_size_16dp);
        DialogWindowStyles.applyCenterDialogStyle(getDialog(), marginHorizontal);
        // Throws NullPointerException if there is no dialog at this point.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);
        // The chain runs only for its side effects and its result is discarded; the bottom-sheet
        // calls come after the centered style.
        Optional.ofNullable(getDialog())
                .map(new DialogWindowFunction())
                .map(new WindowStyleFunction());
    }
}
