/*
 * Password-entry dialog with confirm, cancel and show/hide controls, built from texts passed to
 * its constructors. initView applies the window setup (DialogWindowFunction, then FLAG_SECURE and
 * a transparent background) and fills in the title, button text and initial password. initListener
 * then routes both buttons and the eye icon to onClick. Confirm passes the text to
 * PasswordConfirmListener only when it is not empty, dismissing the dialog first. Every dismissal
 * allows state loss.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.configuration.dialog.DialogWindowFunction;
import app.configuration.functions.SelectionMenuHelper;

import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;

import java.util.Optional;

/**
 * 密码确认对话框
 */
public class WifiPasswordDialog extends BaseDialogFragment2 implements View.OnClickListener {
    /**
     * titleText, confirmText and initialPassword are read only in initView, so they must come from
     * a constructor before the view is created.
     */
    public String titleText;
    public String confirmText;
    public String initialPassword;
    public TextView titleView;
    public EditText passwordEdit;
    public ImageView eyeIcon;
    public PasswordConfirmListener listener;
    /**
     * Set when the dialog asks for the password of the network the phone is already connected to.
     */
    public boolean connected;

    /**
     * Leaves confirmText and initialPassword null, and setText(null) then shows an empty button
     * label and an empty field.
     */
    public WifiPasswordDialog(String title) {
        titleText = title;
    }

    /**
     * Leaves every text null. The fragment framework uses this constructor when it re-creates the
     * dialog, so texts given to the other constructors are not restored then.
     */
    public WifiPasswordDialog() {}

    public WifiPasswordDialog(String title, String pwdPromptText, String initialPassword) {
        titleText = title;
        confirmText = pwdPromptText;
        this.initialPassword = initialPassword;
    }

    public interface PasswordConfirmListener {
        void onConfirm(String password);
    }

    public void setListener(PasswordConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Tag "close" means the text is masked, so a click reveals it and sets the tag to "open"; any
     * other tag masks it.
     */
    private void toggleEye(EditText editText, ImageView eyeImg) {
        if (eyeImg.getTag().equals("close")) {
            eyeImg.setImageResource(R.drawable.icon_eye_open);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyeImg.setTag("open");
        } else {
            eyeImg.setImageResource(R.drawable.skin_icon_eye_closed);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeImg.setTag("close");
        }

        // The cursor goes to the end of the trimmed text; for 'abc  ' it lands at 3, before the
        // trailing spaces.
        String pwd = editText.getText().toString().trim();
        editText.setSelection(pwd.length());
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ups_wifi_pwd_dialog;
    }

    @Override
    public void initListener(View view) {
        // confirm监听
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);

        // cancel监听
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);

        view.findViewById(R.id.iv_pwd_eye).setOnClickListener(this);

        // Uses passwordEdit and eyeIcon, which initView assigns, so this must run after initView.
        // The eye icon is hidden while the field is empty and shown once it has text.
        passwordEdit.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                eyeIcon.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        super.initListener(view);
    }

    @Override
    public void initView(View view) {
        // When getDialog returns null, the window setup is skipped; PasswordDialogWindowFunction
        // casts its input to Window.
        Optional.ofNullable(getDialog()).map(new DialogWindowFunction()).map(new PasswordDialogWindowFunction());

        titleView = view.findViewById(R.id.dialog_title);
        passwordEdit = view.findViewById(R.id.et_pwd);
        eyeIcon = view.findViewById(R.id.iv_pwd_eye);
        titleView.setText(titleText);
        Button confirmBtn = view.findViewById(R.id.btn_confirm);
        confirmBtn.setText(confirmText);
        passwordEdit.setText(initialPassword);
        // The eye icon is shown at first even when initialPassword is empty; the watcher corrects
        // this only after the first edit.
        eyeIcon.setVisibility(View.VISIBLE);

        SelectionMenuHelper.disableSelectionMenu(passwordEdit);
    }

    public static Boolean applyPasswordDialogWindow(Window window) {
        return setupWindow(window);
    }

    private static Boolean setupWindow(Window window) {
        // FLAG_SECURE keeps the password window out of screenshots and recordings. Returning true
        // lets this call be an Optional.map result.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return true;
    }

    @Override
    public void onClick(View view) {
        // The text is read on every click, including cancel and the eye icon.
        int id = view.getId();
        Editable pswEdit = passwordEdit.getText();
        String pswStr = pswEdit.toString();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_confirm) {
            // Only an empty string fails, so whitespace such as '  ' passes and is sent untrimmed.
            if (validatePassword(pswStr)) {
                // The dialog is dismissed before the listener is called, so the listener runs
                // after dismissal has been requested.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(pswStr);
                }
            }
        } else if (id == R.id.iv_pwd_eye) {
            toggleEye(passwordEdit, eyeIcon);
        }
    }

    /**
     * Shows a toast and returns false for null or empty input; any other text is accepted.
     */
    public final boolean validatePassword(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.password_not_empty);
            return false;
        }
        return true;
    }
}
