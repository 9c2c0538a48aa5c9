/*
 * Handles the outcome of a batch settings write and pushes a SettingMessage and a write-success
 * flag into the owning UnitedSettingViewModel's LiveData. handleSucceed runs when a response
 * arrives, including one whose isSuccess is false. onFailed runs when the request itself fails.
 * Both paths give the view model's handleResponseMessage first say and fall back to a generic text
 * message.
 */
package app.viewmodel;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.SettingMessage;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;

import app.log.AppLogger;

import java.util.List;

/**
 * setCommonSetting的回调处理类
 */
public class SetCommonSettingCallBack implements IObserverLoadStateCallBack<List<ICommonSettingData>> {
    private final UnitedSettingViewModel viewModel;
    /**
     * The list that was submitted for writing; after the response arrives, it is checked for any
     * item that needs an app restart.
     */
    private final List sourceList;

    public SetCommonSettingCallBack(UnitedSettingViewModel vm, List list) {
        this.viewModel = vm;
        this.sourceList = list;
    }

    @Override
    public LoadState handleSucceed(BaseResponse<List<ICommonSettingData>> response) {
        if (!response.isSuccess()) {
            AppLogger.error("UnitedSettingV2ViewModel", "setCommonSettingInfo fail code: " +
                    response.getCode() + " msg: " + response.getMsg());
        }
        // handleResponseMessage returns an Optional; when it is empty, orElseGet builds a
        // setting_success or setting_failed message from isSuccess.
        SettingMessage message = viewModel.handleResponseMessage(response).orElseGet(
                () -> toSettingMessage(response));
        // 存在需要重启应用的设置项时，code标记为2
        if (sourceList.stream().filter(item -> needsRestart((ICommonSettingData) item)).findFirst().isPresent()) {
            // This overrides whatever code the message already carried, even when the write was
            // rejected; findFirst stops at the first matching item.
            message.setCode(2);
        }
        // The message is set before the success flag, so its observers are notified first.
        // setValue needs the main thread, which the caller's observeOn provides.
        viewModel.getSettingMessage().setValue(message);
        viewModel.getWriteSuccessData().setValue(response.isSuccess());
        // Returns SUCCEED even for a rejected write; the failure shows only through the message
        // and the false flag.
        return LoadState.SUCCEED;
    }


    @Override
    public void onFailed(int code, String msg) {
        AppLogger.error("UnitedSettingV2ViewModel", "setCommonSettingInfo onFailed code: " + code + " msg: " + msg);
        // Wraps the raw code and msg in a BaseResponse so the view model's mapping is tried first;
        // otherwise msg itself becomes the message text.
        SettingMessage message = viewModel.handleResponseMessage(new BaseResponse<>(code, msg))
                .orElseGet(() -> createTextMessage(msg));
        // Here the flag is set before the message, which is the reverse of the order in
        // handleSucceed.
        viewModel.getWriteSuccessData().setValue(false);
        viewModel.getSettingMessage().setValue(message);
    }

    public static SettingMessage createTextMessage(String msg) {
        return new SettingMessage(msg);
    }

    public static SettingMessage toSettingMessage(BaseResponse response) {
        return new SettingMessage(
                Kits.getString(response.isSuccess() ? R.string.setting_success : R.string.setting_failed));
    }

    public static boolean needsRestart(ICommonSettingData settingData) {
        // A null item counts as not needing a restart.
        return settingData != null && settingData.isItemNeedReStartApp();
    }
}
