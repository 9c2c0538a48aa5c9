/*
 * Shows a full-screen password dialog and sends its result through an activity-scoped
 * UploadFileViewModel. Confirm posts (true, text) once the input passes the empty check, cancel
 * posts (false, null), and both then dismiss. Typing toggles the eye icon and the hint, and the
 * eye switches between masked and plain text. onResume makes the window transparent, full-screen
 * and FLAG_SECURE, and onStop clears that flag again.
 */
package app.configuration.functions;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import app.configuration.databinding.FragmentUploadValueBinding;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import app.viewmodel.UploadFileViewModel;

/**
 * 密码弹窗
 *
 */
public class PasswordDialogFragment extends BaseBindingDialogFragment<FragmentUploadValueBinding> {
    /**
     * Records which transformation togglePasswordVisibility applied last; it starts false, so the
     * first tap switches to plain text.
     */
    public boolean isPasswordVisible = false;
    public EditText passwordInput;
    public ImageView eyeIcon; // 用于切换密码可见性的图标

    /**
     * Activity-scoped, so the host activity reads the posted result. It stays null if there was no
     * activity during onCreate, and then results are dropped.
     */
    public UploadFileViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upload_value;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        passwordInput = rootView.findViewById(R.id.edit_text);
        eyeIcon = rootView.findViewById(R.id.iv_pwd_state);

        // 取消按钮
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClicked);

        // 确认按钮
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String password = passwordInput.getText().toString();

            // An empty input shows a toast and keeps the dialog open; nothing is posted.
            if (Kits.isEmptySting(password)) {
                ToastUtils.show(getString(com.velrotia.app.configuration.R.string.password_not_empty));
                return;
            }
            // bValue is the confirm flag passed with the password to submitPassword.
            boolean bValue = !TextUtils.isEmpty(password);
            submitPassword(bValue, password);
        });

        // 监听密码输入框变化
        passwordInput.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The eye icon and the hint always have opposite visibility: empty text shows the
                // hint, and any text shows the eye.
                boolean isEmpty = TextUtils.isEmpty(s.toString());
                // 如果内容不为空，显示眼睛图标，否则隐藏
                eyeIcon.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

                // 获取提示
                View hint = rootView.findViewById(R.id.edit_text_hint);
                // 内容为空时显示提示
                hint.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        });

        SelectionMenuHelper.disableSelectionMenu(passwordInput);

        // 眼睛图标点击事件处理
        eyeIcon.setOnClickListener(v -> togglePasswordVisibility());
    }

    /**
     * Cancel reports (false, null) to the view model before dismissing.
     */
    private void onCancelClicked(View v) {
        submitPassword(false, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // If there is no activity, viewModel stays null; submitPassword still dismisses but posts
        // nothing.
        viewModel = new ViewModelProvider(activity).get(UploadFileViewModel.class);
    }

    @Override
    public void onResume() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Together with MATCH_PARENT on both axes, a dim amount of 0 leaves the screen behind
            // undarkened.
            lp.dimAmount = 0f;
            dialogWindow.setAttributes(lp);
            // Outside taps cannot close the dialog, so it ends only through confirm or cancel.
            dialog.setCanceledOnTouchOutside(false);
            // 设置弹窗不可截屏且不能录屏。
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The window is set up before super.onResume, so the dialog is visible only after the
        // changes are applied.
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the FLAG_SECURE flag that onResume set, so it does not outlive the visible
        // dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 弹窗关闭时清除不可截屏不能录屏的标志位。
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    private void submitPassword(boolean isConfirmed, String password) {
        // Without a view model the result is lost, but the dialog is still dismissed.
        if (viewModel != null) {
            viewModel.postUploadResult(isConfirmed, password);
        }

        dismiss();
    }

    private void togglePasswordVisibility() {
        if (isPasswordVisible) {
            // 当前是可见状态，切换到不可见
            isPasswordVisible = false;
            // Switching back to masked text also swaps the icon to the closed eye.
            eyeIcon.setImageResource(R.drawable.skin_icon_eye_closed);
            // 关闭密码可视操作
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            // 当前是不可见状态，切换到可见
            isPasswordVisible = true;
            // HideReturnsTransformationMethod shows the text as typed, unmasked.
            eyeIcon.setImageResource(R.drawable.icon_eye_open);
            // 开启密码可视操作
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // 切换后将光标移到末尾
        passwordInput.setSelection(passwordInput.getText().length());
    }
}
