/*
 * Dialog that shares the auth-code layout but only collects a code and hands it to the positive
 * callback, with no checking of its own. initView finds the views, adds FLAG_SECURE to the host
 * activity's window and fills the title, tips, unlock-code line and input hint from the arguments,
 * with defaults for title and hint. The "key_show_eye_image" flag decides whether the eye toggle
 * shows. initListener uses eyeIcon, so it relies on initView having run first.
 */
package app.configuration.functions;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import java.util.Optional;

import app.startup.OptionalBundleUtil;

/**
 * 校验码界面
 */
@Router(path = "/configuration/LiBatteryVerificationCodeFragment")
public class LiBatteryVerificationCodeFragment extends BaseBindingDialogFragment<ViewDataBinding> {
    /**
     * Set in initView; the setters below null-check their views, so a layout without one of them
     * simply skips that text.
     */
    public ImageView eyeIcon;
    public EditText editText;
    public TextView titleView;
    public TextView hintView;
    public TextView editHintView;
    public TextView unlockCodeView;

    /**
     * Adds FLAG_SECURE to the given window; initView applies it to the activity window, and
     * SecureFlagConsumer calls it too.
     */
    public static void applySecureFlag(Window window) {
        addSecureFlagWindow(window);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_li_battery_auth_code;
    }

    @Override
    public void initListener(View rootView) {
        super.initListener(rootView);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(this::onConfirmClick);
        // eyeIcon is assigned in initView; this listener stays attached even when the icon is
        // GONE.
        eyeIcon.setOnClickListener(this::onEyeClick);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        titleView = view.findViewById(R.id.title);
        hintView = view.findViewById(R.id.hint);
        editHintView = view.findViewById(R.id.edit_text_hint);
        unlockCodeView = view.findViewById(R.id.unlockOriginalCode);
        editText = view.findViewById(R.id.edit_text);
        Optional.ofNullable(getActivity())
                .map(Activity::getWindow)
                .ifPresent(LiBatteryVerificationCodeFragment::applySecureFlag);
        SelectionMenuHelper.disableSelectionMenu(editText);
        eyeIcon = view.findViewById(R.id.iv_pwd_state);
        Bundle arguments = OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments()));
        String title = arguments.getString("key_title", getString(R.string.live_li_battery_auth_code_name));
        setTitleText(title);
        // A missing flag counts as false, so the eye toggle is hidden unless the caller asks for
        // it.
        if (arguments.getBoolean("key_show_eye_image", false)) {
            eyeIcon.setVisibility(View.VISIBLE);
        } else {
            eyeIcon.setVisibility(View.GONE);
        }
        String tips = arguments.getString("key_tips");
        setHintText(tips);
        String originalCode = arguments.getString("key_unlock_original_code");
        // The prefix string and the "key_unlock_original_code" value are joined into one line of
        // text.
        setUnlockCodeText(getString(R.string.cfg_live_li_battery_unlock_original_code) + originalCode);
        String inputHint = arguments.getString("key_input_hint", getString(R.string.live_li_battery_v_code_editbox_hint));
        setEditHintText(inputHint);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * An empty code does nothing, and a non-empty one goes to the callback unchanged; the dialog
     * stays open either way.
     */
    private void onConfirmClick(View v) {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        notifyPositiveCallback(text);
    }

    private void onEyeClick(View v) {
        // Visibility state is held by the shared LiBatteryChangeAuthCodeFragment helper, which
        // acts on the two views passed in; this class keeps no flag of its own.
        bindPasswordToggle(editText, eyeIcon);
    }

    private void bindPasswordToggle(EditText editText, ImageView eyeIcon) {
        LiBatteryChangeAuthCodeFragment.togglePasswordVisibility(editText, eyeIcon);
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setHintText(String tips) {
        if (hintView != null) {
            hintView.setText(tips);
        }
    }

    public void setEditHintText(String editHint) {
        if (editHintView != null) {
            editHintView.setText(editHint);
        }
    }

    /**
     * Also makes the view visible; initView always calls this, so the unlock-code line shows
     * whenever the layout has it.
     */
    public void setUnlockCodeText(String unlockCode) {
        if (unlockCodeView != null) {
            unlockCodeView.setVisibility(View.VISIBLE);
            unlockCodeView.setText(unlockCode);
        }
    }

    /**
     * With no callback set, the confirmed code is dropped without notice.
     */
    public void notifyPositiveCallback(String password) {
        BaseDialogFragment2.PositiveCallback callback = getPositiveCallback();
        if (callback != null) {
            callback.positiveCallback(password);
        }
    }

    private static void addSecureFlagWindow(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
