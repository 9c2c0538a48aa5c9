/*
 * Dialog for changing the auth code of a list of devices. The user types the old and new codes,
 * which are checked locally and then sent with all device ids to LiBatteryDeviceViewModel. The
 * view model reports a per-device-id result map, which is split here into successes and failures
 * to pick a toast. It also reports a load state that, through an AntiJitterHelper, shows or hides
 * a child loading dialog. Each code field has an eye icon that toggles plain text and hides while
 * the field is empty, and the dialog closes itself when no devices were passed.
 */
package app.configuration.functions;

import app.configuration.databinding.FragmentLiBatteryChangeAuthCodeBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import app.monitor.model.LoadingDialogFragment;
import com.velrotia.app.platform.monitormanager.Device;
import app.startup.OptionalListUtil;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.helper.AntiJitterHelper;
import com.velrotia.app.uikit.util.DialogHelper;
import app.viewmodel.LiBatteryDeviceViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

@Router(path = "/configuration/LiBatteryChangeAuthCodeFragment")
public class LiBatteryChangeAuthCodeFragment extends BaseBindingDialogFragment<FragmentLiBatteryChangeAuthCodeBinding> {
    /**
     * Read from the key_device_list argument in onCreate; when that list is empty, the dialog
     * dismisses itself on resume.
     */
    public List<Device> devices;
    public LiBatteryDeviceViewModel viewModel;
    public LoadingDialogFragment loadingFragment;
    /**
     * Set by LiBatteryDeviceListActivity when the dialog opens to change the devices' auth code.
     */
    public boolean authChangeMode;

    public ImageView newPwdIcon;

    public ImageView oldPwdIcon;

    public EditText newPwdEdit;

    public EditText oldPwdEdit;

