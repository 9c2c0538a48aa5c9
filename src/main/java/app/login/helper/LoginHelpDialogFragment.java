/*
 * Reuses the help dialog with a login layout and reshapes its window when the dialog starts: full
 * screen width, content height, anchored to the bottom with a light dim, a transparent background
 * and padded sides and bottom.
 */
package app.login.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.configuration.dialog.DialogWindowFunction;

import com.velrotia.app.login.R;

import java.util.Optional;

/**
 * 登录页面Help对话框
 */
public class LoginHelpDialogFragment extends HelpDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.login_dialog_help;
    }

    private Boolean applyDialogLayout(Window window) {
        final Context context = getActivity();
        // Without an attached activity nothing changes, yet TRUE is still returned so the Optional
        // chain in onStart completes.
        Optional.ofNullable(context).ifPresent(activity -> {
            final WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = activity.getResources().getDisplayMetrics().widthPixels;
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attr.gravity = Gravity.BOTTOM;
            attr.dimAmount = 0.2f;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final int padding = activity.getResources().getDimensionPixelSize(R.dimen.common_size_12dp);
            final int paddingBottom = activity.getResources().getDimensionPixelSize(R.dimen.common_size_16dp);
            window.getDecorView().setPadding(padding, 0, padding, paddingBottom);
            window.setAttributes(attr);
        });
        return Boolean.TRUE;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied after super.onStart, once the dialog and its window exist; a missing dialog
        // skips the layout.
        Optional.ofNullable(getDialog()).map(new DialogWindowFunction())
            .map(this::applyDialogLayout);
    }
}
