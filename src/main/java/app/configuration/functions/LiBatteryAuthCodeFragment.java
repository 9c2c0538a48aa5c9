/*
 * Dialog that takes one authentication code and checks it against every device passed in the
 * "key_device_list" argument. onCreate reads the device list and creates a fragment-scoped
 * LiBatteryDeviceViewModel. initView looks up the input and eye views, adds FLAG_SECURE to the
 * host activity's window and fills the texts from the arguments. initListener depends on those
 * views and wires the buttons and the two LiveData observers. Confirm sends all device ids with
 * the code to the view model. Load states go through an AntiJitterHelper to a child loading
 * dialog, and the verify result is split into passed and failed devices before a toast or the
 * positive callback fires.
 */
package app.configuration.functions;

import android.app.Activity;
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import app.configuration.databinding.LiBatteryAuthCodeFragmentBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.helper.AntiJitterHelper;
import com.velrotia.app.uikit.util.DialogHelper;

import app.monitor.model.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import app.startup.OptionalBundleUtil;
import app.startup.OptionalListUtil;

import app.viewmodel.LiBatteryDeviceViewModel;

/**
 * 锂电池鉴权码输入弹窗
 */
@Router(path = "/configuration/LiBatteryAuthCodeFragment")
public class LiBatteryAuthCodeFragment extends BaseBindingDialogFragment<LiBatteryAuthCodeFragmentBinding> {

    /**
     * Child loading dialog created once in onCreate; showLoadState shows or dismisses this same
     * instance, and onPause dismisses it.
     */
    public LoadingDialogFragment loadingTag;
    /**
     * Every load state passes through this helper before showLoadState. It is built from this
     * fragment's lifecycle with the ON_RESUME and ON_PAUSE events.
     */
    public AntiJitterHelper<LoadState> loadStateHelper;
    /**
     * Filled in onCreate from the arguments. onConfirmClick sends these devices' ids, and
     * onDeviceAuthResult sorts these same devices, so both work from one list.
     */
    public List<Device> devices;
    public LiBatteryDeviceViewModel viewModel;
    public EditText editText;
    public ImageView eyeIcon;
    /**
     * False means the code is masked; only togglePasswordVisibility flips it, and it starts
     * masked.
     */
    public boolean passwordVisible = false;

    /**
     * Clears FLAG_SECURE, which blocks screenshots and screen recording of the window; dismiss
     * calls it on the host activity's window.
     */
    public static void removeSecureFlag(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void clearSecureFlag(Window window) {
        removeSecureFlag(window);
    }

    public static void applySecureFlag(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void addSecureFlag(Window window) {
        applySecureFlag(window);
    }

    @Override
    public void dismiss() {
        // The flag was set on the activity's window, not on the dialog's, so it stays on after the
        // dialog closes unless it is cleared here; when the fragment has no activity the step is
        // skipped.
        Optional.ofNullable(getActivity())
                .map(Activity::getWindow)
                .ifPresent(LiBatteryAuthCodeFragment::removeSecureFlag);
        super.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_li_battery_auth_code;
    }

    @Override
    public void initListener(View rootView) {
        super.initListener(rootView);
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(this::onConfirmClick);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
        // eyeIcon and editText are assigned in initView, so they are null here if initView has not
        // run yet.
        eyeIcon.setOnClickListener(this::onEyeClick);
        // Empty text hides the eye icon and shows the separate hint view; any text reverses both,
        // so the hint and the typed code never show together.
        editText.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                boolean isEmpty = TextUtils.isEmpty(text);
                // 控制 ImageView 可见性
                eyeIcon.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                // 控制 TextView 可见性（与输入框状态相反）
                rootView.findViewById(R.id.edit_text_hint).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        });
        SelectionMenuHelper.disableSelectionMenu(editText);
        // Observing with the view lifecycle owner removes both observers when the dialog's view is
        // destroyed, so a recreated view does not receive results twice.
        viewModel.getLoadStateLiveData().observe(getViewLifecycleOwner(), this::onLoadStateChanged);
        viewModel.getVerifyResultLiveData().observe(getViewLifecycleOwner(), this::onDeviceAuthResult);
    }

