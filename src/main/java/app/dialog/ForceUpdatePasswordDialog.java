/*
 * Dialog that forces a user to replace a default password, using two masked inputs, a checkbox and
 * a four-row checklist of rules. onCreate reads the UserInfo from the arguments. initView connects
 * every text change in either field, and every checkbox toggle, to updateRequirements.
 * updateRequirements recomputes the four PasswordRequirement rows, redraws the list and enables
 * confirm only when every row is satisfied. Confirm hands the user, the confirmation field's text
 * and the checkbox state to UpdateListener and then dismisses; cancel only dismisses.
 */
package app.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.login.databinding.LoginDialogForceUpdateDefaultPassBinding;
import app.login.databinding.LoginDialogItemForceUpdateBinding;

import com.velrotia.app.login.R;
import com.velrotia.app.platform.usermanager.bean.ForceUpdateDefaultPass;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 强制修改默认密码弹框
 */
public class ForceUpdatePasswordDialog extends BaseDialogFragment2 {
    /**
     * Matched against the whole string, which may contain only letters, digits, '.' and '_'.
     * Lookaheads reject strings made only of uppercase letters, only lowercase letters, only
     * digits or only '.'/'_'. Examples: 'abcdefgh' fails, while 'abc123' and 'Abc_123' pass; an
     * empty string fails because at least one character is needed.
     */
    public static final String PASSWORD_REGEX = "^(?![A-Z]+$)(?![a-z]+$)(?![0-9]+$)(?![._]+$)[a-zA-Z0-9._]+";

