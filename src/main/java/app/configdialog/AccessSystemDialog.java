/*
 * Shows a dialog whose window is stretched to full width, sized to its content's height and
 * anchored to the bottom of the screen each time it starts. The window change lives in static
 * helpers so that an Optional chain and BottomWindowFunction can both apply it.
 */
package app.configdialog;

import app.configuration.databinding.ProgressCardBase;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

import java.util.Optional;

/**
 * 弹框
 */
public class AccessSystemDialog extends BaseBindingDialogFragment<ProgressCardBase> {

    public static Boolean applyBottomWindow(Window window) {
        return applyBottomAttributes(window);
    }

    /**
     * Changes the window's current attributes and writes them back with setAttributes. It returns
     * true only so it can serve as an Optional.map function.
     */
    private static Boolean applyBottomAttributes(Window window) {
        WindowManager.LayoutParams layout = window.getAttributes();
        layout.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.gravity = Gravity.BOTTOM;
        window.setAttributes(layout);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_dialog_access_system;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart(), and is skipped when the dialog or its window is null.
        Optional.ofNullable(getDialog())
                .map(Dialog::getWindow)
                .map(AccessSystemDialog::applyBottomWindow);
    }

}