    /**
     * Bundle.getParcelableArrayList returns null when the key is missing; onCreate maps that
     * through Optional to its fallback list.
     */
    public static List<Device> parseDeviceList(Bundle arguments) {
        return arguments.getParcelableArrayList("key_device_list");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        editText = view.findViewById(R.id.edit_text);
        // Sets FLAG_SECURE on the activity window while the code is being typed; dismiss clears
        // it.
        Optional.ofNullable(getActivity())
                .map(Activity::getWindow)
                .ifPresent(LiBatteryAuthCodeFragment::applySecureFlag);
        SelectionMenuHelper.disableSelectionMenu(editText);
        eyeIcon = view.findViewById(R.id.iv_pwd_state);
        // When getArguments() is null, OptionalBundleUtil supplies the bundle, and bindArguments
        // then applies its getString defaults.
        bindArguments(OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments())), view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devices = OptionalListUtil.orElseEmptyList(Optional.ofNullable(getArguments())
                .map(LiBatteryAuthCodeFragment::parseDeviceList));
        loadingTag = new LoadingDialogFragment("");
        loadStateHelper = new AntiJitterHelper<>(getLifecycle(), Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_PAUSE, false, this::showLoadState);
        // Scoped to this fragment, not the activity, so each dialog instance gets its own verify
        // and load-state LiveData.
        viewModel = new ViewModelProvider(this).get(LiBatteryDeviceViewModel.class);
    }

    @Override
    public void onPause() {
        // Hides the loading dialog on pause; loadStateHelper was built with the ON_PAUSE event as
        // well.
        DialogHelper.dismissDialog(getChildFragmentManager(), loadingTag);
        super.onPause();
    }

    public static ImageView getEyeIcon(LiBatteryAuthCodeFragment liBatteryAuthCodeFragment) {
        return liBatteryAuthCodeFragment.eyeIcon;
    }

    public static List extractDeviceList(Bundle arguments) {
        return arguments.getParcelableArrayList("key_device_list");
    }

    /**
     * A null result means the check gave no answer and shows the generic error. Example: devices
     * A, B, C with result {A: true, B: false} gives passed [A] and failed [B, C]; C counts as
     * failed because it has no entry.
     */
    public final void onDeviceAuthResult(Map<String, Boolean> result) {
        if (result == null) {
            ToastUtils.show(R.string.live_li_battery_auth_code_error);
            return;
        }
        // 鉴权成功的设备
        List<Device> successDevice = new ArrayList<>();
        // 鉴权失败的设备
        List<Device> failedDevice = new ArrayList<>();
        for (Device device : devices) {
            if (device == null) {
                continue;
            }
            // 根据结果分类：true 成功，false/null 失败
            boolean isSuccess = Optional.ofNullable(result.get(device.getDeviceId())).orElse(false);
            if (isSuccess) {
                successDevice.add(device);
            } else {
                failedDevice.add(device);
            }
        }
        // 处理分类结果
        // 全部失败：提示鉴权码错误
        // 部分成功：提示失败设备名称
        // 全部成功：回调成功设备并关闭弹窗
        if (successDevice.size() <= 0) {
            ToastUtils.show(R.string.live_li_battery_auth_code_error);
        } else if (failedDevice.size() > 0) {
            // 部分设备鉴权失败，提示列表中的设备名称：鉴权码错误
            String userNameStr = failedDevice.stream()
                .map(Device::getOrgDevName)
                .collect(Collectors.joining("-"));
            String message = userNameStr + getString(R.string.cfg_auth_code_err);
            ToastUtils.show(message);
        } else {
            // This branch runs only when no non-null device failed, so the callback receives every
            // non-null device.
            BaseDialogFragment2.PositiveCallback positiveCallback = getPositiveCallback();
            if (positiveCallback != null) {
                positiveCallback.positiveCallback(successDevice);
            }
            // 完成校验，关闭弹窗
            dismiss();
        }
    }

    /**
     * Only LOADING shows the loading dialog, under the tag "LoadingFragment"; showDialogIfAbsent
     * is called for each repeated LOADING, and every other state dismisses it.
     */
    private void showLoadState(LoadState loadState) {
        if (loadState == LoadState.LOADING) {
            DialogHelper.showDialogIfAbsent(getChildFragmentManager(), loadingTag, "LoadingFragment");
        } else {
            DialogHelper.dismissDialog(getChildFragmentManager(), loadingTag);
        }
    }

    /**
     * LiveData observer entry point; the helper decides when showLoadState actually runs.
     */
    public final void onLoadStateChanged(LoadState loadState) {
        loadStateHelper.sendData(loadState);
    }

    // 点击确定
    private void onConfirmClick(View v) {
        // An empty code returns without a message or any request.
        String text = editText.getText().toString();
        // 鉴权码不能为空
        if (TextUtils.isEmpty(text)) {
            return;
        }
        List<String> deviceIds = devices.stream()
            .map(Device::getDeviceId)
            .collect(Collectors.toList());
        // 多设备同时校验
        viewModel.verifyCodeForDevices(deviceIds, text);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * 密码显示切换
     */
    private void onEyeClick(View v) {
        togglePasswordVisibility();
    }

    /**
     * Missing keys fall back to the default strings given here, except "key_tips", which has no
     * default. The confirm button is null-checked before its text is set.
     */
    public void bindArguments(Bundle arguments, View rootView) {
        ((TextView) rootView.findViewById(R.id.title)).setText(arguments.getString("key_title",
            getString(R.string.plf_libattery_modifying_an_authentication_code)));
        ((TextView) rootView.findViewById(R.id.hint)).setText(arguments.getString("key_tips"));
        ((TextView) rootView.findViewById(R.id.edit_text_hint)).setText(arguments.getString("key_input_hint",
            getString(R.string.live_li_battery_auth_code_editbox_hint)));
        TextView buttonConfirm = rootView.findViewById(R.id.btn_confirm);
        if (buttonConfirm != null) {
            buttonConfirm.setText(arguments.getString("key_sure_btn_text", getString(R.string.cer_confirm)));
        }
    }

    // 切换密码显示状态
    private void togglePasswordVisibility() {
        // Example: masked, then tap: passwordVisible becomes true, the icon shows the open eye and
        // HideReturnsTransformationMethod shows the plain text; tap again to mask it. The cursor
        // then moves to the end because changing the transformation method can reset it.
        if (passwordVisible) {
            // 隐藏密码
            passwordVisible = false;
            eyeIcon.setImageResource(R.drawable.skin_icon_eye_closed);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            // 显示密码
            passwordVisible = true;
            eyeIcon.setImageResource(R.drawable.icon_eye_open);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // 移动光标到末尾
        editText.setSelection(editText.getText().length());
    }
}