    /**
     * Holds the four rows in a fixed order, and updateRequirements reads them by index 0 to 3, so
     * the add order in initView must match those indices.
     */
    public SimpleListAdapter<PasswordRequirement> requirementAdapter;
    public UpdateListener listener;
    /**
     * Set from the arguments in onCreate. When it is null, row 2 is never updated and stays
     * unsatisfied, so after any updateRequirements call confirm stays disabled.
     */
    public ForceUpdateDefaultPass.UserInfo userInfo;
    public LoginDialogForceUpdateDefaultPassBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.login_dialog_force_update_default_pass;
    }

    @Override
    public void initView(View view) {
        if (requireDialog().getWindow() != null) {
            // FLAG_SECURE keeps this screen out of screenshots and screen recordings.
            requireDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        binding = LoginDialogForceUpdateDefaultPassBinding.bind(view);
        binding.setUserInfo(userInfo);

        binding.confirmPasswordInput.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                updateRequirements();
            }
        });

        binding.passwordInput.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                updateRequirements();
            }
        });

        // All four rows start unsatisfied; their order is tied to the indices used in
        // updateRequirements.
        List<PasswordRequirement> requirements = new ArrayList<>(4);
        requirements.add(new PasswordRequirement(getString(R.string.login_pass_require_1), false));
        requirements.add(new PasswordRequirement(getString(R.string.login_pass_require_2), false));
        requirements.add(new PasswordRequirement(getString(R.string.login_pass_require_3), false));
        requirements.add(new PasswordRequirement(getString(R.string.login_pass_require_4), false));
        binding.cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> updateRequirements());
        binding.rvRequirement.setLayoutManager(new LinearLayoutManager(requireContext()));
        requirementAdapter = new RequirementAdapter(
            R.layout.login_dialog_item_force_update_default_pass, requirements);
        binding.rvRequirement.setAdapter(requirementAdapter);

        /** 设置两个输入框右侧眼睛图片点击 **/
        binding.ivFirstEye.setOnClickListener(v -> {
            // The first eye toggles the confirmation field and the second toggles the password
            // field.
            togglePasswordVisibility(binding.ivFirstEye, binding.confirmPasswordInput);
        });
        binding.ivSecondEye.setOnClickListener(v -> {
            togglePasswordVisibility(binding.ivSecondEye, binding.passwordInput);
        });

        binding.tvCancel.setOnClickListener(this::onCancelClicked);
        binding.tvConfirm.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * 设置强制修改默认密码提示的监听
     * @param listener 监听
     */
    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    private void onConfirmClicked(View v) {
        if (listener != null) {
            // Sends the confirmation field's text, which row 0 requires to equal the password
            // field, together with the checkbox state. The dialog is dismissed even when no
            // listener is set.
            listener.onUpdate(userInfo, getEditText(binding.confirmPasswordInput), binding.cbAll.isChecked());
        }
        dismiss();
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    public final String getEditText(EditText editText) {
        // A null Editable becomes "", which fails every requirement.
        return (editText.getText() == null) ? "" : editText.getText().toString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.Theme_AppCompat_Light_Dialog_MinWidth);
        // requireArguments throws if the dialog was created without arguments; a missing
        // "PARAM_KEY" entry leaves userInfo null.
        Bundle bundle = requireArguments();
        userInfo = (ForceUpdateDefaultPass.UserInfo) bundle.getSerializable("PARAM_KEY");
    }

    /**
     * Tag "open" means the text is currently shown, so a click masks it; any other tag, including
     * none, reveals the text.
     */
    public final void togglePasswordVisibility(ImageView eyeView, EditText editText) {
        /* 处于open状态，对应输入框为密文 */
        if ("open".equals(eyeView.getTag())) {
            eyeView.setTag("close");
            eyeView.setImageResource(R.drawable.skin_icon_eye_closed);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            eyeView.setTag("open");
            eyeView.setImageResource(R.drawable.icon_eye_open);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Changing the transformation method resets the cursor, so it is moved back to the end of
        // the text.
        editText.setSelection(getEditText(editText).length());
    }

    /**
     * An empty list would give true; here the list always has four rows.
     */
    public final boolean allRequirementsMet() {
        for (PasswordRequirement req : requirementAdapter.getData()) {
            if (!req.isSatisfied()) {
                return false;
            }
        }
        return true;
    }

    public final boolean isLengthValid(String password) {
        // Length bounds are inclusive: 8 and 20 characters pass, 7 and 21 fail.
        return password.length() >= 8 && password.length() <= 20;
    }

    /**
     * The comparison is case-sensitive. For the user name 'admin' it rejects 'admin' and 'nimda'
     * but accepts 'Admin'; an empty password is also rejected.
     */
    public final boolean isNotUsername(String password) {
        StringBuilder username = new StringBuilder(userInfo.getUserName());
        return !TextUtils.isEmpty(password) && !password.equals(username.toString())
            && !password.equals(username.reverse().toString());
    }

    /**
     * Each rule must hold for both fields, so a row is satisfied only when both inputs pass it.
     */
    public void updateRequirements() {
        List<PasswordRequirement> requirements = requirementAdapter.getData();
        requirements.get(0).setSatisfied(!TextUtils.isEmpty(getEditText(binding.confirmPasswordInput))
            && getEditText(binding.confirmPasswordInput).equals(getEditText(binding.passwordInput)));
        requirements.get(1).setSatisfied(getEditText(binding.confirmPasswordInput).matches(PASSWORD_REGEX)
            && getEditText(binding.passwordInput).matches(PASSWORD_REGEX));
        if (userInfo != null) {
            requirements.get(2).setSatisfied(isNotUsername(getEditText(binding.confirmPasswordInput))
                && isNotUsername(getEditText(binding.passwordInput)));
        }
        requirements.get(3).setSatisfied(isLengthValid(getEditText(binding.confirmPasswordInput))
            && isLengthValid(getEditText(binding.passwordInput)));
        // Rows are changed in place, so the adapter must be told to rebind them before the button
        // state is read from them.
        requirementAdapter.notifyDataSetChanged();

        binding.tvConfirm.setEnabled(allRequirementsMet());
    }

    public interface UpdateListener {
    /**
     * 检测密码回调
     * @param userInfo 修改默认密码的用户
     * @param updatePwd 修改密码
     * @param isRemember 复选框是否勾选
     */
    void onUpdate(ForceUpdateDefaultPass.UserInfo userInfo, String updatePwd, boolean isRemember);
    }

    /**
     * Mutable row model: updateRequirements flips satisfied, and RequirementAdapter binds each
     * instance to its row layout through setItem.
     */
    public static class PasswordRequirement {
        public String text;
        public boolean satisfied;
        public PasswordRequirement(String text, boolean satisfied) {
            this.text = text;
            this.satisfied = satisfied;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSatisfied() {
            return satisfied;
        }

        public void setSatisfied(boolean satisfied) {
            this.satisfied = satisfied;
        }
    }

    public static class RequirementAdapter extends SimpleListAdapter<PasswordRequirement> {
        public RequirementAdapter(@LayoutRes int layoutResId, @Nullable List<PasswordRequirement> data) {
            super(layoutResId, data);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            // After the base binding, sets the row binding's item to the PasswordRequirement at
            // this position.
            super.onBindViewHolder(holder, position);
            LoginDialogItemForceUpdateBinding binding =
                holder.bindingAs(LoginDialogItemForceUpdateBinding.class);
            binding.setItem(getItem(position));
        }

        public RequirementAdapter(int layoutResId, List data, int unused) {
            super(layoutResId, data);
        }
    }
}
