/*
 * Shows a permission rationale as a title and content, plus a second title and content pair when
 * both are given. onStart makes the dialog cancelable and places the window at the top, full
 * width, with 16dp side padding on a transparent background. show replaces the base flow: it sets
 * DialogFragment's private mDismissed and mShownByMe fields through reflection to the values a
 * normal show sets. It then adds the fragment in a transaction that commits allowing state loss.
 */
package app.timepicker;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.log.AppLogger;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Optional;

/**
 *  权限申请前Dialog
 */
public class PermissionReasonDialog extends BaseDialogFragment2 {
    /**
     * Prefix for logged reflection errors.
     */
    public static final String TAG = "j0";
    public String title;
    public String content;
    public String secondaryTitle;
    public String secondaryContent;

    public PermissionReasonDialog() {
    }

    public PermissionReasonDialog(String title, String content) {
        this.title = title;
        this.content = content;
    }

    /**
     * The secondary pair is optional; empty values leave those views as the layout defines them.
     */
    public PermissionReasonDialog(String title, String content, String secondaryTitle, String secondaryContent) {
        this.title = title;
        this.content = content;
        this.secondaryTitle = secondaryTitle;
        this.secondaryContent = secondaryContent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_permission_reason_dialog;
    }

    @Override
    public void initView(View v) {
        TextView titleText = v.findViewById(R.id.uikit_permission_dialog_title);
        titleText.setText(title);
        // titleText is reused for the content view, and later for the second content view.
        titleText = v.findViewById(R.id.uikit_permission_dialog_content);
        titleText.setText(content);
        TextView titleText2 = v.findViewById(R.id.uikit_permission_dialog_title2);
        titleText = v.findViewById(R.id.uikit_permission_dialog_content2);
        // Each secondary view is filled and made visible only when its string is non-empty by
        // StringUtils; otherwise it keeps the layout's visibility.
        if (!StringUtils.isEmptySting(secondaryTitle)) {
            titleText2.setText(secondaryTitle);
            titleText2.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmptySting(secondaryContent)) {
            titleText.setText(secondaryContent);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cancelable is set again on every start.
        setCancelable(true);
        Optional.ofNullable(getDialog()).map(dialog -> dialog.getWindow())
                .ifPresent(window -> applyWindowStyle(window));
    }

    private void applyWindowStyle(Window window) {
        // 设置窗口大小、位置和背景等样式
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        // Full display width in pixels. Because the background is transparent, the 16dp decor
        // padding below shows as a gap on each side.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int padding = getResources().getDimensionPixelSize(R.dimen.common_size_16dp);
        window.getDecorView().setPadding(padding, 0, padding, 0);
        window.setAttributes(lp);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Field lookup and write can fail; each failure is logged and show carries on.
            Field field = DialogFragment.class.getDeclaredField("mDismissed");
            AccessController.doPrivileged((PrivilegedAction<Object>) () -> {
                field.setAccessible(true);
                return null;
            });
            // mDismissed false and mShownByMe true match what DialogFragment.show sets before it
            // adds the fragment.
            field.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            AppLogger.error(TAG + e.getMessage());
        }
        try {
            Field field = DialogFragment.class.getDeclaredField("mShownByMe");
            AccessController.doPrivileged((PrivilegedAction<Object>) () -> {
                field.setAccessible(true);
                return null;
            });
            field.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            AppLogger.error(TAG + e.getMessage());
        }
        // The fragment is added without a container, so only its dialog appears.
        // commitAllowingStateLoss keeps the commit from throwing after the state is saved.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