    /**
     * Load states from the view model pass through this helper, built on this fragment's lifecycle
     * with the resume and pause events, before updateLoading acts on them.
     */
    public AntiJitterHelper<LoadState> loadStateHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_li_battery_change_auth_code;
    }

    @Override
    public void initListener(View rootView) {
        super.initListener(rootView);

        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClicked);
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(this::onConfirmClicked);

        newPwdIcon = rootView.findViewById(R.id.iv_pwd_state_new);
        newPwdIcon.setOnClickListener(this::onNewEyeClicked);
        oldPwdIcon = rootView.findViewById(R.id.iv_pwd_state_old);
        oldPwdIcon.setOnClickListener(this::onOldEyeClicked);
        newPwdEdit = rootView.findViewById(R.id.edit_text_new);
        oldPwdEdit = rootView.findViewById(R.id.edit_text_old);
        // The eye icon shows only while the field has text, and the separate hint view only while
        // it is empty; the old-code field below follows the same rule.
        newPwdEdit.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean isEmpty = TextUtils.isEmpty(s.toString());
                newPwdIcon.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                rootView.findViewById(R.id.edit_text_new_hint).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        });

        oldPwdEdit.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean isEmpty = TextUtils.isEmpty(s.toString());
                oldPwdIcon.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                rootView.findViewById(R.id.edit_text_old_hint).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        });
        SelectionMenuHelper.disableSelectionMenu(oldPwdEdit);
        SelectionMenuHelper.disableSelectionMenu(newPwdEdit);
        // initObserver needs the view model created in onCreate and a view lifecycle owner, so it
        // is called only here, after the views are looked up.
        initObserver();
    }

    private void applyLoadState(LoadState state) {
        loadStateHelper.sendData(state);
    }

    private void updateLoading(LoadState loadState){

        // Only LOADING shows the loading dialog, under the tag LoadingFragment and only if absent;
        // every other state dismisses it.
        if(loadState == LoadState.LOADING){
            DialogHelper.showDialogIfAbsent(getChildFragmentManager(), loadingFragment, "LoadingFragment");
        }else{
            DialogHelper.dismissDialog(getChildFragmentManager(), loadingFragment);
        }
    }

    /**
     * Returns null when the bundle holds no list under key_device_list; in onCreate's Optional
     * chain that null becomes an absent value.
     */
    public static List<Device> readDeviceList(Bundle bundle) {
        return bundle.getParcelableArrayList("key_device_list");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devices = OptionalListUtil.orElseEmptyList(Optional.ofNullable(getArguments()).map(LiBatteryChangeAuthCodeFragment::readDeviceList));
        loadingFragment = new LoadingDialogFragment("");
        // The view model comes from this fragment's own ViewModelProvider, not the activity's, so
        // its state belongs to this dialog.
        loadStateHelper = new AntiJitterHelper<>(getLifecycle(), Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_PAUSE, false,this::updateLoading);
        viewModel = new ViewModelProvider(this).get(LiBatteryDeviceViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (CollectionUtil.isEmpty(devices)) {
            dismiss();
        }
    }

    @Override
    public void onPause() {
        // The loading dialog is closed before pausing, so it is not left on screen while this
        // dialog is in the background.
        DialogHelper.dismissDialog(getChildFragmentManager(), loadingFragment);
        super.onPause();
    }

    private void initObserver(){
        viewModel.getBatchVerifyResultLiveData().observe(getViewLifecycleOwner(), this::onDeviceStatusChanged);
        viewModel.getLoadStateLiveData().observe(getViewLifecycleOwner(), this::applyLoadState);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        submitAuthCodeChange();

    }

    private void onOldEyeClicked(View view) {
        togglePasswordVisibility(oldPwdEdit, oldPwdIcon);
    }

    private void onNewEyeClicked(View view) {
        togglePasswordVisibility(newPwdEdit, newPwdIcon);
    }

    /**
     * 切换输入框的明文/密文显示，并更新眼睛图标。
     */
    public static void togglePasswordVisibility(EditText editText, ImageView eyeIcon) {
        // The tag records whether the text is shown. A null tag counts as hidden, so the first tap
        // reveals the text and sets the open-eye icon.
        if (eyeIcon.getTag() != null && (Boolean) eyeIcon.getTag()) {
            eyeIcon.setTag(Boolean.FALSE);
            eyeIcon.setImageResource(R.drawable.skin_icon_eye_closed);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            eyeIcon.setTag(Boolean.TRUE);
            eyeIcon.setImageResource(R.drawable.icon_eye_open);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation method is swapped.
        editText.setSelection(editText.getText().length());
    }

    private void submitAuthCodeChange() {
        String oldPassword = oldPwdEdit.getText().toString();
        String newPassword = newPwdEdit.getText().toString();
        // Checks run in order and stop at the first failure: old code empty, new code empty, then
        // both codes equal. Each failure shows its own toast and sends nothing.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.show(getString(R.string.live_li_battery_change_auth_code_old_editbox_hint));
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show(getString(R.string.live_li_battery_change_auth_code_new_editbox_hint));
            return;
        }
        if (TextUtils.equals(oldPassword, newPassword)) {
            ToastUtils.show(getString(R.string.cfg_auth_code_old_equal_new));
            return;
        }
        // Only device ids are sent; the answer returns as a map through
        // getBatchVerifyResultLiveData to onDeviceStatusChanged.
        viewModel.verifyTwoCodesForDevices(devices.stream().map(Device::getDeviceId).collect(Collectors.toList()),
                oldPassword, newPassword);

    }

    public final void onDeviceStatusChanged(Map<String, Boolean> map) {
        List<Device> successList = new ArrayList<>();
        List<Device> failList = new ArrayList<>();
        devices.stream().filter(Objects::nonNull).forEach(device -> {
            // A device missing from the map, or mapped to null, counts as failed; null entries in
            // devices are skipped entirely.
            Boolean result = Optional.ofNullable(map.get(device.getDeviceId())).orElse(false);
            if (result) {
                successList.add(device);
            } else {
                failList.add(device);
            }
        });

        // Example: devices X and Y with map {X=true} give a toast of Y's org name followed by the
        // failure text, and several failed names are joined with '-'. An empty device list also
        // lands in this all-failed branch.
        if (successList.size() <= 0) {
            //都失败
            ToastUtils.show(R.string.live_li_battery_change_auth_code_fail);
        } else if (failList.size() > 0) {
            //有的失败，有的成功
            String all = failList.stream().map(Device::getOrgDevName).collect(Collectors.joining("-"));
            ToastUtils.show(all + getString(R.string.live_li_battery_change_auth_code_fail));
        } else {
            //都成功
            ToastUtils.show(R.string.live_li_battery_change_auth_code_success);
            // Only a full success closes the dialog; after any failure it stays open for another
            // attempt.
            dismiss();
        }
    }
}
